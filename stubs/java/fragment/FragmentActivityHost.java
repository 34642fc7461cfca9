// Stand-in for androidx FragmentActivity under the name the R8 build gave it, as a screen's host activity (the app's activities are ones).
package fragment;
public interface FragmentActivityHost {
}
