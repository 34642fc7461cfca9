// Stand-in for play-services-measurement-impl's get-user-properties task (obfuscated): lists the core's properties, "_" names only when internal ones are asked for.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.MeasurementCore;
import app.ads.UserProperty;

public final class wL implements Runnable {
    private final MeasurementCore core;
    private final AtomicReference reference;
    private final String prefix;
    private final boolean includeInternal;

    public wL(MeasurementCore core, AtomicReference reference, String origin, String prefix, boolean includeInternal) {
        this.core = core;
        this.reference = reference;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        List<UserProperty> found = new ArrayList<>();
        synchronized (core) {
            for (Map.Entry<String, Object> property : core.userProperties.entrySet()) {
                String name = property.getKey();
                if ((includeInternal || !name.startsWith("_")) && (prefix == null || name.startsWith(prefix))) {
                    found.add(new UserProperty(name, property.getValue()));
                }
            }
        }
        synchronized (reference) {
            reference.set(found);
            reference.notify();
        }
    }
}
