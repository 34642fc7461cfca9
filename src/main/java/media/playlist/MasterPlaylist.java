/*
 * Holds a parsed multivariant HLS playlist: variant, audio, subtitle, caption and image lists,
 * session key data, variables and rendition tags, on top of the base URI and tags kept by
 * HlsPlaylist. The constructor wraps every list as unmodifiable and derives mediaUrls, the
 * distinct URIs across all renditions. copy builds a reduced playlist by filtering variants,
 * subtitles and captions with StreamKey selections. Because copy goes through the constructor, the
 * copy's mediaUrls is recomputed from the kept entries.
 */
package media.playlist;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MasterPlaylist extends HlsPlaylist {

    /**
     * Shared instance with every field empty and a null session key.
     */
    public static final MasterPlaylist EMPTY = new MasterPlaylist("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
    public final List audios;
    public final List closedCaptions;
    public final List images;
    /**
     * Distinct URIs in insertion order: variants first, then audio, subtitles, captions and
     * images.
     */
    public final List mediaUrls;
    public final Format sessionKey;
    public final List sessionKeys;
    public final List subtitles;
    public final List variants;
    public final Map variables;
    public final List renditionTags;

    /**
     * Lists are wrapped as unmodifiable views, not copied, so later changes to the caller's lists
     * still show through. sessionKeyList may be null.
     */
    public MasterPlaylist(String baseUriText, List tagList, List variantList, List audioList, List subtitleList, List captionList, List imageList, Format sessionKey, List sessionKeyList, boolean independentSegments, Map variableMap, List renditionTagList) {
        super(baseUriText, tagList, independentSegments);
        List sessionKeyView;
        ArrayList arrayList = new ArrayList();
        // Variant URLs are not null-checked; each distinct one, null included, is added once.
        for (int i = 0; i < variantList.size(); i++) {
            Uri uri = ((HlsMultivariantPlaylist.Variant) variantList.get(i)).url;
            // contains is a linear scan, so deduplication cost grows with the square of the URI
            // count.
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        // These lists must hold PlaylistEntry objects, or the cast in addUniqueUris throws.
        addUniqueUris(audioList, arrayList);
        addUniqueUris(subtitleList, arrayList);
        addUniqueUris(captionList, arrayList);
        addUniqueUris(imageList, arrayList);
        this.mediaUrls = Collections.unmodifiableList(arrayList);
        this.variants = Collections.unmodifiableList(variantList);
        this.audios = Collections.unmodifiableList(audioList);
        this.subtitles = Collections.unmodifiableList(subtitleList);
        this.closedCaptions = Collections.unmodifiableList(captionList);
        this.images = Collections.unmodifiableList(imageList);
        this.sessionKey = sessionKey;
        // A null sessionKeyList stays null rather than becoming empty.
        if (sessionKeyList != null) {
            sessionKeyView = Collections.unmodifiableList(sessionKeyList);
        } else {
            sessionKeyView = null;
        }
        this.sessionKeys = sessionKeyView;
        this.variables = Collections.unmodifiableMap(variableMap);
        this.renditionTags = Collections.unmodifiableList(renditionTagList);
    }

    /**
     * Appends each entry's URI to the accumulator when it is non-null and not already present,
     * leaving earlier URIs where they are.
     */
    public static void addUniqueUris(List entries, ArrayList arrayList) {
        for (int i = 0; i < entries.size(); i++) {
            Uri uri = ((PlaylistEntry) entries.get(i)).url;
            if (uri != null && !arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Keeps the items whose index is named by a selection with this group index, in their order.
     * Each item is added at most once. Example: selections (0,2) and (0,0) on [a,b,c] give [a,c].
     */
    public static ArrayList selectByGroup(List elements, int groupIndex, List keys) {
        // Capacity is only a size hint; the result can be shorter than keys, for example when keys
        // name other groups.
        ArrayList arrayList = new ArrayList(keys.size());
        for (int i = 0; i < elements.size(); i++) {
            Object obj = elements.get(i);
            for (int keyIndex = 0; keyIndex < keys.size(); keyIndex++) {
                StreamKey trackSelection = (StreamKey) keys.get(keyIndex);
                if (trackSelection.groupIndex == groupIndex && trackSelection.streamIndex == i) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override
    public final MasterPlaylist copy(List keys) {
        // Group index 0 selects variants, 1 subtitles and 2 captions; the audio and image lists
        // are always dropped.
        ArrayList variantSelection = selectByGroup(this.variants, 0, keys);
        List emptyAudios = Collections.emptyList();
        ArrayList subtitleSelection = selectByGroup(this.subtitles, 1, keys);
        ArrayList captionSelection = selectByGroup(this.closedCaptions, 2, keys);
        List emptyImages = Collections.emptyList();
        // Example: keys (0,1) and (2,0) keep only the second variant and the first caption, so the
        // copy's mediaUrls holds those two URIs when they differ and the caption URI is non-null.
        return new MasterPlaylist(this.baseUri, this.tags, variantSelection, emptyAudios, subtitleSelection, captionSelection, emptyImages, this.sessionKey, this.sessionKeys, this.hasIndependentSegments, this.variables, this.renditionTags);
    }
}
