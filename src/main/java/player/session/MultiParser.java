package player.session;

import media.BundleCreator;
import media.Bundleable;
import media.Format;

import debug.AdDebugUtil;

import app.util.collect.ArrayBackedList;
import app.util.collect.ImmutableList;
import app.util.collect.Lists;
import app.util.collect.ReadOnlyIterator;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.Gq;
import com.google.firebase.components.ComponentRegistrar;

import ads.AdGroup;
import ads.AdPlaybackState;
import callbacks.ValueCallback;
import chunk.ChunkExtractorWrapper;
import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;
import common.Helpers;
import components.RegistrarProcessor;
import container.ContainerExtractor;
import deferred.DeferredHandler;
import deferred.DeferredProvider;
import encoding.JsonEncoder;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.TrackOutput;
import id3.FramePredicate;
import json.JsonObjectParser;
import json.ReportJson;
import matroska.MatroskaExtractor;
import mp4.FragmentedExtractor;
import primitives.IntArrayAsList;
import report.BuildIdInfo;
import selection.SelectionOverride;
import selection.TrackOverride;
import source.SourceHolder;
import source.TrackGroup;
import source.TrackGroupArray;
import text.Cue;
import util.Consumer;
import util.ListenerEvent;
import util.MimeTypes;
import util.Util;
import video.ColorInfo;
import video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class MultiParser
        implements
        ListenerEvent,
        ExtractorsFactory,
        ScoreProvider,
        FramePredicate,
        Consumer,
        BundleCreator,
        RegistrarProcessor,
        ValueCallback,
        DeferredHandler,
        JsonObjectParser

