// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (library not served): a report and its session id.
package app.crash;

public final class ReportRecord {
    public final String id;
    public final Object payload;

    public ReportRecord(String id, Object payload) {
        this.id = id;
        this.payload = payload;
    }
}
