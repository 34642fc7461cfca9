/*
 * Looks up string resources by name within one resource package, which is found from a fixed
 * resource id. The constructor needs that id to exist, while the static helper falls back to the
 * app's package name when it does not.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.internal.Preconditions;

public final class ResourceLookup {
    public final Resources resources;
    public final String packageName;

    /**
     * Throws Resources.NotFoundException if the fixed resource id is absent, whereas
     * packageNameOf falls back to the app's package name.
     */
    public ResourceLookup(Context context) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        this.packageName = resources.getResourcePackageName(2131951682);
    }

    public static String packageNameOf(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(2131951682);
        } catch (Resources.NotFoundException ignored) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public final String getStringResource(String str) {
        // getIdentifier returns 0 when no string resource of that name exists in the package, so
        // that case gives null instead of throwing from getString.
        int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
