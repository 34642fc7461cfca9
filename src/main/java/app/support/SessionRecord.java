/*
 * A parcelable record of one session's nine values, written as fields 1 to 9 of a single
 * header-framed block. Reading is done by the shared creator built with the code 18, so field
 * numbers and order here must match what that creator expects.
 */
package app.support;

import common.ParcelableCreatorFactory;

import util.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionRecord> CREATOR = new ParcelableCreatorFactory(18);
    public final String label;
    public final String title;
    public final int width;
    public final int height;
    public final int typeCode;
    public final int flags;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final int priority;

    /**
     * The parameter order differs from both the field declarations and the parcel field order, so
     * callers must follow this signature rather than the written layout.
     */
    public SessionRecord(int typeCode, int flags, int priority, long startTimeMillis, long endTimeMillis, String title, String label, int width, int height) {
        this.typeCode = typeCode;
        this.flags = flags;
        this.priority = priority;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.title = title;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // The start position returned here must be passed to finishHeader at the end. Int fields
        // are written with size 4 and the two times with size 8. The strings go through
        // writeString under their own field ids 6 and 7.
        int headerStart = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(typeCode);
        CommonUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(flags);
        CommonUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(priority);
        CommonUtils.writeHeader(parcel, 4, 8);
        parcel.writeLong(startTimeMillis);
        CommonUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(endTimeMillis);
        CommonUtils.writeString(parcel, 6, title);
        CommonUtils.writeString(parcel, 7, label);
        CommonUtils.writeHeader(parcel, 8, 4);
        parcel.writeInt(width);
        CommonUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(height);
        CommonUtils.finishHeader(parcel, headerStart);
    }
}
