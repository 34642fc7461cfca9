// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker, which is protected: searchForTimestamp (c) and onSeekFinished (t).
package extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface DataCallback {
    BinarySearchSeeker.TimestampSearchResult c(ExtractorInput input, long targetTimestamp) throws IOException;

    void t();
}
