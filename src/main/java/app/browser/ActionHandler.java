package app.browser;

import ads.video.ImaVideoAdPlayer;

import functions.LoadingListener;

import intrinsics.Intrinsics;

import android.webkit.WebSettings;

import com.torvovel.tv.aibrowser.ui.MainActivity;

import controllerVisible.Fragment;
import controllerVisible.FragmentManager;
import controllerVisible.FragmentTransaction;

import results.UrlResult;

import java.util.Collection;
import java.util.List;

import host.FragmentHostProvider;

import app.browser2.BrowserFragment;

import programs.ProgramUpdater;

import core.Unit;

import collections.CollectionsKt;

// One callback class for several captured actions; kind selects which one runs.
public final class ActionHandler implements LoadingListener {
    /**
     * Which action runs; any value other than 0 to 3 takes the default branch, so kind and target
     * must be paired to match the casts below.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always returns Unit; a target or argument of the wrong type for kind fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Stores the URL carried by the result on the player.
            default: {
                final ImaVideoAdPlayer player = (ImaVideoAdPlayer)target;
                final UrlResult urlResult = (UrlResult)o;
                Intrinsics.checkNotNullParameter("this$0", (Object)player);
                player.currentUrl = urlResult.url;
                return instance;
            }
            case 0: {
                final LoadingListener loadingListener = (LoadingListener)target;
                final List list = (List)o;
                // A null list is dropped here, so the wrapped listener only ever sees a non-null
                // list.
                Intrinsics.checkNotNullParameter("$callbackData", (Object)loadingListener);
                if (list != null) {
                    loadingListener.invoke(list);
                }
                return instance;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity)target;
                final List list2 = (List)o;
                final MainActivity instance2 = MainActivity.instance;
                Intrinsics.checkNotNullParameter("this$0", (Object)mainActivity);
                final FragmentHostProvider fragmentHost = mainActivity.fragmentHost;
                final FragmentManager fragmentManager = fragmentHost.getFragmentManager();
                // Nothing happens unless a fragment with this id is currently attached.
                final Fragment fragment = fragmentManager.findFragmentById(2131427693);
                if (fragment != null) {
                    final FragmentManager fragmentManager2 = fragmentHost.getFragmentManager();
                    final FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager2);
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.setReorderingAllowed(false);
                }
                return instance;
            }
            case 2: {
                final WebSettings webSettings = (WebSettings)target;
                final Boolean b = (Boolean)o;
                final int companionId = BrowserFragment.companionId;
                Intrinsics.checkNotNullParameter("$settings", (Object)webSettings);
                // Unboxing throws NullPointerException if o is null. True switches to
                // LOAD_NO_CACHE with DOM storage and database off; false restores LOAD_DEFAULT
                // with both on.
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
                Intrinsics.checkNotNullParameter("this$0", (Object)programUpdater);
                if (list3 != null) {
                    // Copied into a mutable list before update; a null list leaves the programs
                    // unchanged.
                    programUpdater.programs.update(CollectionsKt.toMutableList((Collection)list3));
                }
                return instance;
            }
        }
    }
}
