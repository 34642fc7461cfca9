/*
 * Checks MultiParser, whose kind picks its behaviour. Kind 7 restores a TrackGroup and kind 0 a
 * VideoSize, each from its own bundle. Kinds 2 and 3 score codecs by name alone.
 */
package player.session;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.video.VideoSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merged creators restore by kind, and the codec scores rank software codecs first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiParserTest {
    private static int score(int kind, String name) {
        // Every flag of the codec info is false, so only the name can change the score.
        return new MultiParser(kind).getScore(MediaCodecInfo.newInstance(name, "audio/raw", "audio/raw", null, false, false, false, false, false));
    }

    @Test
    public void eachKindRestoresItsOwnTypeFromABundle() {
        TrackGroup group = new TrackGroup("id", new Format.Builder().setHeight(720).build());
        assertEquals(group, new MultiParser(7).fromBundle(group.toBundle()));
        VideoSize size = new VideoSize(640, 480, 90, 1.5f);
        assertEquals(size, new MultiParser(0).fromBundle(size.toBundle()));
    }

    @Test
    public void softwareCodecsScoreHigher() {
        assertEquals(1, score(3, "c2.android.raw.decoder"));
        assertEquals(0, score(3, "OMX.MTK.AUDIO.DECODER.RAW"));
        assertEquals(0, score(2, "c2.android.raw.decoder"));
        assertEquals(1, score(2, "OMX.google.raw.decoder"));
    }
}
