/*
 * Combines List with JsonObjectLike and adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List, JsonObjectLike {}
