/*
 * Two constants; a ConfigEntry records one of them as its scope.
 */
package detect;

/** Where an in-app ad SDK error comes from. */
public enum Scope {
    DEVICE, APP
}
