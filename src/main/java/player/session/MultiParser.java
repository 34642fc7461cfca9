/*
 * One class implements many player and framework callback interfaces, and the int kind fixed at
 * construction picks the behavior where a method switches on it. fromBundle chooses which media
 * type's CREATOR rebuilds a Bundle, getScore ranks decoders by their names, and readFromJson
 * parses build-id records or delegates to ReportJson. The remaining methods ignore kind: the
 * extractor factories return a new ContainerExtractor, the static createExtractor picks a Matroska
 * or fragmented MP4 extractor for a chunk, accept releases a held source, and processRegistrar
 * returns a registrar's components. The only state an instance holds is kind.
 */
package player.session;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.encoders.DataEncoder;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import callbacks.ValueCallback;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import codec.ScoreProvider;
import container.ContainerExtractor;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import json.JsonObjectParser;
import json.ReportJson;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import report.BuildIdInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import source.SourceHolder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiParser
        implements
        ListenerSet.Event,
        ExtractorsFactory,
        ScoreProvider,
        Id3Decoder.FramePredicate,
        Consumer,
        Bundleable.Creator,
        ComponentRegistrarProcessor,
        ValueCallback,
        Deferred.DeferredHandler,
        JsonObjectParser

{

    /**
     * Kind picks the branch in invoke, readFromJson, fromBundle and getScore.
     */
    public MultiParser(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is kept; positionState and prefix are not stored.
     */
    public MultiParser(PositionState positionState, String prefix, int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public Extractor[] createExtractors() {
        // Returns a new array and a new extractor on every call, because extractors keep
        // per-stream parse state.
        return new Extractor[] {new ContainerExtractor()};
    }

    /**
     * Static factory for a chunk extractor that wraps a container extractor chosen from the
     * format's container MIME type; it returns null for text container types.
     */
    public static BundledChunkExtractor createExtractor(
            int type, Format format, boolean durationInManifest, ArrayList closedCaptionFormats, TrackOutput output) {
        String containerMimeType = format.containerMimeType;
        if (MimeTypes.isText(containerMimeType)) {
            return null;
        }

        Extractor defaultExtractor;
        if (containerMimeType != null
                && (containerMimeType.startsWith("") || containerMimeType.startsWith("")
                || containerMimeType.startsWith("application/webm")
                || containerMimeType.startsWith("video/x-matroska")
                || containerMimeType.startsWith("audio/x-matroska")
                || containerMimeType.startsWith("application/x-matroska"))) {
            // The listed WebM and Matroska container prefixes select the Matroska extractor; any
            // other non-text type uses fragmented MP4.
            defaultExtractor = new MatroskaExtractor(1);
        } else {
            // Flag 4 is passed only when the manifest supplies durations: durationInManifest true
            // gives flags 4, and false gives 0.
            int flags = durationInManifest ? 4 : 0;
            defaultExtractor =
                    new FragmentedMp4Extractor(flags, null, null, closedCaptionFormats, output);
        }

        // Wraps the chosen extractor together with the track type and format it serves.
        return new BundledChunkExtractor(defaultExtractor, type, format);
    }

    /**
     * Rejects every ID3 frame, whatever its version or id bytes.
     */
    @Override
    public boolean evaluate(int version, int byte0, int byte1, int byte2, int byte3) {
        return false;
    }

    @Override
    public void handle(Provider provider) { }

    /**
     * Only a SourceHolder is accepted, and its source is released; any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((SourceHolder) o).source.release();
    }

    /**
     * The argument must be an AnalyticsListener, or the cast throws ClassCastException; both kinds
     * do the same null check.
     */
    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (kind) {
            case 0: {
                // Rejects a null listener.
                listener.getClass();
                return;
            }
            default: {
                listener.getClass();
                return;
            }
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentContainer) {
        return componentContainer.getComponents();
    }

    /**
     * Kind 27 parses a build-id object inline; kind 28 and every other kind delegate to
     * ReportJson.parseItem.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        switch (kind) {
            default: return ReportJson.parseItem(reader);
            case 27: {
                DataEncoder encoder = ReportJson.ENCODER;
                reader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            continue;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            continue;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // Missing names are collected in the order arch, libraryName, buildId; for
                // example, an object with only libraryName throws "Missing required properties:
                // arch buildId".
                String missing;
                if (arch == null) {
                    missing = " arch";
                } else {
                    missing = "";
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = missing.concat(" buildId");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // The constructor takes arch first, then libraryName, then buildId, which is not
                // the order of the JSON cases.
                return new BuildIdInfo(arch, libraryName, buildId);
            }
            case 28: return ReportJson.parseItem(reader);
        }
    }

    /**
     * Kinds 7, 8, 9, 10, 13, 16, 17 and 19 each rebuild through the CREATOR listed for them; any
     * other kind rebuilds a VideoSize.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 7: return TrackGroup.CREATOR.fromBundle(bundle);
            case 8: return TrackGroupArray.CREATOR.fromBundle(bundle);
            case 9: return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 10: return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            case 13: return Cue.CREATOR.fromBundle(bundle);
            case 16: return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
            case 17: return TrackSelectionOverride.CREATOR.fromBundle(bundle);
            case 19: return ColorInfo.CREATOR.fromBundle(bundle);
            default: return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * The argument must be a MediaCodecInfo; only the codec name affects the score.
     */
    @Override
    public int getScore(Object mediaCodecInfo) {
        int kind = this.kind;
        MediaCodecInfo codecInfo = (MediaCodecInfo) mediaCodecInfo;
        switch (kind) {
            // For kind 3, names starting with OMX.google or c2.android score 1,
            // OMX.MTK.AUDIO.DECODER.RAW scores -1 below SDK 26, and all other names score 0. For
            // example, c2.android.aac.decoder scores 1, and the MTK decoder scores -1 on SDK 25
            // but 0 on SDK 26.
            case 3: {
                String name = codecInfo.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
                        : 1;
            }
            default: {
                // Other kinds only separate names starting with OMX.google (score 1) from all the
                // rest (score 0), so c2.android names score 0 here.
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }
}
