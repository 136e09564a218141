// Stands in for AppCompat's MenuBuilder, the menu a MenuCallback hears from.
package unnamed;

public class ActionMenu {
}
