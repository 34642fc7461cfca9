// Stand-in for ExoPlayer TsExtractor's private PmtReader: keeps the program map sections read for its PID.
package ts;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.ArrayList;
import java.util.List;

public final class SectionReader implements SectionPayloadReader {
    public final TsState state;
    public final int pid;
    public final List<byte[]> sections = new ArrayList<>();

    public SectionReader(TsState state, int pid) {
        this.state = state;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        // Keeps the raw section bytes, unlike TsExtractor's PmtReader, which parses the program
        // map into stream readers.
        byte[] section = new byte[sectionData.bytesLeft()];
        sectionData.readBytes(section, 0, section.length);
        sections.add(section);
    }
}
