/*
 * Activity that only sets its content from a fixed layout resource, along with a static
 * AppServiceProvider built from 21 and 0 when the class loads.
 */
package com.torvovel.tv.aibrowser.ui.other;

import android.app.Activity;
import android.os.Bundle;

import app.ads.AppServiceProvider;

public final class MobileActivity extends Activity {
    public static final AppServiceProvider FEATURE_CONFIG = new AppServiceProvider(21, 0);

    @Override // Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131623972);
    }
}
