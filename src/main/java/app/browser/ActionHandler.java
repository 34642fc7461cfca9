/*
 * Dispatches one Function1 call to one of several small actions, chosen by the integer kind fixed
 * at construction. The captured target and the argument are cast to the types that branch expects,
 * and every branch returns Unit. Kinds 0 to 3 have their own cases: forward a list, remove a
 * fragment, switch WebView caching, or update programs. Any other kind records a URL result on an
 * ImaHelper.
 */
package app.browser;

import ads.video.ImaHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebSettings;

import com.torvovel.tv.aibrowser.ui.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.result.UrlResult;

import java.util.Collection;
import java.util.List;

import viewmodel.ProgramUpdater;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

// One callback class for several captured actions; kind selects which one runs.
public final class ActionHandler implements Function1 {
    /**
     * Values 0 to 3 pick their own case and any other value runs the default branch. A caller must
     * pair each kind with the matching target type, or the cast in that branch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                // Only the url of the incoming UrlResult is read, and it becomes the player's
                // currentUrl.
                final ImaHelper player = (ImaHelper)target;
                final UrlResult urlResult = (UrlResult)o;
                Intrinsics.checkNotNullParameter((Object)player, "this$0");
                player.currentUrl = urlResult.url;
                return instance;
            }
            case 0: {
                final Function1 loadingListener = (Function1)target;
                final List list = (List)o;
                Intrinsics.checkNotNullParameter((Object)loadingListener, "$callbackData");
                // A null list is dropped rather than forwarded, so the wrapped listener only
                // receives non-null lists.
                if (list != null) {
                    loadingListener.invoke(list);
                }
                return instance;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity)target;
                final List list2 = (List)o;
                final MainActivity instance2 = MainActivity.instance;
                Intrinsics.checkNotNullParameter((Object)mainActivity, "this$0");
                // The list argument is not used here; the call only removes whatever fragment sits
                // in that container, and does nothing when the container is empty.
                final FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                final Fragment fragment = fragmentManager.findFragmentById(2131427693);
                if (fragment != null) {
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.setReorderingAllowed(false);
                    // commit schedules the removal on the FragmentManager rather than running it
                    // at once.
                    fragmentTransaction.commit();
                }
                return instance;
            }
            case 2: {
                final WebSettings webSettings = (WebSettings)target;
                final Boolean b = (Boolean)o;
                Intrinsics.checkNotNullParameter((Object)webSettings, "$settings");
                // True switches to LOAD_NO_CACHE (2) with DOM storage and databases off; false
                // restores LOAD_DEFAULT (-1) and turns both back on.
                if (b) {
                    webSettings.setCacheMode(2);
                    webSettings.setDomStorageEnabled(false);
                    webSettings.setDatabaseEnabled(false);
                }
                else {
                    webSettings.setCacheMode(-1);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                }
                return instance;
            }
            case 3: {
                final ProgramUpdater programUpdater = (ProgramUpdater)target;
                final List list3 = (List)o;
                Intrinsics.checkNotNullParameter((Object)programUpdater, "this$0");
                if (list3 != null) {
                    // toMutableList builds a new list, so the updater gets its own copy rather
                    // than the caller's list object.
                    programUpdater.programs.update(CollectionsKt.toMutableList((Collection)list3));
                }
                return instance;
            }
        }
    }
}
