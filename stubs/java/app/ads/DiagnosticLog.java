// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): its log (wrap marks a value for the log).
package app.ads;
public final class DiagnosticLog {
    private DiagnosticLog() {
    }

    public static Object wrap(String value) {
        return value;
    }
}
