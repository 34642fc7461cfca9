/*
 * Holds an HLS track's group id, name and list of variant infos as a metadata entry that can be
 * written to a Parcel and read back. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: groupId, name, a count, then each variant. Both constructors keep an
 * unmodifiable copy of the variant list, so the entry cannot change after it is built. equals and
 * hashCode compare all three fields, and both treat null strings without failing.
 */
package hls;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadata implements Metadata.Entry {
    public static final Parcelable.Creator<HlsTrackMetadata> CREATOR =
    new creators.IndexedCreator(19);
    public final String groupId;
    public final String name;
    public final List variants;

    public HlsTrackMetadata(Parcel parcel) {
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        int count = parcel.readInt();
        // The count read here is the size written by writeToParcel, so it sizes the list exactly.
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            arrayList.add((HlsTrackMetadataEntry.VariantInfo) parcel.readParcelable(HlsTrackMetadataEntry.VariantInfo.class.getClassLoader()));
        }
        this.variants = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HlsTrackMetadata.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadata hlsTrackMetadata = (HlsTrackMetadata) obj;
        // TextUtils.equals treats two null strings as equal, so entries without a group or name
        // can still match.
        return !TextUtils.equals(this.groupId, hlsTrackMetadata.groupId) || !TextUtils.equals(this.name, hlsTrackMetadata.name) || !this.variants.equals(hlsTrackMetadata.variants) ? false : true;
    }

    @Override
    public final int hashCode() {
        String group = this.groupId;
        // The result is (groupHash*31 + nameHash)*31 + variantsHash, where a null string
        // contributes 0. For example, null group, null name and no variants give 0 + 1 = 1, since
        // an empty list hashes to 1.
        int hash = (group != null ? group.hashCode() : 0) * 31;
        String  trackName = this.name;
        return this.variants.hashCode() + ((hash + (trackName != null ? trackName.hashCode() : 0)) * 31);
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        // The entry wraps no other metadata format, so this method and getWrappedMetadataBytes
        // both return null.
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HlsTrackMetadataEntry");
        String  group = this.groupId;
        // The bracketed part appears only when groupId is non-null, and the name can then print as
        // "null".
        sb.append(group != null ? " [" + group + ", " + this.name + "]" : "");
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        List variantInfos = this.variants;
        int size = variantInfos.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeParcelable((Parcelable) variantInfos.get(index), 0);
        }
    }

    public HlsTrackMetadata(String group, String trackName, List variantInfos) {
        this.groupId = group;
        this.name = trackName;
        // The variants are copied before being wrapped, so later changes to the caller's list do
        // not reach this entry.
        this.variants = Collections.unmodifiableList(new ArrayList(variantInfos));
    }
}
