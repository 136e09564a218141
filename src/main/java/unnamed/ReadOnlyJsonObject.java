/*
 * Presents a map of names to JSON elements as a JSON element that is also a read-only Map. Lookups
 * check the key or value type first, so a non-String key or a non-JsonElement value answers false
 * or null without touching the backing map. Size, views, hashing and equality all delegate to that
 * map. Every mutating Map method throws UnsupportedOperationException. The constructor stores the
 * given map itself without copying it, so changes made through that map remain visible here.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

@SerializedWith(with = MapWrapperSerializer.class)
public final class ReadOnlyJsonObject extends JsonElement implements Map, JsonObjectLike {
   public static final ReadOnlyJsonObjectFactory Companion = new ReadOnlyJsonObjectFactory();
   /**
    * Backing map that every read delegates to; keys are looked up as Strings and found values are
    * returned as JsonElement.
    */
   public final Map map;

   public ReadOnlyJsonObject(Map map) {
      super();
      this.map = map;
   }

   /**
    * A non-String key returns false straight away, so e.g. containsKey(1) is false whatever the
    * backing map holds.
    */
   public boolean containsKey(Object key) {
      if (!(key instanceof String)) {
         return false;
      } else {
         String name = (String)key;
         return this.map.containsKey(name);
      }
   }

   /**
    * Values that are not JsonElement instances answer false without reaching the backing map.
    */
   public boolean containsValue(Object value) {
      if (!(value instanceof JsonElement)) {
         return false;
      } else {
         JsonElement element = (JsonElement)value;
         return this.map.containsValue(element);
      }
   }

   /**
    * Returns the backing map's entry set directly; whether that set allows changes depends on the
    * backing map, not on the throwing methods below.
    */
   public final Set entrySet() {
      return this.map.entrySet();
   }

   /**
    * Passes the backing map, not this wrapper, to ActivityUtils.areEqual along with other,
    * matching hashCode, which also returns the map's hash.
    */
   public boolean equals(Object other) {
      return ActivityUtils.areEqual(this.map, other);
   }

   /**
    * Non-String keys and missing names both return null; a found value is cast to JsonElement, so
    * a stored value of another type throws ClassCastException.
    */
   public Object get(Object key) {
      if (!(key instanceof String)) {
         return null;
      } else {
         String name = (String)key;
         return (JsonElement)this.map.get(name);
      }
   }

   public int hashCode() {
      return this.map.hashCode();
   }

   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   public Set keySet() {
      return this.map.keySet();
   }

   public int size() {
      return this.map.size();
   }

   /**
    * Builds a brace-wrapped, comma-separated listing of the entries through
    * CollectionUtils.joinToString.
    */
   public String toString() {
      return CollectionUtils.joinToString((Iterable)this.map.entrySet(), ",", "{", "}", new IndexedFunction(25), 24);
   }

   public Collection values() {
      return this.map.values();
   }

   /**
    * From here down, each mutating method throws UnsupportedOperationException with the same
    * message before reading any argument, so the backing map is never changed through this object.
    */
   @Override
   public Object compute(Object key, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object computeIfAbsent(Object key, Function mappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object computeIfPresent(Object key, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object merge(Object key, Object value, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object put(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object putIfAbsent(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object replace(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean replace(Object key, Object oldValue, Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void replaceAll(BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void putAll(Map from) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
