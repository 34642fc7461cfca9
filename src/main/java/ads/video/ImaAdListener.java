package ads.video;
/** An IMA ad player's controller, as ImaAdController implements it. */
public interface ImaAdListener extends PlayerListener {
}
