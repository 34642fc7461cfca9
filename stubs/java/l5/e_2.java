// Stand-in for firebase-components' ComponentRegistrarProcessor under the name the R8 build gave it (d = processRegistrar).
package l5;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public interface e_2 extends ComponentRegistrarProcessor {
    List d(ComponentRegistrar registrar);

    @Override
    @SuppressWarnings("unchecked")
    default List processRegistrar(ComponentRegistrar registrar) {
        return d(registrar);
    }
}
