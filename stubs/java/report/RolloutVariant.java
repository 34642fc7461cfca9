// Stand-in for Crashlytics (firebase-crashlytics is not served): the variant of a rollout assignment.
package report;

public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
