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
     * Shared instance with every list and map empty and a null session key.
     */
    public static final MasterPlaylist EMPTY = new MasterPlaylist("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
    public final List audios;
    public final List closedCaptions;
    public final List images;
    public final List mediaUrls;
    public final Format sessionKey;
    public final List sessionKeys;
    public final List subtitles;
    public final List variants;
    public final Map variables;
    public final List renditionTags;

    /**
     * Lists are wrapped as unmodifiable views, not copied, so later changes to the caller's lists
     * still show through. list7 may be null.
     */
    public MasterPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, Format sessionKey, List list7, boolean z, Map map, List list8) {
        super(str, list, z);
        List list9;
        ArrayList arrayList = new ArrayList();
        // mediaUrls keeps first-seen order: variant URLs, then audio, subtitle, closed-caption and
        // image URLs, each listed once.
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = ((HlsMultivariantPlaylist.Variant) list2.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(list3, arrayList);
        addUniqueUris(list4, arrayList);
        addUniqueUris(list5, arrayList);
        addUniqueUris(list6, arrayList);
        this.mediaUrls = Collections.unmodifiableList(arrayList);
        this.variants = Collections.unmodifiableList(list2);
        this.audios = Collections.unmodifiableList(list3);
        this.subtitles = Collections.unmodifiableList(list4);
        this.closedCaptions = Collections.unmodifiableList(list5);
        this.images = Collections.unmodifiableList(list6);
        this.sessionKey = sessionKey;
        // A null session-key list stays null rather than becoming empty.
        if (list7 != null) {
            list9 = Collections.unmodifiableList(list7);
        } else {
            list9 = null;
        }
        this.sessionKeys = list9;
        this.variables = Collections.unmodifiableMap(map);
        this.renditionTags = Collections.unmodifiableList(list8);
    }

    /**
     * Appends each non-null URL not already present. The linear contains check makes this
     * quadratic in the URL count.
     */
    public static void addUniqueUris(List list, ArrayList arrayList) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((PlaylistEntry) list.get(i)).url;
            if (uri != null && !arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Keeps the items whose index is named by a selection with this group index, in list order.
     * Each item is added at most once. Example: selections (0,2) and (0,0) on [a,b,c] give [a,c].
     */
    public static ArrayList selectByGroup(List list, int groupIndex, List list2) {
        ArrayList arrayList = new ArrayList(list2.size());
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            for (int i2 = 0; i2 < list2.size(); i2++) {
                StreamKey trackSelection = (StreamKey) list2.get(i2);
                if (trackSelection.groupIndex == groupIndex && trackSelection.streamIndex == i) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    /**
     * Groups 0, 1 and 2 select variants, subtitles and closed captions. Audio and image lists are
     * empty in the copy.
     */
    @Override
    public final MasterPlaylist copy(List list) {
        ArrayList selectByGroup = selectByGroup(this.variants, 0, list);
        List list2 = Collections.emptyList();
        ArrayList selectByGroup2 = selectByGroup(this.subtitles, 1, list);
        ArrayList selectByGroup3 = selectByGroup(this.closedCaptions, 2, list);
        List list5 = Collections.emptyList();
        return new MasterPlaylist(this.baseUri, this.tags, selectByGroup, list2, selectByGroup2, selectByGroup3, list5, this.sessionKey, this.sessionKeys, this.hasIndependentSegments, this.variables, this.renditionTags);
    }
}
