/*
 * Builds, when invoked, a sealed-class serializer over CallbackBean that picks between the
 * SupportedCallback and OtherCallback subclasses. INSTANCE is one shared zero-argument function
 * object, so it can be passed wherever a Function0 is expected.
 */
package app.message;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class CallbackBeanSerializerLazy extends Lambda implements Function0 {
    public static final CallbackBeanSerializerLazy INSTANCE = new CallbackBeanSerializerLazy(0);

    @Override
    public final Object invoke() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(CallbackBean.class);
        // The subclass array and the serializer array below are paired by position, so their
        // orders must match.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(SupportedCallback.class), Reflection.getOrCreateKotlinClass(OtherCallback.class)};
        KSerializer[] subclassSerializers = {SupportedCallbackSerializer.INSTANCE, OtherCallbackSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new SealedClassSerializer("com.joye.mobile.smart.bean.CallbackBean", baseClass, subclasses, subclassSerializers, annotations);
    }

    public CallbackBeanSerializerLazy(int arity) {
        super(arity);
    }
}
