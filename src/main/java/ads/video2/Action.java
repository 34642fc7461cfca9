package ads.video2;

/** What runs once a video ad is over (or when none plays): the screen's next step. */
public interface Action {
    void perform();
}
