/*
 * Closes the loading dialog first, then shows a report dialog with the given message and an OK
 * button that only dismisses it.
 */
package ir.torvitia.smsmafia.mafia

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.torvitia.smsmafia.R

internal class SmsSendFinished(
    private val loadingDialog: AlertDialog,
    private val activity: ResultActivity,
    private val msg: String,
) {
    operator fun invoke() {
        loadingDialog.dismiss()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.report)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
