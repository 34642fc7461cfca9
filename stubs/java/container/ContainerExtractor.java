// Stand-in for the container extractor an ExtractorsFactory case of MultiParser builds (not identified in the library): reads with the first of DefaultExtractorsFactory's extractors that recognises the input.
package container;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.IOException;

public final class ContainerExtractor implements Extractor {
    private final Extractor[] candidates = new DefaultExtractorsFactory().createExtractors();
    private Extractor chosen;
    private ExtractorOutput output;
    private boolean chosenInitialised;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        for (Extractor candidate : candidates) {
            try {
                if (candidate.sniff(input)) {
                    chosen = candidate;
                    return true;
                }
            } finally {
                input.resetPeekPosition();
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (chosen == null && !sniff(input)) {
            throw new UnrecognizedInputFormatException("No extractor recognises the input", null);
        }
        if (!chosenInitialised) {
            chosen.init(output);
            chosenInitialised = true;
        }
        return chosen.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        if (chosen != null) {
            chosen.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        for (Extractor candidate : candidates) {
            candidate.release();
        }
    }
}
