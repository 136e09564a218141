/*
 * Carries the inputs of one tree-building request and runs it. compose hands the environment's
 * factory a list that starts with an InitialUpdate followed by the given updates, then passes the
 * built tree to the callback. The coroutine context is always the background dispatcher rather
 * than a constructor argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposeRequest {
    public final ActionCallbackProvider callback;
    public final TreeNode root;
    public final RequestEnvironment environment;
    public final boolean dirty;
    public final boolean ready;
    public final TreeResolver resolver;
    public final TaskDispatcher coroutineContext;

    public final NullableFloatBox theme;
    public final DataSource provider;
    public final StateUpdateHandler dispatcher;
    public final ScopeProvider scope;
    public final int maxSize;

    public ComposeRequest(RequestEnvironment environment, TreeResolver resolver, TreeNode root, boolean dirty, boolean ready, NullableFloatBox theme, DataSource provider, ScopeProvider scope, StateUpdateHandler dispatcher, ActionCallbackProvider callback, int maxSize) {
        TaskDispatcher backgroundDispatcher = CoroutineDispatchers.BACKGROUND;
        this.environment = environment;
        this.resolver = resolver;
        this.root = root;
        this.dirty = dirty;
        this.ready = ready;
        this.theme = theme;
        this.provider = provider;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.coroutineContext = backgroundDispatcher;
        this.callback = callback;
        this.maxSize = maxSize;
    }

    public final void compose(List animationUpdates) {
        TreeFactory factory = this.environment.factory;
        // Copying leaves the caller's list untouched when the initial update is inserted; two
        // given updates become a list of three with InitialUpdate at index 0.
        ArrayList updates = new ArrayList(animationUpdates);
        updates.add(0, new InitialUpdate());
        TreeNode tree = factory.create(updates);
        this.callback.handle(tree);
    }
}
