// Stand-in for play-services-basement's Preconditions under the name the R8 build gave it (notNull = checkNotNull).
package checks;
import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
