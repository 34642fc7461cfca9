// Stand-in for Lottie's LottieResult under the name the R8 build gave it (a value, b exception).
package r1;
public final class C_2 {
    public final Object a;
    public final Throwable b;

    public C_2(Object value, Throwable exception) {
        this.a = value;
        this.b = exception;
    }
}
