package app.util.collect;

import maps.MapWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Implements Map operations by forwarding each one to the delegate field of MapWrapper. Every
 * method casts this to MapWrapper, so a subclass that is not a MapWrapper throws
 * ClassCastException on its first forwarded call. Map methods not defined here, such as get, must
 * come from subclasses because the class is abstract.
 */
public abstract class MapDelegate implements Map {

   public final String describeDelegate() {
      return ((MapWrapper)this).delegate.toString();
   }

   public final void clear() {
      ((MapWrapper)this).delegate.clear();
   }

   /**
    * Returns the delegate's own set directly rather than a copy; keySet and values below do the
    * same.
    */
   public Set entrySet() {
      return ((MapWrapper)this).delegate.entrySet();
   }

   public boolean isEmpty() {
      return ((MapWrapper)this).delegate.isEmpty();
   }

   public Set keySet() {
      return ((MapWrapper)this).delegate.keySet();
   }

   public final Object put(Object key, Object value) {
      return ((MapWrapper)this).delegate.put(key, value);
   }

   public final void putAll(Map from) {
      ((MapWrapper)this).delegate.putAll(from);
   }

   public final Object remove(Object key) {
      return ((MapWrapper)this).delegate.remove(key);
   }

   public int size() {
      return ((MapWrapper)this).delegate.size();
   }

   /**
    * Prints the delegate's contents, so the wrapper shows exactly what its delegate shows.
    */
   public final String toString() {
      return this.describeDelegate();
   }

   public final Collection values() {
      return ((MapWrapper)this).delegate.values();
   }
}
