/*
 * Holds a Kotlin class, a Java reflection Type and an optional KType as one immutable value with
 * field-wise equality, hashing and a readable text form.
 */
package app.reflect;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class TypeInfo {
    public final KClass type;
    public final Type reifiedType;
    public final KType kotlinType;

    public TypeInfo(final Type reifiedType, final KClass type, final KType kotlinType) {
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equal = true;
        if (this != o) {
            if (o instanceof TypeInfo) {
                final TypeInfo typeInfo = (TypeInfo)o;
                // Equal only when all three fields match; type and reifiedType are compared first
                // and kotlinType last.
                if (Intrinsics.areEqual((Object)this.type, (Object)typeInfo.type) && Intrinsics.areEqual((Object)this.reifiedType, (Object)typeInfo.reifiedType)) {
                    if (Intrinsics.areEqual((Object)this.kotlinType, (Object)typeInfo.kotlinType)) {
                        return equal;
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // type and reifiedType are dereferenced directly, so both must be non-null to hash; a null
        // kotlinType counts as 0.
        final int hashCode = this.type.hashCode();
        final int hashCode2 = this.reifiedType.hashCode();
        final KType kotlinType = this.kotlinType;
        int hashCode3;
        if (kotlinType == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = kotlinType.hashCode();
        }
        // For hashes 1, 2 and a null kotlinType the result is (1*31+2)*31+0 = 1023.
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("TypeInfo(type=");
        append.append(this.type);
        append.append(", reifiedType=");
        append.append(this.reifiedType);
        append.append(", kotlinType=");
        append.append(this.kotlinType);
        append.append(')');
        return append.toString();
    }
}
