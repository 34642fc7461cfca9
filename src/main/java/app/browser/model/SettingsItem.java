/*
 * Describes one settings row: a key, a title, a style, a checked flag and an action callback. The
 * only constructor always sets checked to false and takes a mask for defaults. equals and hashCode
 * compare all five fields. The action counts as equal only through its own equals.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;



import app.net.MenuActions;

public final class SettingsItem {
   public final int key;
   public final String title;
   public final int style;
   public final boolean checked;
   public final kotlin.jvm.functions.Function1 action;

   // Bits of defaultsMask select default values for omitted arguments.
   public SettingsItem(int key, String title, int style, MenuActions action, int defaultsMask) {
      // Bit 1 replaces the key with 0 and bit 4 replaces the style with 0. For example, mask 5
      // yields key 0 and style 0, with title and action passed through.
      int keyValue = (defaultsMask & 1) != 0 ? 0 : key;
      int styleValue = (defaultsMask & 4) != 0 ? 0 : style;
      this.key = keyValue;
      this.title = title;
      this.style = styleValue;
      this.checked = false;
      this.action = action;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SettingsItem)) {
         return false;
      } else {
         SettingsItem o = (SettingsItem)other;
         if(this.key != o.key) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, o.title)) {
            return false;
         } else if(this.style != o.style) {
            return false;
         } else if(this.checked != o.checked) {
            return false;
         } else if(!Intrinsics.areEqual(this.action, o.action)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int result = this.key * 31;
      result = (result + this.title.hashCode()) * 31;
      result = (result + this.style) * 31;
      result = (result + (this.checked?1231:1237)) * 31;
      // Unlike equals and toString, this needs title and action to be non-null.
      return result + this.action.hashCode();
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("SettingsItem(key=");
      sb.append(this.key).append(", title=").append(this.title).append(", style=").append(this.style).append(", checked=").append(this.checked).append(", action=").append(this.action).append(")");
      return sb.toString();
   }
}
