package app.browser.model;

import android.webkit.ValueCallback;

import u7.k_2;

public final class CookieRemovalCallback implements ValueCallback<Boolean> {
   /**
    * The Boolean result of the removal is not inspected.
    */
   public final void onReceiveValue(Boolean value) {
      // Reading the field forces the holder's static initialization.
      k_2 provider = ProviderHolder.SHARED_PROVIDER;
   }
}
