// Stand-in for the merged app/tasks/DispatchRunnable.kt while that file is excluded: its kinds 4 (ExoPlayerView's HEAD probe) and 13 (the browser's tab switch) only; delete it when the .kt builds.
package app.tasks;

import android.app.Activity;

import app.browser2.BrowserFragment;
import app.browser2.BrowserSession;

import com.core.exoplayer.ExoPlayerView;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            // hides the shown tab, then makes the new one current and loads its page
            BrowserFragment current = BrowserSession.INSTANCE.fragment;
            BrowserActivity activity = (BrowserActivity) second;
            if (first != current && current != null) {
                activity.fragmentController.getManager().beginTransaction().hide(current).commitAllowingStateLoss();
            }
            activity.switchToFragment((BrowserFragment) first, (E7.a_2) third);
            return;
        }
        if (kind != 4) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        ExoPlayerView view = (ExoPlayerView) second;
        Function0 action = (Function0) third;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL((String) first).openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("HEAD");
            connection.connect();
            view.contentType = connection.getContentType();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            ((Activity) view.getContext()).runOnUiThread(action::invoke);
        }
    }
}
