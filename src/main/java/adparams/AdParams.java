/*
 * Reports Build.MODEL; String.valueOf turns a missing model into the text "null" rather than null.
 */
package adparams;
import android.os.Build;

/** The IMA ad tag's device parameter: the device's model. */
public final class AdParams {
    public static final AdParams instance = new AdParams();

    public String value() {
        return String.valueOf(Build.MODEL);
    }
}
