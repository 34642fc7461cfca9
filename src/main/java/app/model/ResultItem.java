/*
 * An immutable name and value pair; both fields are fixed at construction and never changed.
 */
package app.model;

/** An item the in-app ad SDK's store lists: its name and value. */
public final class ResultItem {
    public final String name;
    public final String value;

    public ResultItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
