/*
 * Holds a callback with a name string and an enable flag beside the type inherited from
 * CallbackBean. It is built either from a decode mask that rejects missing fields or directly from
 * name and enable.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SupportedCallback extends CallbackBean {
    public static final SupportedCallbackCompanion Companion = new SupportedCallbackCompanion();
    public final String name;
    public final boolean enable;

    /**
     * Bits 1, 2 and 4 of seen mark type, name and enable; seen = 3 lacks enable, so 3 & 7 = 3 and
     * it throws.
     */
    public SupportedCallback(int seen, String type, String name, boolean enable) {
        super(type);
        // all three fields must have been decoded
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SupportedCallbackSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.enable = enable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportedCallback)) {
            return false;
        }
        // Only name and enable are compared; the inherited type is ignored.
        SupportedCallback other = (SupportedCallback) o;
        String name = other.name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        return enable == other.enable;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode() * 31;
        int enable = this.enable ? 1 : 0;
        // Adds 1 when enable is true and 0 otherwise, so a name with hash h gives 31h + 1 or 31h.
        return result + (enable != 0 ? 1 : enable);
    }

    @Override
    public final String toString() {
        return "Supported(name=" + name + ", enable=" + enable + ")";
    }

    /**
     * No mask check runs here; the base receives "supported", which matches this class's serial
     * name.
     */
    public SupportedCallback(String name, boolean enable) {
        super("supported", 0);
        this.name = name;
        this.enable = enable;
    }
}
