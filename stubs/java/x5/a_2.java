// Stand-in for Crashlytics' Settings (firebase-crashlytics is not served) under the name the R8 build gave it: expiry, session and feature data, on-demand rates and cache duration.
package x5;
public final class a_2 {
    public final long expiresAtMillis;
    public final O.q_2 sessionData;
    public final S1.l_2 featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public a_2(long expiresAtMillis, O.q_2 sessionData, S1.l_2 featureFlagData, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
