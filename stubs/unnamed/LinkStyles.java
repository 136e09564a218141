// Stands in for Compose's TextLinkStyles.
package unnamed;

public final class LinkStyles {
}
