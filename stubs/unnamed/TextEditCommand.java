// Stands in for Compose's EditCommand.
package unnamed;

public interface TextEditCommand {
    void applyTo(TextEditBuffer buffer);
}
