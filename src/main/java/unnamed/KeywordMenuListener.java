/*
 * Holds the keyword and adapter that a keyword row's menu acts on.
 */
package unnamed;

/**
 * The item-click listener of a blocked keyword's row menu: the keyword and its adapter.
 */
public final class KeywordMenuListener {
    /**
     * Stored as Object; readers cast it back to the keyword string.
     */
    public final Object keyword;
    public final Object adapter;

    public KeywordMenuListener(Object keyword, Object adapter) {
        this.keyword = keyword;
        this.adapter = adapter;
    }
}
