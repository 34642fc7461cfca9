// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its ad player.
package app.player;
public interface AdPlayer {
}
