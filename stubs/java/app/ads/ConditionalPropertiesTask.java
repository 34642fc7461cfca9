// Stand-in for play-services-measurement-impl's get-conditional-user-properties task (obfuscated in the served library).
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
    private final MeasurementCore core;
    private final AtomicReference reference;
    private final String name;
    private final String prefix;

    public ConditionalPropertiesTask(MeasurementCore core, AtomicReference reference, String name, String prefix) {
        this.core = core;
        this.reference = reference;
        this.name = name;
        this.prefix = prefix;
    }

    @Override
    public void run() {
        List<Bundle> found = new ArrayList<>();
        synchronized (core) {
            for (Bundle property : core.conditionalProperties) {
                String propertyName = property.getString("name", "");
                if ((name == null || name.equals(propertyName)) && (prefix == null || propertyName.startsWith(prefix))) {
                    found.add(property);
                }
            }
        }
        synchronized (reference) {
            reference.set(found);
            reference.notify();
        }
    }
}
