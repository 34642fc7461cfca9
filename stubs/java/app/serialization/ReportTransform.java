// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (library not served).
package app.serialization;

public final class ReportTransform {
}
