/*
 * Serves as one dialog button listener for three confirmations. kind picks which static handler
 * receives the stored arguments plus the dialog and the button that was pressed. Each handler
 * expects its arguments in a fixed slot order.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.mafia.ResultActivity;
import ir.torvitia.smsmafia.mafia.ScenarioActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    /**
     * Fixes kind 1 and stores the items in arg2 and the activity in arg3, the slots case 1 reads
     * them from.
     */
    public DialogClickHandler(LinkedHashSet selected, ResultActivity activity, ArrayList items) {
        this.kind = 1;
        this.arg1 = selected;
        this.arg3 = activity;
        this.arg2 = items;
    }

    /**
     * The general form; arg1 to arg3 must match the casts of the branch that kind selects.
     */
    public DialogClickHandler(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 expects two ResultState values and a ResultActivity. Any kind other than 0 and 1
        // goes to the scenario handler with a List, a ScenarioActivity and an AlertDialog.
        switch (this.kind) {
            case 0:
                ResultActivity.onSwapConfirmed((ResultState) this.arg1, (ResultState) this.arg2, (ResultActivity) this.arg3, dialog, which);
                return;
            case 1:
                ResultActivity.onResendConfirmed((LinkedHashSet) this.arg1, (ResultActivity) this.arg3, (ArrayList) this.arg2, dialog, which);
                return;
            default:
                ScenarioActivity.onScenarioDialogClick((List) this.arg1, (ScenarioActivity) this.arg2, (AlertDialog) this.arg3, dialog, which);
                return;
        }
    }

}
