// Stand-in for the Kotlin standard library's collection helpers.
package unnamed;

public final class CollectionUtils {
    /**
     * Joins the items with the separator between prefix and postfix. A set mask bit takes the
     * default for its argument: 2 an empty prefix, 4 an empty postfix, 32 no transform.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallbackProvider transform, int mask) {
        // Mask bit 1 is ignored here, while Kotlin then joins with a comma and a space; there is
        // also no limit or truncation marker.
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.handle(item));
            } else if (item == null || item instanceof CharSequence) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append(item);
            }
        }
        return builder.append(postfix).toString();
    }

    /** The first item, or null for an empty list. */
    public static Object firstOrNull(java.util.List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    /** The first item; an empty list throws NoSuchElementException. */
    public static Object first(java.util.List items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    /** The item at the index, or null outside the list. */
    public static Object getOrNull(int index, java.util.List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** The items as a new set, in their order. */
    public static java.util.Set toSet(Iterable items) {
        // This is always a new mutable LinkedHashSet, even for zero or one item, where Kotlin
        // returns a read-only empty or single-element set.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** The items as a new list, in their order. */
    public static java.util.List toList(Iterable items) {
        // This is always a new ArrayList, even for zero or one item, where Kotlin returns a
        // read-only empty or single-element list.
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** The first item of any iterable; an empty one throws NoSuchElementException. */
    public static Object first(Iterable items) {
        java.util.Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    /** The last item; an empty list throws NoSuchElementException. */
    public static Object last(java.util.List items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    /** The last item, or null for an empty list. */
    public static Object lastOrNull(java.util.List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The items as a new list sorted by the comparator; equal items keep their order. */
    public static java.util.List sortedWith(Iterable items, java.util.Comparator comparator) {
        java.util.List list = toList(items);
        java.util.Collections.sort(list, comparator);
        return list;
    }

    /** A new list of the first collection's items followed by the second's. */
    public static java.util.List plus(java.util.Collection first, Iterable second) {
        java.util.ArrayList list = new java.util.ArrayList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }
}
