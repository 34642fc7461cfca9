/*
 * A mutable box holding one MouseManager reference, which MouseManager sets itself.
 */
package app.mouse;

public final class MouseManagerHolder {
    public MouseManager manager;
}
