/*
 * Five fixed constants; a ConfigEntry holds one of them as its category.
 */
package detect;

/** What an in-app ad SDK error is about. */
public enum Category {
    FILE, SYSTEM, PROPERTY, BUILD, PACKAGE
}
