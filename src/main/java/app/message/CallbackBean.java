/*
 * Base type for callbacks sent from the TV to the phone, carrying the type string that tells them
 * apart. Its serializer is built lazily.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

/** What the TV tells the phone: a "supported" flag (SupportedCallback) or another callback (OtherCallback). */
@Serializable
public abstract class CallbackBean {
    public static final CallbackBeanCompanion Companion = new CallbackBeanCompanion();
    /**
     * PUBLICATION mode lets two threads that ask at once both build the serializer, but only one
     * result is kept and returned from then on.
     */
    public static final Lazy cachedSerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CallbackBeanSerializerLazy.INSTANCE);
    public final String type;

    public CallbackBean(String type) {
        this.type = type;
    }

    /** The form with a defaults mask, which the subclasses' own constructors call with 0. */
    public CallbackBean(String type, int mask) {
        // The mask is ignored, and only type is stored.
        this(type);
    }
}
