/*
 * A single callback that receives each SdkAdError the SDK reports.
 */
package reporting;
import sdkerror.SdkAdError;

/** Where the app reports an ad SDK error (RuntimeChecks.errorReporter; none is set). */
public interface ErrorReporter {
    void report(SdkAdError error);
}
