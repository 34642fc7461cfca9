// Stand-in for Kotlin's Ref.BooleanRef (element is value) under the name the R8 build gave it.
package kotlin.collections.toarray;
public final class BooleanHolder {
    public boolean value;
}
