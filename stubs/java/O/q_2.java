// Stand-in for Crashlytics' Settings.SessionData (firebase-crashlytics is not served) under the name the R8 build gave it.
package O;
public final class q_2 {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public q_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
