/*
 * Flips one of two Boolean modes in the BrowserActivity's view model when a toolbar control is
 * clicked; kind 0 chooses mouse mode and any other value chooses UA mode. The new value is written
 * to the MutableLiveData and then read back to pick the button's icon, so the icon matches the
 * stored value. The UA branch also calls toggleReloadStop on the session's fragment, if one
 * exists, and dismisses the popup.
 */
package app.browser2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.ActivityLogger;
import analytics.Analytics;
import app.databinding.ToolbarBinding;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import java.util.Arrays;

public final class MouseUaToggleListener implements View.OnClickListener {
    /**
     * Toolbar views whose mouseButton or uaButton icon is replaced after each toggle.
     */
    public final ToolbarBinding binding;
    public final int kind;
    public final BrowserActivity owner;

    public MouseUaToggleListener(BrowserActivity browserActivity, ToolbarBinding toolbarBinding, int kind) {
        this.kind = kind;
        this.owner = browserActivity;
        this.binding = toolbarBinding;
    }

    @Override
    public final void onClick(View view) {
        BrowserSession browserSession;
        MutableLiveData modeData;
        switch (this.kind) {
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_run");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"mouse"}, 1)));
                modeData = this.owner.getViewModel().mouseMode;
                Object value = this.owner.getViewModel().mouseMode.getValue();
                // The LiveData must already hold a Boolean; a null value throws here, and any
                // other type fails the cast below.
                Intrinsics.checkNotNull(value);
                // Example: true becomes false. setValue must run on the main thread, which is
                // where click callbacks arrive.
                modeData.setValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
                // getValue returns the value just set, so true selects the first drawable and
                // anything else selects the second.
                this.binding.mouseButton.setImageDrawable(ContextCompat.getDrawable(this.owner, Intrinsics.areEqual(this.owner.getViewModel().mouseMode.getValue(), Boolean.TRUE) ? 2131231187 : 2131231190));
                return;
            default:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_run");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"ua"}, 1)));
                modeData = this.owner.getViewModel().uaMode;
                Object value2 = this.owner.getViewModel().uaMode.getValue();
                Intrinsics.checkNotNull(value2);
                modeData.setValue(Boolean.valueOf(!((Boolean) value2).booleanValue()));
                this.binding.uaButton.setImageDrawable(ContextCompat.getDrawable(this.owner, Intrinsics.areEqual(this.owner.getViewModel().uaMode.getValue(), Boolean.TRUE) ? 2131231184 : 2131231183));
                browserSession = BrowserSession.INSTANCE;
                BrowserFragment browserFragment = browserSession.fragment;
                if (browserFragment != null) {
                    // Only the UA branch touches the page; with no fragment in the session, the
                    // toggle still applies and the popup still closes.
                    browserFragment.toggleReloadStop();
                }
                this.owner.getPopupWindow().dismiss();
                return;
        }
    }
}
