// Stand-in for the in-app video-ad SDK (not served; its strings hidden): one tracked ad.
package tracking;
public final class TrackerEntry {
    public final ResultListener state;

    public TrackerEntry(ResultListener state) {
        this.state = state;
    }
}
