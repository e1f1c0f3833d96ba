/*
 * Passes the current app selections to vpnState.updateAppsFilter, suspending until that call
 * returns.
 */
package com.drasalor.vpn.ui.profile

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.drasalor.vpn.ui.VPNState

suspend fun applyAppsFilter(
    vpnState: VPNState,
    appInfoList: SnapshotStateList<AppFilterInfo>
) {
    vpnState.updateAppsFilter(appInfoList)
}
