/*
 * Sends one SMS per assigned player in the batch concurrently on the IO dispatcher and returns
 * each send's Boolean result in batch order.
 */
package ir.torvitia.smsmafia.mafia

import android.telephony.SmsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class SendSmsResults(
    private val batch: List<RoleActivity.AssignedRole>,
    private val sms: SmsManager,
    private val activity: ResultActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Boolean> {
        // Every send is started before any await, so they run in parallel.
        val jobs = batch.map { p -> scope.async(Dispatchers.IO) { sendSelectedPlayerSms(sms, p, activity) } }
        // Wait for each send in order and collect its result
        return jobs.map { it.await() }
    }
}
