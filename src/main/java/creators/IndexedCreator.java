/*
 * Builds Parcelables for the kind chosen at construction. Only kind 19 is handled: it reads an
 * HlsTrackMetadata from the parcel and makes arrays of that type.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import hls.HlsTrackMetadata;

/**
 * Parcelable creators merged into one class, picked by kind: 19 reads an HlsTrackMetadata.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 19:
                return new HlsTrackMetadata(parcel);
            default:
                // Any other kind throws, in both methods, rather than returning null.
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new HlsTrackMetadata[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
