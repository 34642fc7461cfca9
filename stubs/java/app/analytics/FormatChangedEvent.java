// Stand-in for ExoPlayer's DefaultAnalyticsCollector input-format lambda: 0 video, 1 audio.
package app.analytics;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatChangedEvent implements ListenerSet.Event<AnalyticsListener> {
    private final AnalyticsListener.EventTime eventTime;
    private final Format format;
    private final DecoderReuseEvaluation evaluation;
    private final int kind;

    public FormatChangedEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (kind == 0) {
            listener.onVideoInputFormatChanged(eventTime, format, evaluation);
        } else {
            listener.onAudioInputFormatChanged(eventTime, format, evaluation);
        }
    }
}
