/*
 * Shows a short toast saying the table image could not be created, followed by the exception's
 * message.
 */
package ir.torvitia.smsmafia.mafia

import android.widget.Toast
import unnamed.ActivityUtils

internal class ShareTableErrorReporter(
    private val activity: ResultActivity,
    private val e: Exception,
) {
    operator fun invoke() {
        ActivityUtils.showToast(Toast.LENGTH_SHORT, activity, "خطا در ایجاد تصویر: ${e.message}")
    }

}
