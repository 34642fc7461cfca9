// Stand-in for kotlin.random.Random.Default under the name the R8 build gave it.
package rng;
import kotlin.random.Random;

public final class RandomSource {
    public static final Random random = Random.Default;

    private RandomSource() {
    }
}
