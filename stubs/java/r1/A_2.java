// Stand-in for Lottie's LottieListener under the name the R8 build gave it.
package r1;
public interface A_2 {
    void onResult(Object result);
}
