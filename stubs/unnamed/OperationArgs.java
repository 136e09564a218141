// Stands in for Compose's OperationArgContainer.
package unnamed;

public interface OperationArgs {
    Object getObject(int index);
}
