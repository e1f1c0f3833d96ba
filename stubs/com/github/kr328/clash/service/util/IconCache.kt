// Stand-in for Clash for Android's IconCache (not in any registry): app icons as bitmaps, loaded
// once per package. Callers hold the lock on mCache around cacheLocked.
package com.github.kr328.clash.service.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

class IconCache(val mContext: Context) {
    class Entry(val icon: Bitmap)

    val mCache = HashMap<String, Entry>()

    fun cacheLocked(applicationInfo: ApplicationInfo): Entry = mCache.getOrPut(applicationInfo.packageName) {
        Entry(applicationInfo.loadIcon(mContext.packageManager).toBitmap())
    }
}
