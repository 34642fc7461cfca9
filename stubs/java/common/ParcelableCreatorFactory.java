// Stand-in for play-services-basement's safe-parcel creators (merged by kind): 17 ItemListRecord, 18 SessionRecord, 21 SettingsRecord.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.support.ItemListRecord;
import app.support.SessionRecord;
import app.support.SettingsRecord;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int[] ints = new int[9];
        long[] longs = new long[9];
        String[] strings = new String[9];
        Object list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 17 && field == 2) {
                list = SafeParcelReader.createTypedList(parcel, header, SessionRecord.CREATOR);
            } else if (kind == 18 && (field == 4 || field == 5)) {
                longs[field - 1] = SafeParcelReader.readLong(parcel, header);
            } else if (kind == 18 && (field == 6 || field == 7)) {
                strings[field - 1] = SafeParcelReader.createString(parcel, header);
            } else if (field >= 1 && field <= 9) {
                ints[field - 1] = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 17:
                return new ItemListRecord(ints[0], (java.util.List) list);
            case 18:
                return new SessionRecord(ints[0], ints[1], ints[2], longs[3], longs[4], strings[5], strings[6], ints[7], ints[8]);
            default:
                return new SettingsRecord(ints[0], ints[1] != 0, ints[2] != 0, ints[3], ints[4]);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 17:
                return new ItemListRecord[size];
            case 18:
                return new SessionRecord[size];
            default:
                return new SettingsRecord[size];
        }
    }
}
