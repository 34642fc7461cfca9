/*
 * An API option value that wraps one string, possibly null, and compares by that string; EMPTY
 * wraps null.
 */
package app.support;

import com.google.android.gms.common.api.Api;

import util.CommonUtils;

import java.util.Arrays;

public final class StringKey implements Api.ApiOptions.Optional {
    public static final StringKey EMPTY = new StringKey((String) null);
    public final String value;

    public StringKey(String keyValue) {
        this.value = keyValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey stringKey = (StringKey) obj;
        return CommonUtils.equal(this.value, stringKey.value);
    }

    @Override
    public final int hashCode() {
        String keyValue = this.value;
        // Hashes a one-element array, so a null value hashes without throwing, and equal strings
        // give equal hashes as equals requires.
        return Arrays.hashCode(new Object[]{keyValue});
    }
}
