// Stand-in for androidx LiveData/MutableLiveData under the name the R8 build gave it (e = observe, d = getValue, g = setValue), a MutableLiveData itself.
package androidx.lifecycle;
public class G_2<T> extends MutableLiveData<T> {
    public G_2() {
    }

    public G_2(T value) {
        super(value);
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final T d() {
        return getValue();
    }

    public final void g(T value) {
        setValue(value);
    }

    /** getValue, as the menu's icon task reads it. */
    public final T currentValue() {
        return getValue();
    }
}
