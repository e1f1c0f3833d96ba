/*
 * Builds the scrollable rows of the per-app filter screen (icon, title and switch) and a handler
 * that sets every app at once. Both paths change the selected flag on the shared AppFilterInfo
 * objects in place, then launch a coroutine on the caller's scope that hands the whole list to
 * vpnState.updateAppsFilter. Those list entries are the state shared by the rows, the toggle-all
 * handler and the filter update.
 */
package com.drasalor.vpn.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LazyListScope.appsFilterContent(
    scope: CoroutineScope,
    vpnState: VPNState,
    packageList: SnapshotStateList<AppFilterInfo>
) {
    // Rows are created by count and read by index, so an empty list shows no rows.
    items(packageList.size) { position ->
        val packageData = packageList[position]
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            val icon = with(packageData.icon) {
                val icon = this
                // Keyed on the bitmap, so the painter is reused across recompositions and rebuilt
                // only when the entry's icon changes; the size spans the full bitmap.
                remember(this) {
                    BitmapPainter(
                        icon,
                        IntOffset.Zero,
                        IntSize(icon.width, icon.height),
                        FilterQuality.Low
                    )
                }
            }
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = null,
                alpha = 1f
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = packageData.title,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Switch(
                checked = packageData.selected,
                onCheckedChange = { checked ->
                    packageData.selected = checked
                    scope.launch {
                        // The full list is sent, not just the entry that changed.
                        vpnState.updateAppsFilter(packageList)
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Returns a callback for a toggle-all control; for example, false clears every entry's flag, then
 * one update call carries all of them.
 */
fun appsFilterToggleAll(
    scope: CoroutineScope,
    vpnState: VPNState,
    packageList: SnapshotStateList<AppFilterInfo>
): (Boolean) -> Unit {
    return { checked ->
        packageList.forEach {
            it.selected = checked
        }
        // One launch covers all entries, rather than one launch per app.
        scope.launch {
            vpnState.updateAppsFilter(packageList)
        }
    }
}
