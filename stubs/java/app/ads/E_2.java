// Stand-in for the measurement SDK's value supplier interface (obfuscated in the library) that AppServiceProvider implements.
package app.ads;

public interface E_2 {
    Object zza();
}
