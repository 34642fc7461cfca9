// Stand-in for Kotlin's Ref.IntRef (element is value) under the name the R8 build gave it.
package kotlin.collections.toarray;
public final class IntHolder {
    public int value;
}
