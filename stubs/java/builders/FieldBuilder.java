// Stand-in for Crashlytics (firebase-crashlytics is not served): the builders of a rollout assignment (kind 27: first variant, second parameter key, third parameter value, fourth template version) and of a binary image (kind 25: first base address, second size, third name, fourth uuid) under the name the code gives them; a build without a required property throws.
package builders;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FieldBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public FieldBuilder(int kind) {
        this.kind = kind;
    }

    public Map<String, Object> buildRolloutAssignment() {
        return build("rolloutVariant", "parameterKey", "parameterValue", "templateVersion");
    }

    public Map<String, Object> buildBinaryImage() {
        // Crashlytics' BinaryImage builder leaves uuid optional; this build throws when fourth is
        // null, as for the other three.
        return build("baseAddress", "size", "name", "uuid");
    }

    private Map<String, Object> build(String... names) {
        Object[] values = {first, second, third, fourth};
        Map<String, Object> built = new LinkedHashMap<>();
        String missing = "";
        for (int i = 0; i < names.length; i++) {
            if (values[i] == null) {
                missing = missing.concat(" " + names[i]);
            }
            built.put(names[i], values[i]);
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return built;
    }
}
