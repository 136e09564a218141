package ir.torvitia.smsmafia.mafia

/** داده‌ی هر ستون جدول */
data class Col(val header: String, val cells: List<String>)
