// Stand-in for androidx.core's ActivityRecreator (its reflected members are private) under the name the R8 build gave it: a ActivityThread class, b mainThread field, c token field, d/e performStop methods, f requestRelaunchActivity, g main handler; the members not found stay null.
package D;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    public static final Class a = find("android.app.ActivityThread");
    public static final Field b = field(android.app.Activity.class, "mMainThread");
    public static final Field c = field(android.app.Activity.class, "mToken");
    /**
     * These are always null here, while androidx.core looks these methods up by reflection and
     * gets null only where the platform lacks them.
     */
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private f_2() {
    }

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(Class owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }
}
