/*
 * Holds one decoded string constant, cacheKey, on a SecurePrefs subclass.
 */
package app.config;

import app.util.PermissionUtils;

public abstract class ConfigConstants extends SecurePrefs
{
    public static final String cacheKey = PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
}
