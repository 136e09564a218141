/*
 * Opens a system chooser to share a PNG image at the given URI, granting the receiving app
 * temporary read access to it.
 */
package ir.torvitia.smsmafia.mafia

import android.content.Intent
import android.net.Uri

internal class ShareTableIntentStarter(
    private val activity: ResultActivity,
    private val uri: Uri,
) {
    operator fun invoke() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(shareIntent, "اشتراکگذاری جدول بازی"))
    }
}
