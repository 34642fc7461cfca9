package ads.video;
/** What an IMA ad player reports to: its ad controller (ImaAdController). */
public interface PlayerListener {
}
