/*
 * Returns the CallbackBean serializer by casting the value held in CallbackBean.cachedSerializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class CallbackBeanCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CallbackBean.cachedSerializer.getValue();
    }
}
