// Stand-in for Kotlin's Ref.ObjectRef (element is H) under the name the R8 build gave it.
package refs;
public final class ValueRef extends F7.s_2 {
}
