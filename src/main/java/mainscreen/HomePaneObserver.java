/*
 * Swaps MainActivity's main_container between MainFragment and a SettingsFragment tagged
 * "settings", driven by the focus-area value. The settings fragment is added only the first time;
 * after that it is hidden and shown, so its state survives each swap.
 */
package mainscreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.other.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home's right pane follows the focus area: the menu's settings entry (area 3) shows the
 * settings rows beside it, the categories (area 0) the home content again.
 */
public final class HomePaneObserver implements Function1<Object, Object> {
    private static final String SETTINGS = "settings";
    public final MainActivity activity;

    public HomePaneObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object area) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Skipped once the state is saved, where a commit would throw an IllegalStateException.
        // Areas other than 0 and 3 leave the pane as it is.
        if (fragments.isStateSaved() || area == null || ((Integer) area != 0 && (Integer) area != 3)) {
            return Unit.INSTANCE;
        }
        Fragment main = null;
        // If more than one MainFragment exists, the last one in the manager's list wins.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof MainFragment) {
                main = fragment;
            }
        }
        Fragment settings = fragments.findFragmentByTag(SETTINGS);
        boolean showSettings = (Integer) area == 3;
        // Nothing changes when the pane already matches. For example, area 3 with settings visible
        // returns here, and so does area 0 with settings absent or hidden.
        if (main == null || showSettings == (settings != null && !settings.isHidden())) {
            return Unit.INSTANCE;
        }
        FragmentTransaction transaction = fragments.beginTransaction();
        if (showSettings) {
            transaction.hide(main);
            if (settings == null) {
                transaction.add(R.id.main_container, new SettingsFragment(), SETTINGS);
            } else {
                transaction.show(settings);
            }
        } else {
            // Area 0 reaches this line only when settings exists and is visible, so hide is never
            // handed null.
            transaction.hide(settings).show(main);
        }
        // commitNow applies the swap before invoke returns, not on a later pass of the main
        // thread.
        transaction.commitNow();
        return Unit.INSTANCE;
    }
}
