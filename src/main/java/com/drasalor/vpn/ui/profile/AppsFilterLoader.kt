/*
 * Finds launcher apps that request the INTERNET permission, wraps each one as an AppFilterInfo
 * with package name, uid, title and icon, and appends the results to the given state list. Package
 * queries and icon loading run on Dispatchers.IO. Only the final addAll runs back in the caller's
 * context. Icons come from vpnState.iconCache under a lock on its mCache object, with the system
 * default app icon used when an entry has no ApplicationInfo.
 */
package com.drasalor.vpn.ui.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import com.github.kr328.clash.service.model.AppInfo
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAppsFilter(
    context: Context,
    vpnState: VPNState,
    appInfoList: SnapshotStateList<AppFilterInfo>
) {
    val list = withContext(Dispatchers.IO) {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // One ResolveInfo is returned per launcher activity, so a package with several launcher
        // activities is checked once for each.
        val packages: List<ResolveInfo> = context.packageManager.queryIntentActivities(
            intent, 0
        )

        val pkList = mutableListOf<AppInfo>()

        // Launcher apps that request internet access, excluding this app
        packages.forEach {
            try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
                    it.activityInfo.packageName,
                    PackageManager.GET_PERMISSIONS
                )
                if (packageInfo.packageName == context.packageName) {
                    return@forEach
                }
                // Packages that request no permissions have a null array and are skipped.
                val permissions = packageInfo.requestedPermissions ?: return@forEach
                for (permission in permissions) {
                    if (permission == Manifest.permission.INTERNET) {
                        pkList.add(AppInfo(context, packageInfo.applicationInfo))
                        // Stops scanning once INTERNET is found, so a package is added at most
                        // once per activity entry.
                        break
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Thrown when the package cannot be found by the time of lookup; it is logged and
                // skipped, and the loop goes on.
                e.printStackTrace()
            }
        }

        pkList.map { appInfo ->
            val iconCache = vpnState.iconCache
            val applicationInfo = appInfo.applicationInfo
            val bitmap: Bitmap = if (applicationInfo == null) {
                BitmapFactory.decodeResource(
                    iconCache.mContext.resources,
                    android.R.mipmap.sym_def_app_icon
                )
            } else {
                // The cache lookup runs while holding the lock on mCache.
                synchronized(iconCache.mCache) {
                    iconCache.cacheLocked(applicationInfo).icon
                }
            }
            val icon = bitmap.asImageBitmap()

            AppFilterInfo(
                packageName = appInfo.packageName,
                uid = appInfo.uid,
                title = appInfo.title.toString(),
                icon = icon,
            )
        }
    }
    // Appends, so entries already in the list are kept.
    appInfoList.addAll(list)
}
