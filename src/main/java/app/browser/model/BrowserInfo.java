/*
 * Records one visited page: title, domain and url (none of which may be null), an optional Bitmap
 * icon and a creation time. The icon is the only mutable field, and equals and hashCode both
 * include it. Replacing the icon therefore changes the object's hash while it sits in a hash-based
 * collection. The second constructor fills in defaults for the icon and time from mask bits.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

public final class BrowserInfo {
   public final String title;
   public final String domain;
   public final String url;
   /**
    * Nullable and reassignable. Equality uses the Bitmap's own equals.
    */
   public Bitmap icon;
   public final long createTime;

   public BrowserInfo(String title, String domain, String url, Bitmap icon, long createTime) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(domain, "domain");
      Intrinsics.checkNotNullParameter(url, "url");
      this.title = title;
      this.domain = domain;
      this.url = url;
      this.icon = icon;
      this.createTime = createTime;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BrowserInfo)) {
         return false;
      } else {
         BrowserInfo o = (BrowserInfo)other;
         if(!Intrinsics.areEqual(this.title, o.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.domain, o.domain)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, o.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.icon, o.icon)) {
            return false;
         } else if(this.createTime != o.createTime) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int hash = this.title.hashCode() * 31;
      hash = (hash + this.domain.hashCode()) * 31;
      hash = (hash + this.url.hashCode()) * 31;
      Bitmap bitmap = this.icon;
      // A null icon contributes 0 to the hash.
      int iconHash = (hash + (bitmap == null?0:bitmap.hashCode())) * 31;
      long time = this.createTime;
      // createTime is folded by XORing its high and low 32 bits.
      return iconHash + (int)(time ^ time >>> 32);
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("BrowserInfo(title=");
      sb.append(this.title).append(", domain=").append(this.domain).append(", url=").append(this.url).append(", icon=").append(this.icon).append(", createTime=");
      return sb.append(this.createTime).append(")").toString();
   }

   // Bits of defaultsMask select default values for omitted arguments.
   public BrowserInfo(String title, String domain, String url, Bitmap icon, long createTime, int defaultsMask) {
      // Bit 8 replaces the icon with null and bit 0x10 replaces createTime with 0; other bits are
      // ignored. For example, mask 0x18 gives a null icon and time 0, while the title, domain and
      // url are passed through as given.
      this(title, domain, url, (defaultsMask & 8) != 0 ? null : icon, (defaultsMask & 0x10) != 0 ? 0L : createTime);
   }
}
