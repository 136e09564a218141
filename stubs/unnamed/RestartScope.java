// Stands in for Compose's ScopeUpdateScope: the block that recomposes the scope.
package unnamed;

public final class RestartScope {
    public Object block;
}
