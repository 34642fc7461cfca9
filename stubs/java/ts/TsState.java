// Stand-in for the private state of ExoPlayer's TsExtractor that its PAT reader updates: payload readers by PID, pending PMTs, mode.
package ts;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public final class TsState {
    public final SparseArray<TsPayloadReader> payloadReaders = new SparseArray<>();
    public int pidCount;
    public final int mode;

    public TsState(int mode) {
        this.mode = mode;
    }
}
