// Stand-in for Firebase (not served here): Remote Config's RolloutAssignment builder; build needs every property (setFlags 1 marks the template version set).
package rollouts;
public final class RolloutEntryBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public RolloutEntry build() {
        // The message names no missing property, unlike the AutoValue builder's, which lists them.
        if (rolloutId == null || variantId == null || parameterKey == null || parameterValue == null || (setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties");
        }
        return new RolloutEntry(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
