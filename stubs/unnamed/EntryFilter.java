// Stands in for a library predicate over entries.
package unnamed;

public interface EntryFilter {
    boolean test(Object entry);
}
