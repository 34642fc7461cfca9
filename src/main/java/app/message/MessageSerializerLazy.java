/*
 * Builds, on first use, the polymorphic serializer for every message type the phone can send.
 * Adding a message type means adding its class and its serializer at the same position in both
 * arrays.
 */
package app.message;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Builds the polymorphic serializer for the phone's messages on demand: "key", "mouse", "text",
 * "search" and "function", told apart by the "type" each carries.
 */
public final class MessageSerializerLazy extends Lambda implements Function0 {
    /**
     * The arity is 0 because the lambda takes no arguments.
     */
    public static final MessageSerializerLazy INSTANCE = new MessageSerializerLazy(0);

    @Override
    public final Object invoke() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(Message.class);
        // Parallel arrays: subclass i is decoded by serializer i.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(KeyMessage.class), Reflection.getOrCreateKotlinClass(MouseMessage.class), Reflection.getOrCreateKotlinClass(TextMessage.class), Reflection.getOrCreateKotlinClass(SearchMessage.class), Reflection.getOrCreateKotlinClass(FunctionMessage.class)};
        // Index i in this array must belong to the class at index i in the array above. A shift in
        // either array would decode messages as the wrong class.
        KSerializer[] subclassSerializers = {KeyMessageSerializer.INSTANCE, MouseMessageSerializer.INSTANCE, TextMessageSerializer.INSTANCE, SearchMessageSerializer.INSTANCE, FunctionMessageSerializer.INSTANCE};
        // "app.message.Message" is the serial name of the sealed base type, and no annotations are
        // attached.
        return new SealedClassSerializer("app.message.Message", baseClass, subclasses, subclassSerializers, new Annotation[0]);
    }

    public MessageSerializerLazy(int arity) {
        super(arity);
    }
}
