/*
 * Holds one list entry: type, id, title, subtitle, url, image, guide url and a live flag. Its only
 * constructor takes a mask that swaps omitted arguments for defaults. name and isVideo are set
 * from the same values as title and isLive, so they always match those fields. For that reason,
 * equals, hashCode and toString leave them out.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;


import entries.BrowserEntry;

public final class BrowserItem  implements BrowserEntry {
   public final int type;
   public final String id;
   public final String title;
   /** The title, under the name the list and player code read. */
   public final String name;
   public final String subTitle;
   public final String url;
   public final String image;
   public final String epgUrl;
   public final boolean isLive;
   /** isLive, under the name the grid's click reads: a live channel opens the player. */
   public final boolean isVideo;

   // Bits of defaultsMask select default values for omitted arguments.
   public BrowserItem(int type, String id, String title, String subTitle, String url, String image, String epgUrl, boolean isLive, int defaultsMask) {
      // Mask bits: 1 sets type to 10; 2, 4, 8, 0x10, 0x20 and 0x40 set id, title, subTitle, url,
      // image and epgUrl to empty strings; 0x80 sets isLive to false. For example, mask 0x81
      // yields type 10 and a non-live item, with the strings passed through.
      if((defaultsMask & 1) != 0) {
         type = 10;
      }
      if((defaultsMask & 2) != 0) {
         id = "";
      }
      if((defaultsMask & 4) != 0) {
         title = "";
      }
      if((defaultsMask & 8) != 0) {
         subTitle = "";
      }
      if((defaultsMask & 0x10) != 0) {
         url = "";
      }
      if((defaultsMask & 0x20) != 0) {
         image = "";
      }
      if((defaultsMask & 0x40) != 0) {
         epgUrl = "";
      }
      // Defaults are substituted before these null checks, so the calls see the defaulted values.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(subTitle, "subTitle");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(epgUrl, "epgUrl");
      // isLive is primitive and needs no null check, so its default is applied here instead of
      // with the string defaults.
      boolean live = (defaultsMask & 0x80) != 0 ? false : isLive;
      this.type = type;
      this.id = id;
      this.title = title;
      this.name = title;
      this.subTitle = subTitle;
      this.url = url;
      this.image = image;
      this.epgUrl = epgUrl;
      this.isLive = live;
      this.isVideo = live;
   }

   public final int getType() {
      return this.type;
   }

   /**
    * name and isVideo are skipped because they always hold the same values as title and isLive.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BrowserItem)) {
         return false;
      } else {
         BrowserItem o = (BrowserItem)other;
         if(this.type != o.type) {
            return false;
         } else if(!Intrinsics.areEqual(this.id, o.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, o.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.subTitle, o.subTitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, o.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.image, o.image)) {
            return false;
         } else if(!Intrinsics.areEqual(this.epgUrl, o.epgUrl)) {
            return false;
         } else if(this.isLive != o.isLive) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int hash = this.type * 31;
      hash = (hash + this.id.hashCode()) * 31;
      hash = (hash + this.title.hashCode()) * 31;
      hash = (hash + this.subTitle.hashCode()) * 31;
      hash = (hash + this.url.hashCode()) * 31;
      hash = (hash + this.image.hashCode()) * 31;
      hash = (hash + this.epgUrl.hashCode()) * 31;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      return hash + (this.isLive?1231:1237);
   }

   public final String toString() {
      // The type field is printed under the label itemType.
      StringBuilder sb = new StringBuilder("BrowserItem(itemType=");
      sb.append(this.type).append(", id=").append(this.id).append(", title=").append(this.title).append(", subTitle=").append(this.subTitle).append(", url=").append(this.url).append(", image=").append(this.image).append(", epgUrl=").append(this.epgUrl).append(", isLive=").append(this.isLive).append(")");
      return sb.toString();
   }
}
