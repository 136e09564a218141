package ir.torvitia.smsmafia.mafia

import unnamed.ActivityUtils

internal class ShareTableErrorReporter(
    private val activity: ResultActivity,
    private val e: Exception,
) {
    operator fun invoke() {
        // A null exception message shows as "null" in this text.
        ActivityUtils.showToast(0, activity, "خطا در ایجاد تصویر: ${e.message}")
    }

}
