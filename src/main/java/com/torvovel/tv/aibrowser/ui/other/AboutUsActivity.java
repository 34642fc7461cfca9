package com.torvovel.tv.aibrowser.ui.other;

import runtime.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import app.ads.AppServiceProvider;

import androidx.viewbinding.ViewBindings;

public final class AboutUsActivity extends Activity {
    public static final AppServiceProvider FEATURE_CONFIG = new AppServiceProvider(20, 0);

    @Override // Activity
    public final void onCreate(Bundle savedInstanceState) {
        // The whole setup sits inside try because getPackageInfo declares a checked exception. The
        // catch passes every Throwable on unchanged instead of wrapping it.
        try {
            super.onCreate(savedInstanceState);

            // With no parent, the root's layout parameters are not taken from a container.
            // setContentView later sizes it to the window.
            View layout = getLayoutInflater().inflate(2131623964, null, false);

            ImageView logo = (ImageView) ViewBindings.findChildViewById(layout, 2131427754);
            if (logo == null) {
                String resName = layout.getResources().getResourceName(2131427754);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }

            TextView title = (TextView) ViewBindings.findChildViewById(layout, 2131428133);
            if (title == null) {
                String resName2 = layout.getResources().getResourceName(2131428133);
                throw new NullPointerException("Missing required view with ID: ".concat(resName2));
            }

            TextView copyright = (TextView) ViewBindings.findChildViewById(layout, 2131428165);
            if (copyright == null) {
                String resName3 = layout.getResources().getResourceName(2131428165);
                throw new NullPointerException("Missing required view with ID: ".concat(resName3));
            }

            // The layout root must be a ConstraintLayout or this cast throws.
            setContentView((ConstraintLayout) layout);

            String fmt = getString(2131951926);
            Intrinsics.checkNotNullExpressionValue("getString(...)", fmt);
            // Flag 0 asks for the package information with no extra data. getPackageName refers to
            // this app itself, so only its own versionName is read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The version is passed as a single-element argument array to String.format, so the
            // format string must take exactly one argument for the text to be complete.
            copyright.setText(String.format(fmt, Arrays.copyOf(new Object[]{version}, 1)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
