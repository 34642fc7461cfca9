package app.config;

import app.util.PermissionUtils;

public abstract class AdServiceConstants extends AdCallback {

    public static final String value
            = PermissionUtils.decode(new byte[]{}, "", new byte[]{},
            new byte[]{}, new byte[]{});

    /** value, under the name the SDK's cache reads. */
    public static final String serviceName = value;

}
