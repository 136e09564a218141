package ir.torvitia.smsmafia.mafia

import android.telephony.SmsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * لینک را هم‌زمان به شمارهٔ همهٔ بازیکنان این batch پیامک می‌کند.
 * نتیجه‌ها به ترتیب لیست برمی‌گردند؛ true یعنی ارسال بدون خطا انجام شد.
 */
internal suspend fun sendDonateLinks(
    batch: List<RoleActivity.AssignedRole>,
    sms: SmsManager,
    link: String,
): List<Boolean> = coroutineScope {
    // Every send starts before any await, so sends overlap; awaiting in list order keeps each
    // result aligned with its player.
    batch.map { player ->
        async(Dispatchers.IO) {
            // A failed send returns false instead of throwing, so it never cancels sibling sends
            // in this scope.
            try { sms.sendTextMessage(player.playerPhone, null, link, null, null); true }
            catch (e: Exception) { false }
        }
    }.map { it.await() }
}
