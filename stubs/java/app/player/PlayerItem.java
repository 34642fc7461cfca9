// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a tracked item of its player.
package app.player;
public final class PlayerItem {
    public final ResultListener listener;

    public PlayerItem(ResultListener listener) {
        this.listener = listener;
    }
}
