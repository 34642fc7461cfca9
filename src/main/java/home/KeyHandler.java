/*
 * Handles D-pad and Enter keys for three owners chosen by kind: the home search input (0), the
 * menu (1) and items of a MultiTypeAdapter (any other value). Returning true consumes the key;
 * false lets the framework type or move focus as usual. The menu and adapter cases only record
 * state (addIconKept and focusedView), which FocusChangeHandler reads when focus then leaves or
 * arrives.
 */
package home;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;

import app.tv.MultiTypeAdapter;
import binding.MainBinding;
import binding.MenuBinding;
import analytics.Analytics;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

public final class KeyHandler implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler(int which, Object owner) {
        this.kind = which;
        this.target = owner;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int which = this.kind;
        Object owner = this.target;
        switch (which) {
            case 0:
                MainFragment mainFragment = (MainFragment) owner;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                MainBinding mainBinding = (MainBinding) mainFragment.binding;
                Intrinsics.checkNotNull(mainBinding);
                int selectionStart = mainBinding.searchInput.getSelectionStart();
                MainBinding mainBinding2 = (MainBinding) mainFragment.binding;
                Intrinsics.checkNotNull(mainBinding2);
                // Acts only with a collapsed cursor and not on key-up (action 1 is ACTION_UP); a
                // selected range or a release is left to the EditText.
                if (selectionStart != mainBinding2.searchInput.getSelectionEnd() || keyEvent.getAction() == 1) {
                    return false;
                }
                // 21, 22, 23 and 66 are the Android key codes for D-pad left, right, centre and
                // Enter.
                if (keyCode != 21) {
                    if (keyCode != 22) {
                        if (keyCode != 23 && keyCode != 66) {
                            return false;
                        }
                    } else {
                        MainBinding mainBinding3 = (MainBinding) mainFragment.binding;
                        Intrinsics.checkNotNull(mainBinding3);
                        // Right leaves the field only from the end of the text. For example, with
                        // "abc" and the cursor at 3, focus jumps to searchAction, while at 1 the
                        // cursor just moves.
                        if (selectionStart != mainBinding3.searchInput.getText().length()) {
                            return false;
                        }
                        MainBinding mainBinding4 = (MainBinding) mainFragment.binding;
                        Intrinsics.checkNotNull(mainBinding4);
                        mainBinding4.searchAction.requestFocus();
                        return true;
                    }
                } else if (selectionStart != 0) {
                    return false;
                } else {
                    // Left at position 0 drops focus from the input and consumes the key.
                    view.clearFocus();
                    return true;
                }
                // Centre and Enter are logged but not consumed, so the field still handles them.
                Analytics.instance.logEvent("home_search_focus");
                return false;
            case 1:
                MenuFragment menuFragment = (MenuFragment) owner;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                if (keyCode != 22) {
                    return false;
                }
                // Marking the icon as kept stops the coming focus loss in FocusChangeHandler from
                // replacing ic_plus_right; returning false still lets focus move right.
                menuFragment.addIconKept = true;
                MenuBinding menuBinding = (MenuBinding) menuFragment.binding;
                Intrinsics.checkNotNull(menuBinding);
                menuBinding.addIcon.setImageDrawable(ContextCompat.getDrawable(menuFragment.requireContext(), R.drawable.ic_plus_right));
                return false;
            default:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                if (keyCode == 21) {
                    // Pins the item that got a left press. FocusChangeHandler kind 2 then sends
                    // focus back to it when another item's focus changes.
                    multiTypeAdapter.focusedView = view;
                    break;
                }
                break;
        }
        return false;
    }
}
