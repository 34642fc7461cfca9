/*
 * Gathers the small helpers the screens share: converting dp sizes to pixels for the current
 * display, enlarging or shrinking views when focus moves, and asking a yes-or-no question before
 * an action runs.
 */
package app.errors;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * Density-independent sizes, focus scaling of views and the confirm dialog shared by the screens.
 */
public final class DensityConverter {

    private DensityConverter() {
    }

    /**
     * Pixels for a size in dp, rounded to the nearest pixel.
     */
    public static int dpToPx(double dp, Context context) {
        // The result is dp times the display density, rounded. At density 2.75, 3 dp gives 8.25,
        // which rounds to 8 px.
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Pixels for a distance in dp; negative distances stay negative.
     */
    public static int toPixels(Context context, float dp) {
        // Math.round on a float rounds halves upward, so at density 1.0, -2.5 dp gives -2 px, not
        // -3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Scales the view at once, about its centre.
     */
    public static void setScale(View view, float scale) {
        // A view's pivot defaults to its centre, which is why scaling here grows the view in every
        // direction.
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Scales the view in a short animation, about its centre.
     */
    public static void scaleView(View view, float scale) {
        // The animation lasts 150 ms. A new call on the same view takes over the scale properties
        // from the one still running.
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
    }

    /**
     * Asks the question in a dialog; OK runs the action, Cancel only closes the dialog.
     */
    public static void showConfirmDialog(Activity activity, String message, Function0 onConfirm) {
        // Both buttons close the dialog. Only OK calls onConfirm, and the value onConfirm returns
        // is ignored.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
