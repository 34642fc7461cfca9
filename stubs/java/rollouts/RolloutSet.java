// Stand-in for Firebase (not served here): Remote Config's RolloutsState.
package rollouts;
import java.util.Set;

public final class RolloutSet {
    public final Set rollouts;

    public RolloutSet(Set rollouts) {
        this.rollouts = rollouts;
    }
}
