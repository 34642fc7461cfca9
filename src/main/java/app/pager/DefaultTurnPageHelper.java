package app.pager;

import app.turnpage.TurnPageHelper;

/** The page turning the mouse cursor uses: the web view's own scrolling. */
public final class DefaultTurnPageHelper implements TurnPageHelper {
}
