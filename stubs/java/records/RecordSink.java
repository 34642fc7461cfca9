// Stand-in for Crashlytics' CrashlyticsNativeComponent (library not served).
package records;

public interface RecordSink {
}
