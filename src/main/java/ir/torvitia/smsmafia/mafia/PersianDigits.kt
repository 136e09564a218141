package ir.torvitia.smsmafia.mafia

/** Kotlin callers write `n.toPersianDigits()`; the work is MafiaUtilsKt's. */
internal fun Int.toPersianDigits(): String = MafiaUtilsKt.toPersianDigits(this)
