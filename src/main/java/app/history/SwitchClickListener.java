/*
 * Click handler for one row of the settings list. For switch-style rows it flips the switch first,
 * then it runs the item's action with the fragment's host activity, so the switch has already
 * changed by the time the action runs.
 */
package app.history;

import runtime.Checks;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.torvovel.tv.aibrowser.ui.other.SettingsFragment;

import app.browser.model.SettingsItem;
import fragment.FragmentActivityHost;

public final class SwitchClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final SettingsItem item;
    public final SwitchCompat switchView;

    public SwitchClickListener(SettingsItem settingsItem, SwitchCompat switchCompat, SettingsFragment settingsFragment) {
        this.item = settingsItem;
        this.switchView = switchCompat;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsItem settingsItem = this.item;
        Checks.checkParameter("$item", settingsItem);
        SwitchCompat switchCompat = this.switchView;
        Checks.checkParameter("$switch", switchCompat);
        SettingsFragment settingsFragment = this.fragment;
        Checks.checkParameter("this$0", settingsFragment);
        // style 1 items are switches: toggle them before running the action
        if (settingsItem.style == 1) {
            switchCompat.setChecked(!switchCompat.isChecked());
        }
        // The host activity is fetched at click time rather than stored, so the action gets
        // whatever activity the fragment is attached to at that moment.
        FragmentActivityHost hostActivity = settingsFragment.getHostActivity();
        settingsItem.action.invoke(hostActivity);
    }
}
