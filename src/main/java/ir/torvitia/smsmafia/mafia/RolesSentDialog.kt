package ir.torvitia.smsmafia.mafia

import androidx.appcompat.app.AlertDialog
import ir.torvitia.smsmafia.R

/** لودینگ را می‌بندد و نتیجهٔ ارسال نقش‌ها را در یک دیالوگ نشان می‌دهد. */
internal fun ResultActivity.showRolesSentDialog(
    loadingDialog: AlertDialog,
    resultMsg: String,
) {
    // Dismissing first keeps the loading dialog from staying under the result dialog.
    loadingDialog.dismiss()
    AlertDialog.Builder(this)
        .setTitle(R.string.roles_sent_title)
        .setMessage(resultMsg)
        .setPositiveButton(R.string.ok, null)
        .show()
}
