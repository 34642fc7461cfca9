/*
 * Gives each screen a fixed start-up sequence and sends the phone remote's input to whichever
 * screen is resumed. onResume installs a fresh RemoteControl as the tracker's message listener,
 * and onPause removes it only if it is still this screen's own.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * The app's activities: onCreate inflates the screen's binding (when the screen has one), shows
 * it, then runs the screen's hooks in the order initData, initPlayer, initListeners.
 */
public abstract class BaseActivity extends AppCompatActivity implements fragment.FragmentActivityHost {
    public ViewBinding viewBinding;
    /** The binding again, under the name the player's code reads. */
    public ViewBinding binding;
    /** The activity's lifecycle, as the player's inlined lifecycleScope reads it. */
    public final androidx.lifecycle.q_2 scopedLifecycle = new androidx.lifecycle.q_2(getLifecycle());
    private app.main.RemoteControl remoteControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = createBinding();
        // Both fields point at the same binding, or both are null.
        binding = viewBinding;
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        // The hooks run after the content view is set, so they can reach the binding's views, and
        // they always run in this order.
        initData();
        initPlayer();
        initListeners();
    }

    /** While the screen is in front, the phone's keys, mouse and functions reach it. */
    @Override
    protected void onResume() {
        super.onResume();
        // A new RemoteControl on every resume, kept in a field so that onPause can recognise it.
        remoteControl = new app.main.RemoteControl(this);
        viewmodel.AnalyticsTracker.getInstance().messageListener = remoteControl;
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewmodel.AnalyticsTracker tracker = viewmodel.AnalyticsTracker.getInstance();
        // If another screen has already installed its own listener, this identity check leaves
        // that listener in place.
        if (tracker.messageListener == remoteControl) {
            tracker.messageListener = null;
        }
    }

    /** The screen's binding; null for a screen that sets its content view itself. */
    public ViewBinding createBinding() {
        return null;
    }

    public void initData() {
    }

    public void initPlayer() {
    }

    public void initListeners() {
    }
}
