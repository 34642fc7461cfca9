// Stand-in for play-services-measurement-impl's utility component (obfuscated in the served library): event ids and bundle copies.
package app.ads;

import android.os.Bundle;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class DataHelper {
    private final AtomicLong nextId = new AtomicLong(new SecureRandom().nextLong());

    public long newTimestamp() {
        return nextId.getAndIncrement();
    }

    public static ArrayList<Bundle> toBundleList(List list) {
        ArrayList<Bundle> bundles = new ArrayList<>(list.size());
        for (Object item : list) {
            bundles.add(new Bundle((Bundle) item));
        }
        return bundles;
    }
}
