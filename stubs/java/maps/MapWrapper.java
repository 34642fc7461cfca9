package maps;

import app.util.collect.MapDelegate;

import java.util.Map;

/** Stand-in for the ForwardingMap subclass (ExoPlayer's private NullFilteringHeadersMap) whose delegate MapDelegate reads: the lookups MapDelegate leaves to it. */
public final class MapWrapper extends MapDelegate {
   public final Map delegate;

   public MapWrapper(Map delegate) {
      this.delegate = delegate;
   }

   public Object get(Object key) {
      return delegate.get(key);
   }

   public boolean containsKey(Object key) {
      return delegate.containsKey(key);
   }

   public boolean containsValue(Object value) {
      return delegate.containsValue(value);
   }

   public boolean equals(Object obj) {
      return obj == this || delegate.equals(obj);
   }

   public int hashCode() {
      return delegate.hashCode();
   }
}
