// Stand-in for Kotlin's NoWhenBranchMatchedException under the name the R8 build gave it.
package errors;
public final class UnknownTypeException extends RuntimeException {
    /**
     * Ignores both arguments. It is not itself a NoWhenBranchMatchedException: it only wraps one
     * as its cause, so code that catches that Kotlin type will not catch this.
     */
    public UnknownTypeException(int kind, int code) {
        super(new kotlin.NoWhenBranchMatchedException());
    }
}
