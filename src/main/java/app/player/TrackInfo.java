/*
 * Describes a video track by title, width and height, with value equality and a readable toString.
 * TrackInfoSerializer writes it out and rebuilds it through the mask-taking constructor, which
 * refuses partial input. The Companion hands out that serializer.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TrackInfo {
    public static final TrackInfoCompanion Companion = new TrackInfoCompanion();
    public final int height;
    public final String title;
    public final int width;

    /** The title, under the name the quality list reads. */
    public final String getName() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackInfo)) {
            return false;
        }
        TrackInfo trackInfo = (TrackInfo) obj;
        // Intrinsics.areEqual compares titles null-safely, then width and height must match
        // exactly.
        if (Intrinsics.areEqual(this.title, trackInfo.title) && this.width == trackInfo.width && this.height == trackInfo.height) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with title hash h, 1920 and 1080 give (h * 31 + 1920) * 31 + 1080, with int
        // overflow wrapping around.
        return (((this.title.hashCode() * 31) + this.width) * 31) + this.height;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TrackInfo(title=");
        sb.append(this.title);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(")").toString();
    }

    // The three low bits of the mask tell which fields were decoded.
    public TrackInfo(int readMask, String decodedTitle, int decodedWidth, int decodedHeight) {
        // Mask 7 is binary 111, so all three fields are present; for example, mask 5 lacks width,
        // and throwMissingFieldException reports that.
        if (7 == (readMask & 7)) {
            this.title = decodedTitle;
            this.width = decodedWidth;
            this.height = decodedHeight;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(readMask, 7, TrackInfoSerializer.descriptor);
        // throwMissingFieldException always throws, so this line is never reached and only closes
        // the branch.
        throw null;
    }

    public TrackInfo(String title, int width, int height) {
        this.title = title;
        this.width = width;
        this.height = height;
    }
}
