// Stand-in for Crashlytics (firebase-crashlytics is not served): the builder of a report's thread (I name, J importance, K frames) (g = build); a build without a name or frames throws.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class cA {
    public final int kind;
    public String I;
    public Object J;
    public List K;

    public cA(int kind) {
        this.kind = kind;
    }

    public Map<String, Object> g() {
        String missing = "";
        if (I == null) {
            missing = missing.concat(" name");
        }
        if (K == null) {
            missing = missing.concat(" frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        Map<String, Object> thread = new LinkedHashMap<>();
        thread.put("name", I);
        thread.put("importance", J);
        thread.put("frames", K);
        return thread;
    }
}
