// Stand-in for kotlin.random.Random's default instance type under the name the R8 build gave it (c = nextInt(until)).
package H7;
import kotlin.random.Random;

public final class c_2 {
    public int c(int until) {
        return Random.Default.nextInt(until);
    }
}
