// Stand-in for ktor's HeaderValue under the name the R8 build gave it (a = value, b = parameters).
package X6;
import java.util.List;

public final class i_2 {
    public final String a;
    public final List b;

    public i_2(String a, List b) {
        this.a = a;
        this.b = b;
    }
}
