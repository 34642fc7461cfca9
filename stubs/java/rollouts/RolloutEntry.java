// Stand-in for Firebase (not served here): Remote Config's RolloutAssignment.
package rollouts;
/**
 * Identity equality here, unlike the library's AutoValue class, so entries with equal properties
 * stay distinct in a Set.
 */
public final class RolloutEntry {
    public static final int initMarker = 0;
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEntry(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
