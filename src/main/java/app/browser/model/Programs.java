/*
 * Holds one programme guide slot: start and end times, a duration, a title, a description and an
 * image. equals and hashCode cover all six fields in the same order.
 */
package app.browser.model;

import kotlin.jvm.internal.Intrinsics;


public final class Programs {
   public final long startTime;
   public final long endTime;
   public final long duration;
   public final String title;
   public final String desc;
   public final String image;

   /**
    * No checks are made here. duration is stored as passed and is not derived from endTime minus
    * startTime.
    */
   public Programs(long startTime, long endTime, long duration, String title, String desc, String image) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.duration = duration;
      this.title = title;
      this.desc = desc;
      this.image = image;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Programs)) {
         return false;
      } else {
         Programs o = (Programs)other;
         if(this.startTime != o.startTime) {
            return false;
         } else if(this.endTime != o.endTime) {
            return false;
         } else if(this.duration != o.duration) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, o.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.desc, o.desc)) {
            return false;
         } else if(!Intrinsics.areEqual(this.image, o.image)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * hashCode needs title, desc and image to be non-null. equals and toString accept null, because
    * areEqual and StringBuilder handle it.
    */
   public final int hashCode() {
      // Each long is reduced to an int by XORing its high and low 32 bits; for example,
      // 0x100000002 gives 3. The results are then chained with a multiplier of 31.
      long bits = this.startTime;
      int hash = (int)(bits ^ bits >>> 32);
      bits = this.endTime;
      int endHash = (int)(bits ^ bits >>> 32);
      bits = this.duration;
      hash = hash * 31 + endHash;
      hash = hash * 31 + (int)(bits ^ bits >>> 32);
      hash = (hash * 31 + this.title.hashCode()) * 31;
      hash = (hash + this.desc.hashCode()) * 31;
      return hash + this.image.hashCode();
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("Programs(startTime=");
      sb.append(this.startTime).append(", endTime=").append(this.endTime).append(", duration=").append(this.duration).append(", title=").append(this.title).append(", desc=").append(this.desc).append(", image=");
      return sb.append(this.image).append(")").toString();
   }
}
