/*
 * Lazily builds one ServiceProvider shared across the process and hands out that same instance
 * afterwards.
 */
package compat;

import android.content.Context;

import tasks.ServiceProvider;

public final class SharedInstance {
    public static final SharedInstance instance;
    public ServiceProvider provider;

    static {
        SharedInstance sharedInstance = new SharedInstance();
        sharedInstance.provider = null;
        instance = sharedInstance;
    }

    public static ServiceProvider getCachedProvider(Context context) {
        SharedInstance sharedInstance = instance;
        ServiceProvider provider;
        synchronized (sharedInstance) {
            // The check and creation happen under the instance's lock, so concurrent first callers
            // get a single provider. The application context is preferred so that the provider
            // does not hold on to an activity.
            if (sharedInstance.provider == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                sharedInstance.provider = new ServiceProvider(appContext);
            }
            provider = sharedInstance.provider;
        }
        return provider;
    }
}
