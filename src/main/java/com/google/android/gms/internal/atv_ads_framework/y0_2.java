package com.google.android.gms.internal.atv_ads_framework;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzbz;
import com.google.ads.interactivemedia.v3.internal.zzfk;
import com.google.ads.interactivemedia.v3.internal.zzug;
import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.internal.ads.Yw;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import resources.ResourceListener;
import extractor.DataCallback;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import ts.TsState;
import ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import java.io.InputStream;
import media.playlist.PlaylistResolver;
import media.playlist.MasterPlaylist;
import media.playlist.MediaPlaylist;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.HandlerWrapper;
import startcodes.StartCodes;
import playback.Holder;
import playback.LoadTask;
import playback.EventTask;
import playback.DataTask;
import playback.ErrorTask;
import playback.WindowInfo;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import progress.ProgressTask;
import tasks.ResultTask;
import results.ResultPost;
import results.Result;
import androidx.core.provider.FontsContractCompat;
import grouped.LinkedEntry;
import grouped.Key;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import androidx.collection.ArrayMap;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pools;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import pools.Pool;
import decode.DecodeJob;
import decode.Options;
import decode.Strategy;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import runnables.RunnableTask;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import errors.ErrorListener;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.exoplayer2.offline.FilterableManifest;
import webbridge.BridgeContext;
import app.tasks.DispatchRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class y0_2 implements DrmSessionEventListener, DataFetcher.DataCallback, Downsampler.DecodeCallbacks, zzug, Factory, MediaSourceEventListener, ResourceListener, DataCallback, SectionPayloadReader, ParsingLoadable.Parser, PlaylistResolver {
    /**
     * The process-wide instance created lazily by N. Once set it is never replaced, so the Context
     * passed to N on later calls is ignored.
     */
    public static y0_2 K;

    /**
     * The first untyped slot, whose type depends on H. For example, it holds the EditText in mode
     * 1, the list head LinkedEntry in mode 12 and the 4-byte ParsableBitArray in mode 26.
     */
    public Object I;
    /**
     * The second untyped slot, with the same rule. For example, it holds the EmojiEditTextHelper
     * in mode 1, the key-to-entry HashMap in mode 12 and the reusable ParsableByteArray in mode
     * 25.
     */
    public Object J;
    /**
     * The mode number, set by every constructor. equals, hashCode and toString switch on it to
     * pick their behaviour.
     */
    public int H;

    public y0_2(int i) {
        this.H = i;

        switch (i) {
            case 12:
                this.I = new LinkedEntry(null);
                this.J = new HashMap();
                break;
            case 15:
                this.I = new AtomicReference();
                this.J = new ArrayMap(0);
                break;
            case 21:
                this.J = new HashMap();
                break;
            case 29:
                this.I = new HashMap();
                break;
        }
    }

    public y0_2(Handler handler, VideoRendererEventListener listenerHolder) {
        this.H = 23;
        this.I = handler;
        this.J = listenerHolder;
    }

    /**
     * Wraps the pool in a new ModelLoaderRegistry and delegates to the mode 13 constructor below.
     */
    public y0_2(Pools.Pool source) {
        this(new ModelLoaderRegistry(source));
    }

    public y0_2(ModelLoaderRegistry registry) {
        this.H = 13;
        this.J = new Pool(1);
        this.I = registry;
    }

    public y0_2(Context context, TransportFactory transport) {
        this.H = 0;

        // The getClass call throws on a null context before any slot is assigned.
        context.getClass();
        this.J = context;
        this.I = transport;
    }

    public y0_2(Object obj, int i, Object obj2) {
        this.H = i;
        this.I = obj;
        this.J = obj2;
    }

    /**
     * Stores obj in J and obj2 in I, the reverse of the constructor above.
     */
    public y0_2(Object obj, Object obj2, int i) {
        this.H = i;
        this.J = obj;
        this.I = obj2;
    }

    /**
     * Mode 4 holds either an Animator in J or, through the next constructor, an Animation in I,
     * and the other slot is always null.
     */
    public y0_2(Animator animator) {
        this.H = 4;
        this.I = null;
        this.J = animator;
    }

    public y0_2(Animation animation) {
        this.H = 4;
        this.I = animation;
        this.J = null;
    }

    public y0_2(EditText editText) {
        this.H = 1;

        this.I = editText;
        EmojiEditTextHelper helper = new EmojiEditTextHelper(editText, false);
        this.J = helper;
    }

    public y0_2(TimestampAdjuster timestampAdjuster) {
        this.H = 25;

        this.I = timestampAdjuster;
        this.J = new ParsableByteArray();
    }

    /**
     * The int argument is ignored, and construction is the same as the single-argument form.
     */
    public y0_2(TimestampAdjuster timestampAdjuster, int i) {
        this(timestampAdjuster);
    }

    public y0_2(TsState tsState) {
        this.H = 26;

        this.J = tsState;
        this.I = new ParsableBitArray(new byte[4]);
    }

    /**
     * Builds the single mode 0 instance under the class lock. It initialises the transport runtime
     * with the application Context before asking it for a factory bound to CCTDestination. Passing
     * the application Context keeps any shorter-lived Context out of the static K.
     */
    public static synchronized y0_2 N(Context context) {
        if (K == null) {
            TransportRuntime.initialize(context.getApplicationContext());
            TransportRuntime factory = TransportRuntime.getInstance();
            K = new y0_2(
                    context.getApplicationContext(),
                    factory.newFactory(CCTDestination.INSTANCE)
            );
        }
        return K;
    }

    public synchronized Map C() {
        if (((Map) this.J) == null) {
            this.J = Collections.unmodifiableMap(new HashMap((Map) this.I));
        }
        return (Map) this.J;
    }

    /**
     * Sets uri on the Intent in I, which changes that shared Intent for later calls too. It then
     * starts the Intent with the Bundle in J as the activity options.
     */
    public void E(Context context, Uri uri) {

        ((Intent) this.I).setData(uri);
        context.startActivity((Intent) this.I, (Bundle) this.J);
    }

    /**
     * Reads emojiCompatEnabled from the AppCompatTextView attributes, using i as the default style
     * attribute. An absent attribute leaves the value at true, and the result is applied to the
     * helper in J.
     */
    public void F(AttributeSet attributeSet, int i) {
        Context context = ((EditText) this.I).getContext();
        boolean enabled = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // The finally block recycles the TypedArray even when reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        ((EmojiEditTextHelper) this.J).setEnabled(enabled);
    }

    /**
     * Returns a NumberKeyListener unchanged. Any other listener is handed to the emoji helper,
     * which may return a wrapped listener.
     */
    public KeyListener A(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            keyListener = ((EmojiEditTextHelper) this.J).getKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * A null connection yields null without touching the helper, apart from a null check on it.
     * Otherwise the helper wraps the connection using editorInfo.
     */
    public InputConnection G(InputConnection inputConnection, EditorInfo editorInfo) {
        if (inputConnection == null) {
            ((EmojiEditTextHelper) this.J).getClass();
            return null;
        }
        EmojiEditTextHelper accessibilityHelper = (EmojiEditTextHelper) this.J;
        InputConnection wrapInputConnection = accessibilityHelper.onCreateInputConnection(inputConnection, editorInfo);
        return wrapInputConnection;
    }

    /**
     * Hides the WebView in I. The value 4 is View.INVISIBLE, so the view keeps its layout space.
     */
    public void O() {
        ((WebView) this.I).setVisibility(4);
    }

    public void I(Result result) {
        int code = result.code;
        if (code == 0) {
            FontsContractCompat.FontRequestCallback callbacks = (FontsContractCompat.FontRequestCallback) this.I;
            Handler handler = (Handler) this.J;
            handler.post(new ResultPost(this, callbacks, result.value, 0));
            return;
        }
        FontsContractCompat.FontRequestCallback callbacks2 = (FontsContractCompat.FontRequestCallback) this.I;
        Handler handler2 = (Handler) this.J;
        handler2.post(new ResultTask(this, callbacks2, code, 5));
    }

    public void P(N0_2 message) {
        T_2 builder = Yw.i1((Context) this.J);
        builder.c();
        c_2.o((c_2) builder.I, message);
        Q((c_2) builder.a());
    }

    /**
     * Gets a transport named TV_ADS_LIB from the factory in I, with proto encoding and e0_2.H as
     * the transformer. It then schedules message as an event, and failures go to an ErrorListener
     * built with 4 instead of being thrown here.
     */
    public void Q(c_2 message) {
        TransportFactory transportBuilder = (TransportFactory) this.I;
        Encoding encoding = Encoding.of("proto");
        e0_2 transformer = e0_2.H;
        TransportFactory transport = transportBuilder;
        transport.getTransport("TV_ADS_LIB", c_2.class, encoding, transformer).schedule(Event.ofData(message), new ErrorListener(4));
    }

    /**
     * Posts a task carrying the counters to the Handler in I. When no Handler is set, nothing is
     * posted.
     */
    public void v(DecoderCounters lock) {
        synchronized (lock) {
        }
        Object handler = this.I;
        if ((Handler) handler != null) {
            ((Handler) handler).post(new RunnableTask(this, lock, 1));
        }
    }

    @Override
    public boolean equals(Object o) {

        // Only mode 7 compares contents: both slots are checked with null-aware equality. Every
        // other mode falls back to identity.
        switch (this.H) {
            case 7:
                if (!(o instanceof y0_2)) {
                    return false;
                }
                y0_2 pair = (y0_2) o;
                Object obj = this.I;
                pair.getClass();
                if (!ObjectsCompat.equals(pair.I, obj)) {
                    return false;
                }
                Object obj2 = this.J;
                pair.getClass();
                if (!ObjectsCompat.equals(pair.J, obj2)) {
                    return false;
                }
                return true;


            default:
                return super.equals(o);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The unchecked cast lets any Throwable be thrown without a throws clause. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(th)" so that the
        // path visibly ends.
        throw (T) th;
    }

    /**
     * Maps an event from child window i onto the window held in I. A null period id gives the pair
     * (windowIndex + i, null). Otherwise the id must match a tracked period by
     * windowSequenceNumber, and null is returned when none matches, so the event is dropped.
     * Example: windowIndex 2 and i 1 give window 3.
     */
    public Pair z(int i, MediaPeriodId mediaPeriodId) {
        MediaPeriodId mediaPeriodId2 = null;
        if (mediaPeriodId != null) {
            WindowInfo mediaPeriodInfo = (WindowInfo) this.I;
            int i2 = 0;
            while (true) {
                if (i2 >= mediaPeriodInfo.mediaPeriodIds.size()) {
                    break;
                } else if (((MediaPeriodId) mediaPeriodInfo.mediaPeriodIds.get(i2)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object create = Pair.create(mediaPeriodInfo.periodUid, mediaPeriodId.periodUid);
                    mediaPeriodId2 = mediaPeriodId.copyWithPeriodUid(create);
                    break;
                } else {
                    i2++;
                }
            }
            if (mediaPeriodId2 == null) {
                return null;
            }
        }
        return Pair.create(((WindowInfo) this.I).windowIndex + i, mediaPeriodId2);
    }

    @Override
    public int hashCode() {
        // Mode 7 XORs the two slot hashes, using 0 for null, so values that are equal under equals
        // hash alike. Note that (a, b) and (b, a) get the same hash.
        switch (this.H) {
            case 7:
                Object obj = this.I;
                int i = 0;
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.J;
                if (obj2 != null) {
                    i = obj2.hashCode();
                }
                return hashCode ^ i;


            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb;
        boolean with = false;
        switch (this.H) {
            case 7:
                return "Pair{" + this.I + " " + this.J + "}";


            case 12:
                sb = new StringBuilder("GroupedLinkedMap( ");

                LinkedEntry entry = ((LinkedEntry) this.I).next;
                while (!entry.equals((LinkedEntry) this.I)) {
                    with = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                }
                if (with) {
                    // Drops the trailing ", " left by the last entry, but only when at least one
                    // entry was printed.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();


            default:
                return super.toString();
        }
    }

    /**
     * Wraps the inner resolver's parser in a new mode 27 instance that shares the list in J, so
     * every parse result passes through parse below.
     */
    @Override
    public ParsingLoadable.Parser resolve(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist) {
        return new y0_2(
                ((PlaylistResolver) this.I).resolve(
                        masterPlaylist,
                        mediaPlaylist
                ),
                27,
                (List) this.J
        );
    }

    /**
     * Uses the same wrapping as resolve, applied to the inner loader's parser.
     */
    @Override
    public ParsingLoadable.Parser getLoader() {
        return new y0_2(
                ((PlaylistResolver) this.I).getLoader(),
                27,
                (List) this.J
        );
    }

    @Override
    public void g(Object response) {

        zzbz nativeResponse = (zzbz) response;

        com.google.ads.interactivemedia.v3.impl.JavaScriptMessage message = new com.google.ads.interactivemedia.v3.impl.JavaScriptMessage(
                JavaScriptMessage$MsgChannel.nativeXhr,
                JavaScriptMessage$MsgType.nativeResponse,
                (String) this.I,
                nativeResponse
        );
        com.google.ads.interactivemedia.v3.impl.JavaScriptSenderImpl sender = (com.google.ads.interactivemedia.v3.impl.JavaScriptSenderImpl) ((com.google.ads.interactivemedia.v3.impl.JavaScriptSender) ((BridgeContext) this.J).sender);
        sender.send(message);

    }

    @Override
    public void i(Throwable th) {
        // The failure is only logged, and no reply is sent from here.
        zzfk.b("Failure to make Native-layer network request", th);
    }

    /**
     * Reports the failure only if the job is still waiting on this same LoadData. A late failure
     * from a fetcher the job has already moved past is ignored by the identity check.
     */
    @Override
    public void onLoadFailed(Exception exception) {
        DecodeJob decodeJob = (DecodeJob) this.J;
        LoadData loadData = (LoadData) this.I;
        LoadData currentLoadData = decodeJob.currentLoadData;
        if (currentLoadData != null && currentLoadData == loadData) {
            DecodeJob decodeJob2 = (DecodeJob) this.J;
            LoadData loadData2 = (LoadData) this.I;
            com.bumptech.glide.load.Key callbacks = decodeJob2.callbacks;
            DataFetcher dataSource = loadData2.fetcher;
            DataSource type = dataSource.getDataSource();
            decodeJob2.listener.onLoadFailed(callbacks, exception, dataSource, type);
        }
    }


    /**
     * Nothing is set up here, because consume writes straight into the shared TsState.
     */
    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput trackFormat, TrackIdGenerator pesInfo) {
    }

    /**
     * Ignored unless this LoadData is still the job's current one. Non-null data may be stored on
     * the job with onResult signalled instead of decoding, depending on the strategy kind and the
     * data source. In all other cases, including null data, onDecoded receives the source key, the
     * data and the fetcher.
     */
    @Override
    public void onDataReady(Object obj) {
        DecodeJob decodeJob = (DecodeJob) this.J;
        LoadData loadData = (LoadData) this.I;
        LoadData currentLoadData = decodeJob.currentLoadData;
        if (currentLoadData != null && currentLoadData == loadData) {
            DecodeJob decodeJob2 = (DecodeJob) this.J;
            LoadData loadData2 = (LoadData) this.I;
            Options cacheStrategy = decodeJob2.key.options;
            if (obj != null) {
                DataSource type = loadData2.fetcher.getDataSource();
                // Kind 1 never stores the data. Kind 2 stores it unless it came from
                // DATA_DISK_CACHE or MEMORY_CACHE. Any other kind stores it only for REMOTE data.
                // For example, kind 2 with REMOTE data is stored, while kind 2 with MEMORY_CACHE
                // data goes to onDecoded.
                switch (((Strategy) cacheStrategy).kind) {
                    case 1:
                        break;
                    case 2:
                        if (type != DataSource.DATA_DISK_CACHE && type != DataSource.MEMORY_CACHE) {
                            decodeJob2.result = obj;
                            decodeJob2.listener.onResult();
                            return;
                        }
                        break;
                    default:
                        if (type == DataSource.REMOTE) {
                            decodeJob2.result = obj;
                            decodeJob2.listener.onResult();
                            return;
                        }
                        break;
                }
            }
            com.bumptech.glide.load.Key key = loadData2.sourceKey;
            DataFetcher fetcher = loadData2.fetcher;
            DataSource type2 = fetcher.getDataSource();
            com.bumptech.glide.load.Key callbacks = decodeJob2.callbacks;
            decodeJob2.listener.onDecoded(key, obj, fetcher, type2, callbacks);
        }
    }

    /**
     * Reads a table section that must start with a 0 byte, followed by a byte with its top bit
     * set, then skips 6 more bytes. The rest is read as 4-byte entries: a 16-bit number, 3 skipped
     * bits and a 13-bit id. Entries with number 0 are passed over. Any other entry registers a
     * section reader for its id, unless one already exists, and increments pidCount.
     */
    @Override
    public void consume(ParsableByteArray parsableByteArray) {
        if (parsableByteArray.readUnsignedByte() == 0) {
            if ((parsableByteArray.readUnsignedByte() & 128) != 0) {
                parsableByteArray.skipBytes(6);
                // Integer division drops any trailing partial entry. For example, 13 bytes left
                // gives 3 entries and leaves 1 byte unread.
                int bytesLeft = parsableByteArray.bytesLeft() / 4;
                for (int i = 0; i < bytesLeft; i++) {
                    ParsableBitArray parsableBitArray = (ParsableBitArray) this.I;
                    // Each entry is copied into the 4-byte array and read from bit 0 again, so the
                    // bit reader is reused without reallocation.
                    parsableByteArray.readBytes(parsableBitArray.data, 0, 4);
                    parsableBitArray.setPosition(0);
                    int bits = ((ParsableBitArray) this.I).readBits(16);
                    ((ParsableBitArray) this.I).skipBits(3);
                    if (bits == 0) {
                        ((ParsableBitArray) this.I).skipBits(13);
                    } else {
                        int bits2 = ((ParsableBitArray) this.I).readBits(13);
                        // The existence check keeps a repeated table from replacing live readers
                        // or counting an id twice.
                        if (((TsState) this.J).payloadReaders.get(bits2) == null) {
                            TsState mediaExtractor = (TsState) this.J;
                            mediaExtractor.payloadReaders.put(bits2, new com.google.android.exoplayer2.extractor.ts.SectionReader(new SectionReader(mediaExtractor, bits2)));
                            ((TsState) this.J).pidCount++;
                        }
                    }
                }
                // Unless the mode is 2, the reader under key 0 is removed after the table has been
                // read.
                if (((TsState) this.J).mode != 2) {
                    ((TsState) this.J).payloadReaders.remove(0);
                }
            }
        }
    }

    /**
     * The DRM and load callbacks below share one shape: remap through z, drop the event when z
     * returns null, otherwise post a task to the Holder's dispatcher so listeners run on its
     * thread. The code passed to each task tells the events apart.
     */
    @Override
    public void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId, int i2) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            ProgressTask runnable = new ProgressTask(this, resolveWindow, i2, 2);
            dispatcher.post(runnable);
        }
    }

    // Scans up to 20000 bytes of the stream for pack timestamps around the target time.
    @Override
    public TimestampSearchResult c(ExtractorInput extractorInput, long j) throws IOException {
        // The search window starts at the current read position, and the results add offsets to
        // that position.
        long position = extractorInput.getPosition();
        // Caps the window at 20000 bytes or at whatever is left. For example, position 990000 in a
        // 1000000-byte stream reads 10000 bytes.
        int min = (int) Math.min(20000L, extractorInput.getLength() - position);
        ((ParsableByteArray) this.J).reset(min);
        extractorInput.readFully(((ParsableByteArray) this.J).getData(), 0, min);
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.J;
        int endOfLastPack = -1;
        int lastTimestampPosition = -1;
        // j3 holds the last adjusted timestamp at or below the target. The starting value, which
        // the reader also returns for an unreadable timestamp, means none has been seen yet.
        long j3 = -9223372036854775807L;
        while (parsableByteArray.bytesLeft() >= 4) {
            // Slides one byte at a time until a start code of 442 begins at the current position.
            if (StartCodes.read(parsableByteArray.getPosition(), parsableByteArray.getData()) != 442) {
                parsableByteArray.skipBytes(1);
                continue;
            }
            parsableByteArray.skipBytes(4);
            long readScrTimestamp = M2_2.c(parsableByteArray);
            if (readScrTimestamp != -9223372036854775807L) {
                long adjust = ((TimestampAdjuster) this.I).adjustTsTimestamp(readScrTimestamp);
                // This is the first timestamp past the target. If nothing earlier was seen, the
                // target lies before this window, so an overestimate is reported at the window
                // start. Otherwise the target lies between the previous pack and this one.
                if (adjust > j) {
                    if (j3 == -9223372036854775807L) {
                        return TimestampSearchResult.overestimatedResult(adjust, position);
                    }
                    return TimestampSearchResult.targetFoundResult(position + lastTimestampPosition);
                } else if (100000L + adjust > j) {
                    return TimestampSearchResult.targetFoundResult(position + parsableByteArray.getPosition());
                }
                // Remembers this pack's offset and timestamp as the best candidate below the
                // target before skipping the rest of the pack.
                lastTimestampPosition = parsableByteArray.getPosition();
                j3 = adjust;
            }
            int limit = parsableByteArray.limit();
            // Skip the rest of the pack; a truncated header jumps to the buffer limit.
            packDone:
            {
                toLimit:
                {
                    // Ten header bytes must remain: 9 are skipped, and the low 3 bits of the tenth
                    // give a count of further bytes to skip.
                    if (parsableByteArray.bytesLeft() < 10) {
                        break toLimit;
                    }
                    parsableByteArray.skipBytes(9);
                    int readUnsignedByte = parsableByteArray.readUnsignedByte() & 7;
                    if (parsableByteArray.bytesLeft() < readUnsignedByte) {
                        break toLimit;
                    }
                    parsableByteArray.skipBytes(readUnsignedByte);
                    if (parsableByteArray.bytesLeft() < 4) {
                        break toLimit;
                    }
                    // A block starting with code 443 is skipped using its 2-byte length.
                    if (StartCodes.read(parsableByteArray.getPosition(), parsableByteArray.getData()) == 443) {
                        parsableByteArray.skipBytes(4);
                        int readUnsignedShort = parsableByteArray.readUnsignedShort();
                        if (parsableByteArray.bytesLeft() < readUnsignedShort) {
                            break toLimit;
                        }
                        parsableByteArray.skipBytes(readUnsignedShort);
                    }
                    // Skips packets whose code has upper three bytes equal to 1 and is neither 442
                    // nor 441. Each 2-byte length is clamped to the buffer limit, so a bad length
                    // cannot move past the data.
                    while (parsableByteArray.bytesLeft() >= 4) {
                        int read = StartCodes.read(parsableByteArray.getPosition(), parsableByteArray.getData());
                        if (read == 442 || read == 441 || read >>> 8 != 1) {
                            break packDone;
                        }
                        parsableByteArray.skipBytes(4);
                        if (parsableByteArray.bytesLeft() < 2) {
                            break toLimit;
                        }
                        int packetLength = parsableByteArray.readUnsignedShort();
                        parsableByteArray.setPosition(Math.min(parsableByteArray.limit(), parsableByteArray.getPosition() + packetLength));
                    }
                    break packDone;
                }
                // Any truncated header jumps to the limit, which also ends the outer scan.
                parsableByteArray.setPosition(limit);
            }
            // Updated after each pack. When the window ends below the target, this end offset
            // becomes the underestimate position.
            endOfLastPack = parsableByteArray.getPosition();
        }
        // With no timestamp found anywhere in the window, the caller is told there is none in
        // range.
        if (j3 != -9223372036854775807L) {
            return TimestampSearchResult.underestimatedResult(j3, position + endOfLastPack);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public void t() {
        // Resets the scratch buffer to an empty array, dropping the window that c allocated.
        ParsableByteArray parsableBytes = (ParsableByteArray) this.J;
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        parsableBytes.getClass();
        parsableBytes.reset(empty);
    }

    @Override
    public void onObtainBounds() {
        RecyclableBufferedInputStream defaultByteQueue = (RecyclableBufferedInputStream) this.I;
        defaultByteQueue.fixMarkLimit();
    }

    /**
     * The exception and the canceled flag z are carried into the posted ErrorTask unchanged, and
     * nothing is thrown here.
     */
    @Override
    public void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            ErrorTask runnable = new ErrorTask(this, resolveWindow, loadEventInfo, mediaLoadData, iOException, z, 0);
            dispatcher.post(runnable);
        }
    }

    /**
     * The LoadTask codes are 1 here, 0 for onLoadCompleted and 2 for onLoadStarted.
     */
    @Override
    public void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            LoadTask runnable = new LoadTask(this, resolveWindow, loadEventInfo, mediaLoadData, 1);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            LoadTask runnable = new LoadTask(this, resolveWindow, loadEventInfo, mediaLoadData, 0);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onDrmSessionManagerError(int i, MediaPeriodId mediaPeriodId, Exception exception) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            // DispatchRunnable gets code 6 and carries the exception to the dispatcher thread.
            DispatchRunnable runnable = new DispatchRunnable(this, resolveWindow, exception, 6);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            LoadTask runnable = new LoadTask(this, resolveWindow, loadEventInfo, mediaLoadData, 2);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onDrmSessionReleased(int i, MediaPeriodId mediaPeriodId) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            // The EventTask codes are 3 here, 1 for keys restored, 2 for keys removed and 0 for
            // keys loaded.
            EventTask runnable = new EventTask(this, resolveWindow, 3);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onDrmKeysRestored(int i, MediaPeriodId mediaPeriodId) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            EventTask runnable = new EventTask(this, resolveWindow, 1);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            // The DataTask codes are 0 here and 1 for onDownstreamFormatChanged.
            DataTask runnable = new DataTask(this, resolveWindow, mediaLoadData, 0);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            DataTask runnable = new DataTask(this, resolveWindow, mediaLoadData, 1);
            dispatcher.post(runnable);
        }
    }

    @Override
    public void onDrmKeysRemoved(int i, MediaPeriodId mediaPeriodId) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            EventTask runnable = new EventTask(this, resolveWindow, 2);
            dispatcher.post(runnable);
        }
    }

    /**
     * If the stream in J recorded an IOException while decoding, the decoded bitmap is put back
     * into the pool for reuse. The exception is then rethrown, because this callback declares no
     * checked exceptions.
     */
    @Override
    public void onDecodeComplete(BitmapPool imageCallback, Bitmap bitmap) {
        try {
            IOException iOException = ((ExceptionPassthroughInputStream) this.J).getException();
            if (iOException != null) {
                if (bitmap != null) {
                    imageCallback.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Adds obj under key. A new key gets an entry spliced in just before head I, the end that M
     * scans first. An existing key keeps its place, and the passed key has offer called on it
     * because the map keeps the first key it stored. Values stack in a list, so the last one added
     * is taken first.
     */
    public void J(Key key, Object obj) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.J).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // The entry is linked to itself first, then spliced between the head's prev and the
            // head.
            entry.next = entry;
            entry.prev = entry;
            entry.prev = ((LinkedEntry) this.I).prev;
            entry.next = (LinkedEntry) this.I;
            ((LinkedEntry) this.I).prev = entry;
            entry.prev.next = entry;
            ((Map) this.J).put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    /**
     * Walks from the head's prev back toward the head and returns the last value of the first
     * entry that has one. Each empty entry passed on the way is unlinked, removed from J and has
     * offer called on its key, so evicting also prunes empty groups. Returns null when every group
     * is empty.
     */
    public Object M() {
        for (LinkedEntry entry = ((LinkedEntry) this.I).prev; !entry.equals((LinkedEntry) this.I); entry = entry.prev) {
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            Object remove = size > 0 ? entry.values.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            Object entryKey = entry.key;
            ((Map) this.J).remove(entryKey);
            ((Key) entryKey).offer();
        }
        return null;
    }

    /**
     * Fetches a value for key, creating an entry when the key is absent. The entry is moved to
     * just after head I, so recently requested groups sit furthest from where M starts. Returns
     * the last value, or null when there is none.
     */
    public Object w(Key key) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.J).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) this.J).put(key, entry);
        } else {
            key.offer();
        }
        // The entry is unlinked from its current spot before being reinserted after the head, so
        // it is never in the ring twice.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.next = ((LinkedEntry) this.I).next;
        entry.prev = (LinkedEntry) this.I;
        ((LinkedEntry) this.I).next = entry;
        entry.next.prev = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            return entry.values.remove(size - 1);
        }
        return null;
    }

    @Override
    public void k() {
        ((RecyclableBufferedInputStream) this.I).release();
    }

    @Override
    public void onDrmKeysLoaded(int i, MediaPeriodId mediaPeriodId) {
        Pair resolveWindow = z(i, mediaPeriodId);
        if (resolveWindow != null) {
            HandlerWrapper dispatcher = (HandlerWrapper) ((Holder) this.J).dispatcher;
            EventTask runnable = new EventTask(this, resolveWindow, 0);
            dispatcher.post(runnable);
        }
    }

    /**
     * Each call pulls a fresh Context and the second dependency from the two providers and builds
     * a new registry, so nothing is cached here.
     */
    @Override
    public Object get() {
        return MetadataBackendRegistry_Factory.newInstance(
                (Context) ((Provider) this.I).get(),
                ((Provider) this.J).get()
        );
    }

    /**
     * Parses with the inner parser in I. A non-empty list in J returns a copy of the manifest
     * filtered by that list, while a null or empty list keeps the full manifest.
     */
    @Override
    public Object parse(Uri uri, InputStream options) throws IOException {
        FilterableManifest result = (FilterableManifest) ((ParsingLoadable.Parser) this.I).parse(
                uri,
                options
        );

        List list = (List) this.J;

        if (list != null && !list.isEmpty()) {
            return result.copy((List) this.J);
        }

        return result;
    }

    /**
     * Returns a new list of the data classes the registry reports for cls, so callers can change
     * it without touching the registry.
     */
    public synchronized ArrayList x(Class cls) {
        return new ArrayList(((ModelLoaderRegistry) this.I).getDataClasses(cls));
    }

    /**
     * Stores list under a key made from the three classes. The lock on the map is needed because
     * ArrayMap is not thread-safe.
     */
    public void L(Class firstClass, Class secondClass, Class thirdClass, List list) {
        synchronized ((ArrayMap) this.J) {
            ((ArrayMap) this.J).put(new MultiClassKey(firstClass, secondClass, thirdClass), list);
        }
    }
}
