/*
 * Clears browsing data when invoked as a no-argument function. Every call deletes all rows of the
 * history table through the BookmarkManager's writable database. The stored mode then decides the
 * next step: mode 0 shows a short toast, and any other mode also asks CookieManager to remove
 * every cookie.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.widget.Toast;

import db.BookmarkManager;

import kotlin.Unit;

public final class HistoryClearer implements Function0 {
   public final int id;
   public final Activity context;

   public HistoryClearer(Activity context, int id) {
      this.id = id;
      this.context = context;
   }

   // Mode 0 clears the history and shows a toast; any other mode also clears all cookies.
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      int mode = this.id;
      Context activityContext = this.context;
      switch(mode) {
      case 0:
         Intrinsics.checkNotNullParameter(activityContext, "$it");
         // A null where-clause deletes every row of the table.
         BookmarkManager.Companion.getInstance(activityContext).databaseHelper.getWritableDatabase().delete("history", (String)null, (String[])null);
         Toast.makeText(activityContext, activityContext.getString(2131951697), 0).show();
         return unit;
      default:
         Intrinsics.checkNotNullParameter(activityContext, "$it");
         BookmarkManager.Companion.getInstance(activityContext).databaseHelper.getWritableDatabase().delete("history", (String)null, (String[])null);
         // Cookie removal reports completion asynchronously to CookieRemovalCallback. That
         // callback ignores the boolean result and only reads ProviderHolder's shared lazy
         // provider.
         CookieManager.getInstance().removeAllCookies(new CookieRemovalCallback());
         return unit;
      }
   }
}
