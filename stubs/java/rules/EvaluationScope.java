// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the scope a rule is evaluated in.
package rules;
import java.util.HashMap;

public final class EvaluationScope {
    public final HashMap<String, Object> values = new HashMap<>();
}
