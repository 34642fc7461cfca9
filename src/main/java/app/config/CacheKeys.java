/*
 * Holds the three preference keys RemoteConfigLoader uses to cache a downloaded config value, its
 * signature field and its save time.
 */
package app.config;

import codec.StringCodec;

public abstract class CacheKeys extends SecurePrefs
{
    public static final String valueKey = StringCodec.decode("", new byte[]{});
    public static final String signatureKey = StringCodec.decode("", new byte[]{});
    public static final String timestampKey = StringCodec.decode("", new byte[]{});
}
