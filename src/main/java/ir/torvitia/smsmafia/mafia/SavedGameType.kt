package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

/** helper برای گرفتن Type بازی ذخیره‌شده برای Gson */
class SavedGameType : TypeToken<ResultActivity.SavedGame>()
