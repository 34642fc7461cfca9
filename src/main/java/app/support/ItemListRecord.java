/*
 * A parcelable record of a version number and a list. It is written as one header-framed block,
 * with field 1 holding the version as a four-byte int and field 2 holding the list. Reading is
 * left to the shared creator built with the code 17.
 */
package app.support;

import common.ParcelableCreatorFactory;

import util.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListRecord> CREATOR = new ParcelableCreatorFactory(17);
    public final int version;
    public List items;

    public ItemListRecord(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        int headerStart = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        CommonUtils.writeList(parcel, 2, items);
        CommonUtils.finishHeader(parcel, headerStart);
    }
}
