// Stands in for Compose's LayoutDirection as a view state holds it.
package unnamed;

public enum LayoutDirectionValue {
    Ltr,
    Rtl
}
