// Stands in for a context element that provides a list.
package unnamed;

public interface ListProvider {
    java.util.List getList(Integer index);
}
