package ads.video;

/** AdLoadListener as AdVideoController.load names it. */
public interface ErrorResult extends AdLoadListener {
}
