// Stand-in for Kotlin's Ref.ObjectRef (element is H) under the name the R8 build gave it, which the code still uses.
package F7;
public class s_2 {
    public Object H;
}
