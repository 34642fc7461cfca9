// Stand-in for Crashlytics' StaticSessionData (library not served).
package payload;

public final class RecordPayload {
}
