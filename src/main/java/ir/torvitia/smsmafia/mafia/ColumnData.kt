package ir.torvitia.smsmafia.mafia

// ستون‌های پویا
data class ColumnData(
    val title: String,
    val values: List<String>,
    var isActive: Boolean = false
)