{

    public MultiParser(int kind) {
        this.kind = kind;
    }

    public MultiParser(PositionState positionState, String prefix, int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public Extractor[] createExtractors() {
        return new Extractor[] {new ContainerExtractor()};
    }

    public static ChunkExtractorWrapper createExtractor(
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
            defaultExtractor = new MatroskaExtractor(1);
        } else {
            int flags = durationInManifest ? 4 : 0;
            defaultExtractor =
                    new FragmentedExtractor(flags, null, null, closedCaptionFormats, output);
        }

        return new ChunkExtractorWrapper(defaultExtractor, type, format);
    }

    @Override
    public boolean matches(int version, int byte0, int byte1, int byte2, int byte3) {
        return false;
    }

    @Override
    public void handle(DeferredProvider provider) { }

    @Override
    public void accept(Object o) {
        ((SourceHolder) o).source.release();
    }

    @Override
    public void handleItem(Object obj) {
        int kind = this.kind;
        PlaybackEventListener listener = (PlaybackEventListener) obj;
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
    public List process(ComponentRegistrar componentContainer) {
        return componentContainer.getComponents();
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        switch (kind) {
            default: return ReportJson.parseItem(reader);
            case 27: {
                JsonEncoder encoder = ReportJson.ENCODER;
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
                    missing = Gq.q(missing, " buildId");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new BuildIdInfo(arch, libraryName, buildId);
            }
            case 28: return ReportJson.parseItem(reader);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 7: {
                ArrayList<Bundle> formatsBundles =
                        bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
                ImmutableList formats;
                if (formatsBundles == null) {
                    ReadOnlyIterator emptyIterator = Lists.EMPTY_ITERATOR;
                    formats = ArrayBackedList.EMPTY;
                } else {
                    formats = Helpers.fromBundleList(Format.CREATOR, formatsBundles);
                }
                String id = bundle.getString(TrackGroup.FIELD_ID, "");
                return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
            }
            case 8: {
                ArrayList<Bundle> trackGroupBundles =
                        bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS);
                return trackGroupBundles == null
                        ? new TrackGroupArray()
                        : new TrackGroupArray(
                        (TrackGroup[]) Helpers.fromBundleList(TrackGroup.CREATOR, trackGroupBundles)
                                .toArray(new TrackGroup[0]));
            }
            case 9: {
                ArrayList<Bundle> adGroupBundleList =
                        bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                AdGroup[] adGroups;
                if (adGroupBundleList == null) {
                    adGroups = new AdGroup[0];
                } else {
                    adGroups = new AdGroup[adGroupBundleList.size()];
                    for (int i = 0; i < adGroupBundleList.size(); i++) {
                        adGroups[i] = (AdGroup) AdGroup.CREATOR.fromBundle(adGroupBundleList.get(i));
                    }
                }
                long adPlaybackStartTimeUs = bundle.getLong(AdPlaybackState.FIELD_START_POSITION, /* defaultValue= */ 0L);
                long contentDurationUs =
                        bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION, /* defaultValue= */ -9223372036854775807L);
                int removedAdGroupCount = bundle.getInt(AdPlaybackState.FIELD_REMOVED_GROUP_COUNT, /* defaultValue= */ 0);
                return new AdPlaybackState(
                        adGroups,
                        adPlaybackStartTimeUs,
                        contentDurationUs,
                        removedAdGroupCount);
            }
            case 10: {
                long timeUs = bundle.getLong(AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(AdGroup.FIELD_COUNT);
                int adCount = bundle.getInt(AdGroup.FIELD_AD_COUNT);
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(AdGroup.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                long contentResumeOffsetUs =
                        bundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean isServerSideInserted = bundle.getBoolean(AdGroup.FIELD_SERVER_SIDE_INSERTED);
                return new AdGroup(
                        timeUs,
                        count,
                        adCount,
                        states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        isServerSideInserted);
            }
            case 13: {
                CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
                CharSequence textSequence = text != null ? text : null;
                Layout.Alignment textAlignment =
                        (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment textAlignmentLocal = textAlignment != null ? textAlignment : null;
                Layout.Alignment multiRowAlignment =
                        (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignmentLocal =
                        multiRowAlignment != null ? multiRowAlignment : null;
                Bitmap bitmap = bundle.getParcelable(Cue.FIELD_BITMAP);
                Bitmap bitmapLocal = bitmap != null ? bitmap : null;
                float line;
                int lineType;
                if (bundle.containsKey(Cue.FIELD_LINE)
                        && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.FIELD_LINE);
                    lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor =
                        bundle.containsKey(Cue.FIELD_LINE_ANCHOR)
                                ? bundle.getInt(Cue.FIELD_LINE_ANCHOR)
                                : Integer.MIN_VALUE;
                float position =
                        bundle.containsKey(Cue.FIELD_POSITION)
                                ? bundle.getFloat(Cue.FIELD_POSITION)
                                : -3.4028235E38F;
                int positionAnchor =
                        bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)
                                ? bundle.getInt(Cue.FIELD_POSITION_ANCHOR)
                                : Integer.MIN_VALUE;
                float size;
                int textSize;
                if (bundle.containsKey(Cue.FIELD_SIZE)
                        && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
                    size = bundle.getFloat(Cue.FIELD_SIZE);
                    textSize = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
                } else {
                    size = -3.4028235E38F;
                    textSize = Integer.MIN_VALUE;
                }
                float verticalFraction =
                        bundle.containsKey(Cue.FIELD_VERTICAL_FRACTION)
                                ? bundle.getFloat(Cue.FIELD_VERTICAL_FRACTION)
                                : -3.4028235E38F;
                float shearFraction =
                        bundle.containsKey(Cue.FIELD_SHEAR_FRACTION)
                                ? bundle.getFloat(Cue.FIELD_SHEAR_FRACTION)
                                : -3.4028235E38F;
                int windowColor;
                boolean hasWindowColor;
                if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
                    hasWindowColor = true;
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                boolean windowColorSet = bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) && hasWindowColor;
                int edgeType =
                        bundle.containsKey(Cue.FIELD_EDGE_TYPE)
                                ? bundle.getInt(Cue.FIELD_EDGE_TYPE)
                                : Integer.MIN_VALUE;
                float edgeSize =
                        bundle.containsKey(Cue.FIELD_EDGE_SIZE)
                                ? bundle.getFloat(Cue.FIELD_EDGE_SIZE)
                                : 0.0F;
                return new Cue(
                        textSequence,
                        textAlignmentLocal,
                        multiRowAlignmentLocal,
                        bitmapLocal,
                        line,
                        lineType,
                        lineAnchor,
                        position,
                        positionAnchor,
                        textSize,
                        size,
                        verticalFraction,
                        shearFraction,
                        windowColorSet,
                        windowColor,
                        edgeType,
                        edgeSize);
            }
            case 16: {
                int tileIndex = bundle.getInt(SelectionOverride.FIELD_INDEX, -1);
                int[] available = bundle.getIntArray(SelectionOverride.FIELD_TRACKS);
                int totalCount = bundle.getInt(SelectionOverride.FIELD_TYPE, -1);

                AdDebugUtil.checkArgument(tileIndex >= 0 && totalCount >= 0);
                // Rejects a missing array.
                available.getClass();
                return new SelectionOverride(tileIndex, totalCount, available);
            }
            case 17: {
                Bundle trackGroupBundle = bundle.getBundle(TrackOverride.FIELD_TRACK_GROUP);
                trackGroupBundle.getClass();
                TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(trackGroupBundle);
                int[] tracks = bundle.getIntArray(TrackOverride.FIELD_TRACKS);
                tracks.getClass();
                return new TrackOverride(
                        trackGroup,
                        tracks.length == 0 ? Collections.emptyList() : new IntArrayAsList(0, tracks.length, tracks));
            }
            case 19: return new ColorInfo(
                    bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1),
                    bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1),
                    bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1),
                    bundle.getByteArray(ColorInfo.FIELD_HDR_INFO));
            default: {
                int frameWidth = bundle.getInt(VideoSize.FIELD_WIDTH, 0);
                int frameHeight = bundle.getInt(VideoSize.FIELD_HEIGHT, 0);
                int frameRotationDegrees = bundle.getInt(VideoSize.FIELD_ROTATION_DEGREES, 0);
                float pixelWidthHeightRatio = bundle.getFloat(VideoSize.FIELD_PIXEL_RATIO, 1.0F);
                return new VideoSize(
                        pixelWidthHeightRatio, frameWidth, frameHeight, frameRotationDegrees);
            }
        }
    }

    @Override
    public int getScore(Object mediaCodecInfo) {
        int kind = this.kind;
        CodecInfo codecInfo = (CodecInfo) mediaCodecInfo;
        switch (kind) {
            case 3: {
                Pattern C4_BLOCK_INPUT_FRAME_BUFFER_SIZE_PATTERN = CodecUtil.NAME_PATTERN;
                String name = codecInfo.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
                        : 1;
            }
            default: {
                Pattern C4_BLOCK_INPUT_FRAME_BUFFER_SIZE_PATTERN = CodecUtil.NAME_PATTERN;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }
}
