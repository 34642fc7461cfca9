package app.config;

/** The in-app ad SDK's base of its constant holders (AdServiceConstants); it has no members. */
public abstract class AdCallback {
}
