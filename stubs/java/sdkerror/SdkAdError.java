// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an error of its ads: the message and code.
package sdkerror;
public abstract class SdkAdError {
    public final String message;
    public final int code;

    protected SdkAdError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ", " + message + ")";
    }
}
