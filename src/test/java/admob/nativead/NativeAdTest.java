/*
 * Robolectric test of LayoutVariantAdView that loads one frame three times, with variants 0, 1 and
 * 2. After each load the frame must hold exactly one NativeAdView, the new one, and that view's
 * layout decides which asset views exist.
 */
package admob.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvovel.tv.aibrowser.R;

import functions.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int displayed;

    private View load(int variant, FrameLayout frame) {
        // Every display of an ad runs this supplier, so the count tells how many loads reached the
        // screen.
        new LayoutVariantAdView(variant, activity, "unit").loadNativeAd(frame, (Supplier) () -> displayed++);
        // The load finishes through the main looper, and idling it runs the queued work before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The frame is reused, so a single child on the second and third loads means the earlier
        // ad was removed first.
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);
        return frame.getChildAt(0);
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void eachVariantRendersTheAdInItsLayoutAndReplacesTheFramesAd() {
        FrameLayout frame = new FrameLayout(activity);
        View tile = load(0, frame);
        assertEquals("Test Ad", text(tile, R.id.ad_headline));
        assertEquals(1, ((FrameLayout) tile.findViewById(R.id.ad_media)).getChildCount());
        // The tile layout has no star view, so findViewById returns null; the row layout likewise
        // lacks the media frame.
        assertNull(tile.findViewById(R.id.ad_stars));

        View row = load(1, frame);
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals("A plain test ad.", text(row, R.id.ad_body));
        assertNull(row.findViewById(R.id.ad_media));

        View full = load(2, frame);
        assertEquals("Free", text(full, R.id.ad_price));
        assertEquals("Store", text(full, R.id.ad_store));
        assertEquals("Open", text(full, R.id.ad_call_to_action));
        assertEquals(3, displayed);
    }
}
