// Stand-in for androidx.core's package-private FontRequestWorker.TypefaceResult: a typeface or a failure code.
package results;

public final class Result {
    public final Object value;
    public final int code;

    public Result(Object value, int code) {
        this.value = value;
        this.code = code;
    }
}
