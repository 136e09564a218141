/*
 * Routes dialog button clicks by a fixed action code: code 2 goes to RoleActivity.onDialogConfirm,
 * and any code other than 0, 1 or 2 goes to RoleActivity.onDialogDismiss, both receiving the
 * dialog and the pressed button.
 */
package unnamed;

import android.content.DialogInterface;

import ir.torvitia.smsmafia.mafia.RoleActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int action;

   /**
    * The handler argument is not stored; this constructor always yields action 1.
    */
   public DialogClickListener(MultiPurposeHandler handler) {
      this.action = 1;
   }

   public DialogClickListener(int action) {
      this.action = action;
   }

   // Actions 0 and 1 leave the click unhandled.
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
      case 1:
         break;
      case 2:
         RoleActivity.onDialogConfirm(dialog, which);
         break;
      default:
         RoleActivity.onDialogDismiss(dialog, which);
      }

   }
}
