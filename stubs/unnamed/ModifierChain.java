// Stands in for the Compose Modifier as the restart lambdas of composables hold it.
package unnamed;

public interface ModifierChain extends UiModifier {
}
