// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its player as the SDK keeps it.
package app.player;
public interface Player extends AdPlayer {
}
