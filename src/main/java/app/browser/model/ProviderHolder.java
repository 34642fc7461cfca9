/*
 * Creating the holder class builds one Lazy around a Provider; the Lazy runs that factory only on
 * first access.
 */
package app.browser.model;

import app.net.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProviderHolder {
   static {
      Provider factory = new Provider(1);
      SHARED_PROVIDER = LazyKt.lazy(factory);
   }

   public static final Lazy SHARED_PROVIDER;
}
