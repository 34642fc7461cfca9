/*
 * Holds a message with float x and y values and an int event beside the inherited type. It rejects
 * missing fields at construction and is compared by x, y and event.
 */
package app.message;

import kotlinx.serialization.Serializable;

@Serializable
public final class MouseMessage extends Message {
    public static final MouseMessageCompanion Companion = new MouseMessageCompanion();
    public final float x;
    public final float y;
    public final int event;

    /**
     * The mask needs all four bits: 1 for type, 2 for x, 4 for y and 8 for event; seen = 7 lacks
     * event, so 7 & 15 = 7 and it throws.
     */
    public MouseMessage(int seen, String type, float x, float y, int event) {
        super(type);
        // all four fields must have been decoded
        if (15 != (seen & 0xf)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, MouseMessageSerializer.descriptor);
            throw null;
        }
        this.x = x;
        this.y = y;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MouseMessage)) {
            return false;
        }
        MouseMessage other = (MouseMessage) o;
        float x = other.x;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values used in hashCode.
        if (Float.compare(this.x, x) != 0) {
            return false;
        }
        if (Float.compare(y, other.y) != 0) {
            return false;
        }
        return event == other.event;
    }

    @Override
    public final int hashCode() {
        // Combines as ((bits(x) * 31) + bits(y)) * 31 + event; for example x = y = 0.0f with event
        // = 2 gives 2.
        int result = Float.floatToIntBits(x) * 31;
        int combined = (Float.floatToIntBits(y) + result) * 31;
        return event + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Mouse(x=").append(x).append(", y=").append(y).append(", event=").append(event).append(')').toString();
    }
}
