package ir.torvitia.smsmafia.mafia

import android.telephony.SmsManager

/** نقش یک بازیکن انتخاب‌شده را با پیشوند کد بازی پیامک می‌کند. */
internal suspend fun sendSelectedPlayerSms(
    sms: SmsManager,
    player: RoleActivity.AssignedRole,
    activity: ResultActivity,
): Boolean {
    // Runs on the caller's dispatcher rather than Dispatchers.IO; any exception becomes false.
    return try {
        sms.sendTextMessage(
            player.playerPhone, null,
            "${activity.gameCode.toPersianDigits()}. ${player.role.name}", null, null,
        )
        true
    } catch (e: Exception) { false }
}
