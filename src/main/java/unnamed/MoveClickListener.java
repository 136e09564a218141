/*
 * Forwards a click on a role row's move button to the adapter's view-holder handler, passing the
 * adapter, the role and the clicked view.
 */
package unnamed;

import android.view.View;

import ir.torvitia.smsmafia.mafia.RoleActivity;
import ir.torvitia.smsmafia.mafia.adapters.RoleSummaryAdapter;

/**
 * A role row's move button: kind 0 moves the role up, kind 1 down.
 */
public final class MoveClickListener implements View.OnClickListener {
    public final RoleSummaryAdapter adapter;
    public final RoleActivity.Role role;
    public final int kind;

    public MoveClickListener(RoleSummaryAdapter adapter, RoleActivity.Role role, int kind) {
        this.adapter = adapter;
        this.role = role;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 moves the role down, not only kind 1.
        if (kind == 0) {
            RoleSummaryAdapter.VH.onMoveUpClick(adapter, role, view);
        } else {
            RoleSummaryAdapter.VH.onMoveDownClick(adapter, role, view);
        }
    }
}
