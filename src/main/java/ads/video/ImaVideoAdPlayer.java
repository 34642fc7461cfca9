package ads.video;

/** The IMA ad player; for now only the ad URL it is given (ActionHandler's default case). */
public class ImaVideoAdPlayer {
    public String currentUrl;
}
