// Stand-in for Kotlin's Ref.ObjectRef (element is H) under the name the R8 build gave it.
package ref;
public final class ObjectHolder extends F7.s_2 {
}
