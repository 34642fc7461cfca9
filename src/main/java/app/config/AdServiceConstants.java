/*
 * Holds one decoded service name string, computed once when the class loads.
 */
package app.config;

import app.util.PermissionUtils;

public abstract class AdServiceConstants extends AdCallback {

    public static final String serviceName
            = PermissionUtils.decode(new byte[]{}, "", new byte[]{},
            new byte[]{}, new byte[]{});

}
