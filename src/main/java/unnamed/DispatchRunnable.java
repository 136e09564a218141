/*
 * Runs one of several small UI actions posted to a handler or view, chosen by an integer kind and
 * applied to a single target object. The action for each kind casts the target to the type that
 * kind expects. Most kinds hand off to a static helper or a single view call. Kind 5 keeps a side
 * sheet settling, and kind 8 merges a queue of keyboard commands into one input restart and one
 * show or hide.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import ir.torvitia.smsmafia.activities.ThreadActivity;
import ir.torvitia.smsmafia.mafia.ResultActivity;
import ir.torvitia.smsmafia.mafia.RoleActivity;
import ir.torvitia.smsmafia.mafia.ScenarioActivity;
import ir.torvitia.smsmafia.mafia.SplashActivity;
import kotlin.Lazy;

public final class DispatchRunnable implements Runnable {
    /**
     * Kinds 0 to 9 each have their own case, and any other value goes to the default case, which
     * treats the target as a RelativeLayout.
     */
    public final int kind;
    /**
     * Its runtime type must match what the case for kind casts to, or run throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((View) target).requestLayout();
                return;
            case 1:
                ResultActivity.runPending((ResultActivity) target);
                return;
            case 2:
                PendingTask.execute((PendingTask) target);
                return;
            case 3:
                RoleActivity.runPending((RoleActivity) target);
                return;
            case 4:
                ScenarioActivity.runPending((ScenarioActivity) target);
                return;
            case 5:
                SheetSettleTracker tracker = (SheetSettleTracker) target;
                // The flag is reset before any branch runs, so it is false on every exit from this
                // case.
                tracker.settlePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                ViewDragHelper dragHelper = tracker.dragHelper;
                // While the drag helper still reports settling, settle again toward the same
                // target state. Only otherwise, and only when the state is 2, is it set again.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                // This check is reached only when there is no drag helper or it reports that
                // settling has finished.
                if (behavior.getState() == 2) {
                    behavior.setState(tracker.targetState);
                    return;
                }
                return;
            case 6:
                SplashActivity.startGameActivity((SplashActivity) target);
                return;
            case 7:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            case 8:
                // Drain the queued input commands, then apply the resulting input restart and keyboard visibility.
                KeyboardInputController controller = (KeyboardInputController) target;
                PermissionDialog handler = controller.inputHandler;
                Boolean startInput = null;
                controller.pendingTask = null;
                ObjectVector queue = controller.commandQueue;
                View view = controller.view;
                // If another view in the same window has focus and is a text editor, the queued
                // commands are thrown away without being applied.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear();
                        return;
                    }
                }
                Object[] commands = queue.content;
                int size = queue.size;
                Boolean showKeyboard = null;
                int i = 0;
                // Commands are read in queue order and later ones override earlier ones. Example:
                // ordinal 0 and then a hide gives startInput TRUE and showKeyboard FALSE. Ordinal
                // 1 and then ShowKeyboard gives FALSE for both, because the show is skipped.
                while (i < size) {
                    InputCommand command = (InputCommand) commands[i];
                    int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                // An ordinal outside 0 to 3 leaves the method here, so the queue
                                // is not cleared and nothing is applied.
                                HeaderLog.noWhenBranchMatched();
                                return;
                            }
                            if (!ActivityUtils.areEqual(startInput, Boolean.FALSE)) {
                                showKeyboard = Boolean.valueOf(command == InputCommand.ShowKeyboard);
                            }
                        } else {
                            startInput = Boolean.FALSE;
                            showKeyboard = startInput;
                        }
                    } else {
                        startInput = Boolean.TRUE;
                        showKeyboard = startInput;
                    }
                    i++;
                }
                // The queue is cleared only after the loop has read its content and size.
                queue.clear();
                // When startInput is TRUE, input is restarted before the keyboard changes. When it
                // is FALSE, the restart below comes after the change.
                if (ActivityUtils.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((Lazy) handler.inputManagerLazy).getValue()).restartInput((View) handler.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((MultiPurposeHandler) ((MultiPurposeHandler) handler.controller).target).requestFocusSafely();
                    } else {
                        ((MultiPurposeHandler) ((MultiPurposeHandler) handler.controller).target).hideKeyboard();
                    }
                }
                if (ActivityUtils.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy) handler.inputManagerLazy).getValue()).restartInput((View) handler.view);
                    return;
                }
                return;
            case 9:
                ThreadActivityTask threadActivityTask = (ThreadActivityTask) target;
                int requestCode = ThreadActivity.REQUEST_CODE;
                threadActivityTask.invoke();
                return;
            default:
                ((RelativeLayout) target).setVisibility(View.VISIBLE);
                return;
        }
    }
}
