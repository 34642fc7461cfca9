/*
 * Holds the hint view that tells the user the page turns when the cursor keeps moving down,
 * together with the timer that hides it.
 */
package app.leadpage;

import android.os.CountDownTimer;
import android.view.View;

/** The hint that the page turns when the cursor goes on down, and the timer that hides it again. */
public final class LeadTurnPageViewManager {
    public final View turnPageView;
    public final CountDownTimer hideTimer;
    /**
     * showing starts out false and is the only state here that can change after construction.
     */
    public boolean showing;

    public LeadTurnPageViewManager(View turnPageView, CountDownTimer hideTimer) {
        this.turnPageView = turnPageView;
        this.hideTimer = hideTimer;
    }
}
