package ir.torvitia.smsmafia.mafia

import android.telephony.SmsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * نقش هر بازیکن این batch را هم‌زمان، با پیشوند کد بازی به رقم فارسی، پیامک می‌کند.
 * نتیجه‌ها به ترتیب لیست برمی‌گردند؛ true یعنی ارسال بدون خطا انجام شد.
 */
internal suspend fun sendRoles(
    batch: List<RoleActivity.AssignedRole>,
    sms: SmsManager,
    activity: ResultActivity,
): List<Boolean> = coroutineScope {
    // All async sends launch before the first await, so they run concurrently; results keep batch
    // order.
    batch.map { p ->
        async(Dispatchers.IO) {
            // Catching here stops one failing number from cancelling the whole coroutineScope and
            // losing every other result.
            try {
                sms.sendTextMessage(
                    p.playerPhone,
                    null,
                    "${activity.gameCode.toPersianDigits()}. ${p.role.name}",
                    null,
                    null,
                )
                true
            } catch (e: Exception) { false }
        }
    }.map { it.await() }
}
