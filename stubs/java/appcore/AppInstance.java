// Stand-in for Firebase (not served here): FirebaseApp under the name the R8 build gave it: its context and persistence key.
package appcore;
import android.content.Context;

public final class AppInstance {
    public final Context context;
    public final String name;
    private boolean deleted;

    public AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    public String getPersistenceKey() {
        // FirebaseApp Base64-encodes name and app id here, not name plus package.
        return name + "+" + context.getPackageName();
    }
}
