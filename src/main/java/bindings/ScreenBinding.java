package bindings;
/** A screen's binding, as the live-TV screen returns it. */
public interface ScreenBinding extends viewbinding.ViewBinding {
}
