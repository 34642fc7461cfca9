/*
 * Holds a reference to one ad playback activity in a final field.
 */
package app.ads.ui;

import com.tv.common.activity.AdPlayActivity;

public final class ActivityHolder {
    public final AdPlayActivity activity;

    public ActivityHolder(AdPlayActivity activity) {
        this.activity = activity;
    }
}
