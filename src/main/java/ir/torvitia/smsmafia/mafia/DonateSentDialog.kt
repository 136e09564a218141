/*
 * Dismisses the given loading dialog, then shows msg in a titled result dialog whose OK button
 * only closes it.
 */
package ir.torvitia.smsmafia.mafia

import androidx.appcompat.app.AlertDialog
import ir.torvitia.smsmafia.R

internal fun ResultActivity.showDonateSentDialog(
    loadingDialog: AlertDialog,
    msg: String,
) {
    loadingDialog.dismiss()
    AlertDialog.Builder(this)
        .setTitle("نتیجه ارسال")
        .setMessage(msg)
        .setPositiveButton(R.string.ok, null)
        .show()
}
