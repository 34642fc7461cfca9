// Stand-in for play-services-basement's SafeParcelWriter helpers, whose field-header writer is private; the rest goes to SafeParcelWriter.
package util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class CommonUtils {
    private CommonUtils() {
    }

    // The object header id (20293) is the one SafeParcelWriter writes itself.
    public static int beginHeader(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        parcel.writeInt(size >= 0xFFFF ? fieldId | 0xFFFF0000 : fieldId | (size << 16));
        if (size >= 0xFFFF) {
            parcel.writeInt(size);
        }
    }

    public static void writeList(Parcel parcel, int fieldId, List<? extends Parcelable> list) {
        // Passes writeNull false, so a null list writes no field at all; writeString below does
        // the same.
        SafeParcelWriter.writeTypedList(parcel, fieldId, list, false);
    }

    public static void writeString(Parcel parcel, int fieldId, String value) {
        SafeParcelWriter.writeString(parcel, fieldId, value, false);
    }

    public static void finishHeader(Parcel parcel, int headerStart) {
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }

    /** Kotlin's Intrinsics.checkNotNullParameter, as the R8 build merged it here (name first). */
    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
