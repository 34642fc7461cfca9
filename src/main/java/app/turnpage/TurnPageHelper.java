package app.turnpage;

/** How the mouse cursor turns the page at the screen's edge. */
public interface TurnPageHelper {
}
