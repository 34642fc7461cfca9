/*
 * Immutable value object with ten fields: two Timeline/MediaPeriodId pairs, each with an
 * associated long and int, plus two further long times. equals and hashCode both cover all ten
 * fields, so two instances built from equal arguments compare equal and have the same hash.
 */
package player.session;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.common.base.Objects;

import java.util.Arrays;

public final class PositionState {

    /**
     * Stores each argument unchanged, in the same order as the field declarations; it does no
     * validation or copying.
     */
    public PositionState(long positionUs, Timeline startValue, int index, MediaPeriodId value, long durationUs, Timeline endValue, int count, MediaPeriodId target, long startTime, long endTime) {

        this.positionUs = positionUs;
        this.startValue = startValue;
        this.index = index;
        this.value = value;
        this.durationUs = durationUs;
        this.endValue = endValue;
        this.count = count;
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long positionUs;
    public final Timeline startValue;
    public final int index;
    public final MediaPeriodId value;
    public final long durationUs;
    public final Timeline endValue;
    public final int count;
    public final MediaPeriodId target;
    public final long startTime;
    public final long endTime;

    /**
     * Primitive fields are compared with ==, and the timelines and period ids with Objects.equal,
     * which treats two nulls as equal and a single null as unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        PositionState positionState = (PositionState) object;
        return positionUs == positionState.positionUs &&
                index == positionState.index &&
                durationUs == positionState.durationUs &&
                count == positionState.count &&
                startTime == positionState.startTime &&
                endTime == positionState.endTime &&
                Objects.equal(startValue, positionState.startValue) &&
                Objects.equal(value, positionState.value) &&
                Objects.equal(endValue, positionState.endValue) &&
                Objects.equal(target, positionState.target);
    }

    @Override
    public int hashCode() {
        // Boxes the ten fields in constructor order; Arrays.hashCode counts null elements as 0, so
        // null timelines or period ids are allowed.
        return Arrays.hashCode(new Object[]{positionUs, startValue, index, value, durationUs, endValue, count, target, startTime, endTime});
    }
}
