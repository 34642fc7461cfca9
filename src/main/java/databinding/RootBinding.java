/*
 * Inflates activity_main with no parent and keeps only its root FrameLayout; the views inside are
 * not looked up here.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.torvovel.tv.aibrowser.R;

/** MainActivity's screen (activity_main): the fragment containers, the splash on top. */
public final class RootBinding implements ViewBinding {
    public final FrameLayout root;

    public RootBinding(FrameLayout root) {
        this.root = root;
    }

    public static RootBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must set this root as its content
        // view.
        return new RootBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
