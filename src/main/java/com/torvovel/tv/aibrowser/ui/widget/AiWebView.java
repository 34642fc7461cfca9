/*
 * A WebView subclass that layout XML can declare through its context-and-attributes constructor;
 * both scroll hooks hand every argument to WebView unchanged, so it scrolls and over-scrolls
 * exactly like the base class.
 */
package com.torvovel.tv.aibrowser.ui.widget;

import intrinsics.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class AiWebView extends WebView {
    public AiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter("context", context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
