package app.util.collect;

import compat.CompatHelper;

import java.util.Arrays;

/**
 * Keeps an element array that may be shared with another owner. ensureCapacity always leaves this
 * object with an unshared array.
 */
public abstract class ObjectArrayBuffer extends CompatHelper {
   public boolean shared;
   public Object[] elements;
   public int size;

   public final void ensureCapacity(int minCapacity) {
      Object[] objects = this.elements;
      // When the array is too short, the elements are copied into a new array of newCapacity's
      // size. That copy also ends any sharing, so a separate clone is needed only when the array
      // is already large enough.
      if(objects.length < minCapacity) {
         int capacity = newCapacity(objects.length, minCapacity);
         this.elements = Arrays.copyOf(objects, capacity);
         this.shared = false;
      } else if(this.shared) {
         this.elements = objects.clone();
         this.shared = false;
      }

   }
}
