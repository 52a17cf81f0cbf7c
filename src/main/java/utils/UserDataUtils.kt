@file:JvmName("UserDataUtils")

package utils

import android.content.Context
import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import indiatimes.android.model.pojo.network.ContentUserData

/** Whether a signed-in user's data is stored (the same check as CommonUtilsKt.hasContentUserData). */
fun Context.hasUserData(): Boolean =
    KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java) != null
