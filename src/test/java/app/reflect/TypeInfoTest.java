/*
 * Checks that this TypeInfo, built with the Java class first, hashes like Ktor's TypeInfo with the
 * same parts, and that equality also compares the third, Kotlin type argument.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.junit.Test;

public class TypeInfoTest {
    @Test
    public void equalityAndHashTakeAllThreeTypesLikeKtors() {
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        TypeInfo bare = new TypeInfo(String.class, type, null);
        // Ktor's constructor takes the KClass first and the Java type second.
        assertEquals(new io.ktor.util.reflect.TypeInfo(type, String.class, null).hashCode(), bare.hashCode());
        assertEquals(bare, new TypeInfo(String.class, type, null));
        assertNotEquals(bare, new TypeInfo(String.class, type, Reflection.typeOf(String.class)));
    }
}
