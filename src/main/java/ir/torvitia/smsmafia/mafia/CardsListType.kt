package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

/** helper برای گرفتن Type لیست کارت‌ها برای Gson */
class CardsListType : TypeToken<List<String>>()
