// Stand-in for Crashlytics' Settings.FeatureFlagData (firebase-crashlytics is not served) under the name the R8 build gave it.
package S1;
public final class l_2 {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public l_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
