/*
 * Stands in for a callback the caller left out and dispatches on kind. Only kind 4 does anything:
 * it passes an assigned role to ResultAdapter.ignoreAssignedRole.
 */
package unnamed;

import ir.torvitia.smsmafia.mafia.RoleActivity;
import ir.torvitia.smsmafia.mafia.adapters.ResultAdapter;

/**
 * A callback given when the caller passes none; kind picks which default it stands for.
 */
public final class DefaultCallback implements ActionCallbackProvider {
    /**
     * Set once in the constructor; with any value but 4, every handle call throws
     * IllegalArgumentException.
     */
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object handle(Object obj) {
        switch (kind) {
            case 4:
                // ResultAdapter built without an eye callback: a click on the eye does nothing.
                return ResultAdapter.ignoreAssignedRole((RoleActivity.AssignedRole) obj);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
