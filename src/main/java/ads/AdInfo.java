/*
 * An immutable pair set once in the constructor; id is kept as given, null included.
 */
package ads;

/** The device's advertising id and whether ad tracking is limited. */
public final class AdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
