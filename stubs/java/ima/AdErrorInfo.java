// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): an ad error (AdError) as the code names it.
package ima;

public class AdErrorInfo {
    private final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
