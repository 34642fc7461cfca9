/*
 * Holds back an action until one chosen browser fragment has created its view. Registered on the
 * activity's fragment manager, it ignores every other fragment. For the watched fragment it
 * unregisters itself and then runs the action, so each registration runs the action at most once.
 * Both kind values follow the same code.
 */
package app.browser2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

public final class FragmentViewCreatedCallback extends FragmentLifecycleCallbacks {
    public final int kind;
    public final BrowserFragment fragment;
    public final BrowserActivity activity;
    public final Function0 action;

    public FragmentViewCreatedCallback(BrowserFragment browserFragment, BrowserActivity browserActivity, Function0 supplier, int kind) {
        this.kind = kind;
        this.fragment = browserFragment;
        this.activity = browserActivity;
        this.action = supplier;
    }

    // Runs the action once the watched fragment's view exists, then stops listening
    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View view, Bundle savedInstanceState) {
        int kind = this.kind;
        Function0 action = this.action;
        FragmentActivity activity = this.activity;
        BrowserFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                Intrinsics.checkNotNullParameter(view, "v");
                // Only the watched fragment passes this check, so view creation for any other
                // fragment leaves the callback registered.
                if (Intrinsics.areEqual(f, fragment)) {
                    // Unregistering before invoking means a later view creation of the same
                    // fragment does not run the action again.
                    activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    action.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                Intrinsics.checkNotNullParameter(view, "v");
                if (Intrinsics.areEqual(f, fragment)) {
                    activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
