package app.browser.model;

import app.net.Provider;

import u7.k_2;

/**
 * Initialized once, on first use; concurrent first users wait for it to complete.
 */
public abstract class ProviderHolder {
   static {
      Provider factory = new Provider(1);
      SHARED_PROVIDER = new k_2(factory);
   }

   public static final k_2 SHARED_PROVIDER;
}
