/*
 * Extends the SDK error with a Scope and a Category and passes the message and code to the parent;
 * both extra fields are fixed at construction and are not null-checked.
 */
package entries;

import detect.Category;
import detect.Scope;

/** An error of the in-app ad SDK: where it comes from, what it is about, its message and code. */
public final class ConfigEntry extends sdkerror.SdkAdError {
    public final Scope scope;
    public final Category category;

    public ConfigEntry(Scope scope, Category category, String message, int code) {
        super(message, code);
        this.scope = scope;
        this.category = category;
    }
}
