/*
 * Holds a single, eagerly created instance; service is volatile, so a value set on one thread is
 * visible on others.
 */
package locator;

import services.DefaultService;

/** Holds the app's service, set by JoyeApplication. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public volatile DefaultService service;
}
