/*
 * Builds one of four objects for the browser activity, chosen by kind: the browser layout binding,
 * the toolbar binding, a popup window over the activity's root view, or a menu controller over the
 * content frame. Because it is a Function0, an instance can be passed wherever a function with no
 * arguments is expected. The two binding cases inflate a layout without a parent and then look up
 * each required child by ID. If a child is missing they throw at once with the resource name of
 * that child.
 */
package app.browser2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import app.databinding.BrowserBinding;
import app.databinding.ToolbarBinding;
import app.errors.DensityConverter;
import app.browser.BrowserMenuController;
import app.ads.ActivityLogger;

import androidx.viewbinding.ViewBindings;

public final class BrowserViewFactory implements Function0 {
    // Selects which object this factory builds
    public final int kind;
    public final BrowserActivity activity;

    public BrowserViewFactory(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BrowserActivity activity = this.activity;
        switch (kind) {
            // Kind 0 checks three children in order. The two frames become fields of the binding,
            // while the fragment container is only checked for presence and is not kept.
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View inflate = activity.getLayoutInflater().inflate(2131623968, null, false);
                // Holds the ID being looked up and is updated before each lookup. The error
                // message therefore names the first missing child, not the first child in the
                // list.
                int browserMissingId = 2131427419;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131427419);
                if (frameLayout != null) {
                    browserMissingId = 2131427519;
                    if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, 2131427519)) != null) {
                        browserMissingId = 2131427521;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131427521);
                        if (frameLayout2 != null) {
                            // The inflated root itself must be a FrameLayout, or this cast fails.
                            return new BrowserBinding((FrameLayout) inflate, frameLayout, frameLayout2);
                        }
                    }
                }
                // Every missing child ends here. The resource name is looked up at runtime so the
                // message shows a readable name instead of the raw ID.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(browserMissingId)));
            // Kind 1 inflates the toolbar layout, whose root must be a LinearLayout. It needs one
            // text view and eleven image views. Each lookup sits inside the previous null check,
            // so the chain stops at the first gap.
            case 1:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View inflate2 = activity.getLayoutInflater().inflate(2131624151, null, false);
                // Works the same way as in kind 0. If, say, the fifth lookup returns null, the
                // error reports the fifth ID because the variable was updated just before that
                // lookup.
                int toolbarMissingId = 2131427460;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427460);
                if (imageView != null) {
                    toolbarMissingId = 2131427538;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, 2131427538);
                    if (textView != null) {
                        toolbarMissingId = 2131427618;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427618);
                        if (imageView2 != null) {
                            toolbarMissingId = 2131427687;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427687);
                            if (imageView3 != null) {
                                toolbarMissingId = 2131427690;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427690);
                                if (imageView4 != null) {
                                    toolbarMissingId = 2131427699;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427699);
                                    if (imageView5 != null) {
                                        toolbarMissingId = 2131427737;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427737);
                                        if (imageView6 != null) {
                                            toolbarMissingId = 2131427739;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427739);
                                            if (imageView7 != null) {
                                                toolbarMissingId = 2131427874;
                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427874);
                                                if (imageView8 != null) {
                                                    toolbarMissingId = 2131427988;
                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131427988);
                                                    if (imageView9 != null) {
                                                        toolbarMissingId = 2131428085;
                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131428085);
                                                        if (imageView10 != null) {
                                                            toolbarMissingId = 2131428187;
                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131428187);
                                                            if (imageView11 != null) {
                                                                // Children are passed in lookup order, which has to
                                                                // match the parameter order of the ToolbarBinding
                                                                // constructor. Reordering the lookups means
                                                                // reordering these arguments too.
                                                                return new ToolbarBinding((LinearLayout) inflate2, imageView, textView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(toolbarMissingId)));
            // Kind 2 builds a focusable popup whose content view is the activity's root. The width
            // is -1, which is MATCH_PARENT, and the height comes from DensityConverter.dpToPx(250)
            // for this activity.
            case 2:
                ActivityLogger activityLogger3 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LinearLayout root = activity.getViews().root;
                return new PopupWindow(root, -1, DensityConverter.dpToPx(250.0, activity), true);
            // Any other kind builds a menu controller over the content frame. It reads the browser
            // binding through activity.binding, so that binding must be available by this point.
            default:
                ActivityLogger activityLogger4 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FrameLayout frameLayout3 = ((BrowserBinding) activity.binding.getValue()).content;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "content");
                return new BrowserMenuController(activity, frameLayout3);
        }
    }
}
