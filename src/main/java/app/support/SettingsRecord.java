/*
 * A parcelable record holding a type, two booleans and two counts, written as fields 1 to 5 of a
 * header-framed block. It is read back by the shared creator built with the code 21.
 */
package app.support;

import common.ParcelableCreatorFactory;

import util.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsRecord> CREATOR = new ParcelableCreatorFactory(21);
    public final boolean active;
    public final int type;
    public final int limit;
    public final int count;
    public final boolean enabled;

    public SettingsRecord(int type, boolean enabled, boolean active, int count, int limit) {
        this.type = type;
        this.enabled = enabled;
        this.active = active;
        this.count = count;
        this.limit = limit;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        int headerStart = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(type);
        CommonUtils.writeHeader(parcel, 2, 4);
        // Each boolean is written as an int, 1 for true and 0 for false, under its own four-byte
        // field header. The constructor's argument order is not the parcel order: limit comes last
        // in the parcel as field 5.
        parcel.writeInt(enabled ? 1 : 0);
        CommonUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(active ? 1 : 0);
        CommonUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(count);
        CommonUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(limit);
        CommonUtils.finishHeader(parcel, headerStart);
    }
}
