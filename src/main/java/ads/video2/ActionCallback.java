/*
 * Lets a lambda written as run serve as an Action.
 */
package ads.video2;

/** An Action written as run(). */
public interface ActionCallback extends Action {
    void run();

    @Override
    default void perform() {
        run();
    }
}
