/*
 * Deferred task that loads the URL held in a Kotlin Ref.ObjectRef into the session's current page
 * fragment and returns Unit. Kind 0 requires that URL to be non-null, and any other kind passes it
 * on unchecked. With no fragment in the session, nothing happens.
 */
package app.browser2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import app.ads.ActivityLogger;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import kotlin.Unit;

public final class UrlLoadTask implements Function0 {
    public final int kind;
    /**
     * Mutable box that is read only when invoke runs, so the URL loaded is whatever it holds at
     * that moment, even if it was stored after construction.
     */
    public final Ref.ObjectRef input;

    public UrlLoadTask(int kind, Ref.ObjectRef input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.input, "$url");
                BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
                if (fragment != null) {
                    {
                        // Only this branch passes input.H through Intrinsics.checkNotNull before the String cast.
                        Object obj = this.input.element;
                        Intrinsics.checkNotNull(obj);
                        fragment.loadUrl((String) obj);
                    }
                }
                return unit;
            default:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.input, "$url");
                BrowserFragment fragment2 = BrowserSession.INSTANCE.fragment;
                if (fragment2 != null) {
                    {
                        // A null element reaches loadUrl here, since casting null succeeds.
                        fragment2.loadUrl((String) this.input.element);
                    }
                }
                return unit;
        }
    }
}
