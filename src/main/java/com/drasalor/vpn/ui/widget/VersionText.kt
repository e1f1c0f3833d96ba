/*
 * Shows this app's version name as small text.
 */
package com.drasalor.vpn.ui.widget

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun versionText(context: Context) {
    // Any lookup failure gives null, and a null package info or version name falls back to
    // "0.0.0".
    val versionName = runCatching {
        context.packageManager.getPackageInfo(
            context.packageName,
            0,
        )
    }.getOrNull()?.versionName ?: "0.0.0"
    Text(text = versionName, style = MaterialTheme.typography.bodySmall)
}
