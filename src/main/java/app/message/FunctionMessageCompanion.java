/*
 * Gives FunctionMessage's companion access to its single serializer instance.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class FunctionMessageCompanion {
    public final KSerializer serializer() {
        return FunctionMessageSerializer.INSTANCE;
    }
}
