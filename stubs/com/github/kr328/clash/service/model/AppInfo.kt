// Stand-in for Clash for Android's service model AppInfo (not in any registry): an installed app as
// the apps filter lists it.
package com.github.kr328.clash.service.model

import android.content.Context
import android.content.pm.ApplicationInfo

class AppInfo(context: Context, val applicationInfo: ApplicationInfo?) {
    val packageName: String = applicationInfo?.packageName ?: ""
    val uid: Int = applicationInfo?.uid ?: 0
    val title: CharSequence = applicationInfo?.loadLabel(context.packageManager) ?: packageName
}
