/*
 * Holds one browser catalog entry: its type, id, display and menu names, three icon strings, item
 * cell width and height, column count and its list of items. The constructor rejects null for the
 * six reference arguments, and every field is final after that. equals compares all eleven fields,
 * and hashCode folds the same fields in the same order. As a result, two catalogs built from equal
 * values are interchangeable as map or set keys.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;

import entries.BrowserEntry;


import java.util.List;

public final class BrowserCatalog implements BrowserEntry {
   public final int type;
   public final long cateId;
   public final String name;
   public final String menuName;
   public final String icon;
   public final String selectedIcon;
   public final String focusIcon;
   public final double itemWidth;
   public final double itemHeight;
   public final int listColumnCount;
   /**
    * Stored as the caller's list, not a copy. Equality relies on the list's own equals, so element
    * order and element equality both count.
    */
   public final List items;

   /**
    * Null checks run before any field is assigned, so a null argument throws and no partly built
    * object is left behind. The numeric arguments are stored without range checks.
    */
   public BrowserCatalog(int type, long cateId, String name, String menuName, String icon, String selectedIcon, String focusIcon, double itemWidth, double itemHeight, int listColumnCount, List items) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(menuName, "menuName");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(selectedIcon, "selectedIcon");
      Intrinsics.checkNotNullParameter(focusIcon, "focusIcon");
      Intrinsics.checkNotNullParameter(items, "items");
      this.type = type;
      this.cateId = cateId;
      this.name = name;
      this.menuName = menuName;
      this.icon = icon;
      this.selectedIcon = selectedIcon;
      this.focusIcon = focusIcon;
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
      this.listColumnCount = listColumnCount;
      this.items = items;
   }

   /** The plain menu icon, as the menu's icon task reads it. */
   public final String getIconUrl() {
      return this.icon;
   }

   public final int getType() {
      return this.type;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BrowserCatalog)) {
         return false;
      } else {
         BrowserCatalog o = (BrowserCatalog)other;
         if(this.type != o.type) {
            return false;
         } else if(this.cateId != o.cateId) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, o.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.menuName, o.menuName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.icon, o.icon)) {
            return false;
         } else if(!Intrinsics.areEqual(this.selectedIcon, o.selectedIcon)) {
            return false;
         } else if(!Intrinsics.areEqual(this.focusIcon, o.focusIcon)) {
            return false;
         } else if(Double.compare(this.itemWidth, o.itemWidth) != 0) {
            return false;
         } else if(Double.compare(this.itemHeight, o.itemHeight) != 0) {
            return false;
         } else if(this.listColumnCount != o.listColumnCount) {
            return false;
         } else if(!Intrinsics.areEqual(this.items, o.items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Each field is folded in as hash * 31 + fieldHash. Long and double fields are reduced to an
      // int by XORing their high and low 32 bits; for example, cateId 0x100000002 gives 1 ^ 2 = 3.
      int hash = this.type;
      long bits = this.cateId;
      hash = hash * 31 + (int)(bits ^ bits >>> 32);
      // The trailing multiply pre-scales for the next field, so each following line still computes
      // hash * 31 + field.
      hash = (hash * 31 + this.name.hashCode()) * 31;
      hash = (hash + this.menuName.hashCode()) * 31;
      hash = (hash + this.icon.hashCode()) * 31;
      hash = (hash + this.selectedIcon.hashCode()) * 31;
      hash = (hash + this.focusIcon.hashCode()) * 31;
      bits = Double.doubleToLongBits(this.itemWidth);
      int widthHash = (int)(bits ^ bits >>> 32);
      long heightBits = Double.doubleToLongBits(this.itemHeight);
      return (((hash + widthHash) * 31 + (int)(heightBits ^ heightBits >>> 32)) * 31 + this.listColumnCount) * 31 + this.items.hashCode();
   }

   public final String toString() {
      // The type field is printed under the label itemType.
      return "BrowserCatalog(itemType=" + this.type + ", cateId=" + this.cateId + ", name=" + this.name + ", menuName=" + this.menuName + ", icon=" + this.icon + ", selectedIcon=" + this.selectedIcon + ", focusIcon=" + this.focusIcon + ", itemWidth=" + this.itemWidth + ", itemHeight=" + this.itemHeight + ", listColumnCount=" + this.listColumnCount + ", items=" + this.items + ")";
   }
}
