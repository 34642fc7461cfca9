// Stand-in for androidx.fragment's SpecialEffectsController animation info: complete runs what waits for the animation's end.
package app.fragments;
public final class AnimationState {
    private final Runnable onComplete;

    public AnimationState(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        onComplete.run();
    }
}
