/*
 * Dispatches focus changes for four owners chosen by kind: the home search input (0), the menu's
 * add entry (1), items of a MultiTypeAdapter (2) and the GDPR screen's action text (any other
 * value). The owner is cast to the type its case expects, so kind and owner must be paired when
 * the handler is built. Cases 1 and 2 share state with KeyHandler. It writes addIconKept on
 * MenuFragment and focusedView on MultiTypeAdapter on key presses, and this class reads them when
 * focus then moves.
 */
package home;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.tv.MultiTypeAdapter;
import binding.MenuBinding;
import gdpr.GdprBinding;
import app.errors.DensityConverter;
import viewmodel.AnalyticsTracker;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;
import com.tv.common.activity.GdprBreakActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Selects the case in onFocusChange; 0, 1 and 2 have their own cases, and every other value
     * falls to the GDPR case.
     */
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int which, Object owner) {
        this.kind = which;
        this.target = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int which = this.kind;
        Object owner = this.target;
        switch (which) {
            case 0:
                MainFragment mainFragment = (MainFragment) owner;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                // The tracker is updated and the focus recorded on both gain and loss.
                analyticsTracker.update();
                AnalyticsTracker.trackFocus("input", hasFocus);
                if (hasFocus) {
                    // Only a gain writes focusArea; a loss leaves whatever value another view set.
                    mainFragment.getViewModel().focusArea.setValue(1);
                    return;
                }
                return;
            case 1:
                MenuFragment menuFragment = (MenuFragment) owner;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Integer num = (Integer) menuFragment.getViewModel().focusArea.getValue();
                // Unless focusArea is exactly 0 or 3, focus is pushed to defaultFocusView whatever
                // hasFocus is, and a null value is also pushed away.
                if (num == null || num.intValue() != 0) {
                    Integer num2 = (Integer) menuFragment.getViewModel().focusArea.getValue();
                    if (num2 == null || num2.intValue() != 3) {
                        MenuBinding menuBinding = (MenuBinding) menuFragment.binding;
                        Intrinsics.checkNotNull(menuBinding);
                        menuBinding.defaultFocusView.requestFocus();
                        return;
                    }
                }
                if (hasFocus) {
                    // Clearing addIconKept on gain lets the next loss swap the icon back to
                    // ic_plus_nor.
                    menuFragment.addIconKept = false;
                    MenuBinding menuBinding2 = (MenuBinding) menuFragment.binding;
                    Intrinsics.checkNotNull(menuBinding2);
                    menuBinding2.addLabel.setTextColor(menuFragment.requireContext().getColor(R.color.white));
                    Log.d("MenuFragment", "Setting focus " + menuFragment.getViewModel().focusArea.getValue());
                    MenuBinding menuBinding3 = (MenuBinding) menuFragment.binding;
                    Intrinsics.checkNotNull(menuBinding3);
                    menuBinding3.addIcon.setImageDrawable(ContextCompat.getDrawable(menuFragment.requireContext(), R.drawable.ic_plus_sel));
                    // Setting 3 here lets later focus events on this view pass the guard above.
                    menuFragment.getViewModel().focusArea.setValue(3);
                    return;
                }
                MenuBinding menuBinding4 = (MenuBinding) menuFragment.binding;
                Intrinsics.checkNotNull(menuBinding4);
                menuBinding4.addLabel.setTextColor(menuFragment.requireContext().getColor(R.color.color_404040));
                // If KeyHandler kind 1 already set ic_plus_right on a D-pad right press, the loss
                // keeps that icon instead of resetting it.
                if (menuFragment.addIconKept) {
                    return;
                }
                menuFragment.addIconKept = true;
                MenuBinding menuBinding5 = (MenuBinding) menuFragment.binding;
                Intrinsics.checkNotNull(menuBinding5);
                menuBinding5.addIcon.setImageDrawable(ContextCompat.getDrawable(menuFragment.requireContext(), R.drawable.ic_plus_nor));
                return;
            case 2:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                // focusedView is the item pinned by KeyHandler on a D-pad left press, or null when
                // nothing is pinned.
                View view2 = (View) multiTypeAdapter.focusedView;
                // No pin, or this is the pinned view itself: only its scale changes. Example: the
                // pinned view losing focus lands here with 1.0f and stays pinned, so the next
                // item's focus event takes the else branch.
                if (view2 == null || Intrinsics.areEqual(view, view2)) {
                    Intrinsics.checkNotNull(view);
                    DensityConverter.scaleView(view, hasFocus ? 1.1f : 1.0f);
                    if (hasFocus) {
                        // the focus has reached the row it was sent to; the next move goes freely
                        multiTypeAdapter.focusedView = null;
                    }
                    return;
                } else {
                    ((View) multiTypeAdapter.focusedView).requestFocus();
                    // Any other item's focus event sends focus back to the pinned view, and the
                    // pin is dropped after that one redirect so later moves are not pulled back.
                    multiTypeAdapter.focusedView = null;
                    return;
                }
            default:
                GdprBreakActivity gdprBreakActivity = (GdprBreakActivity) owner;
                Intrinsics.checkNotNullParameter(gdprBreakActivity, "this$0");
                GdprBinding gdprBinding = (GdprBinding) gdprBreakActivity.binding;
                Intrinsics.checkNotNull(gdprBinding);
                // The action text switches between two fixed colours depending on focus.
                gdprBinding.actionText.setTextColor(Color.parseColor(hasFocus ? "#35e7c9" : "#D9AF60"));
                return;
        }
    }
}
