package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * The app's activities: onCreate inflates the screen's binding (when the screen has one), shows
 * it, then runs the screen's hooks in the order initData, initPlayer, initListeners.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ViewBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = createBinding();
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        initData();
        initPlayer();
        initListeners();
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
