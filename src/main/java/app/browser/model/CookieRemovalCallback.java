package app.browser.model;

import android.webkit.ValueCallback;

import kotlin.Lazy;

public final class CookieRemovalCallback implements ValueCallback<Boolean> {
   /**
    * The Boolean result of the removal is not inspected.
    */
   public final void onReceiveValue(Boolean value) {
      // Reading the field forces the holder's static initialization.
      Lazy provider = ProviderHolder.SHARED_PROVIDER;
   }
}
