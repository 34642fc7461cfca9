// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a rule of the rule engine (d = evaluate on its arguments).
package com.google.android.gms.internal.measurement;
import java.util.List;

import rules.EvaluationScope;

public interface o_2 {
    n_2 d(EvaluationScope scope, List arguments);
}
