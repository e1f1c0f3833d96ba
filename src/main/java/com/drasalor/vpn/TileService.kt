package com.drasalor.vpn

import android.graphics.drawable.Icon
import android.service.quicksettings.Tile

import androidx.core.os.startClashService
import androidx.core.os.stopClashService

import com.github.kr328.clash.service.remote.Remote
import com.google.android.gms.common.`zzd$$ExternalSyntheticOutline0`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TileService : android.service.quicksettings.TileService(), CoroutineScope by CoroutineScope(Dispatchers.Main) {
    override fun onClick() {
        // qsTile is null while the tile is not bound, and then the click is ignored.
        val tile = qsTile ?: return
        
        // Any other state, such as STATE_UNAVAILABLE, does nothing.
        when (tile.state) {
            Tile.STATE_INACTIVE -> startClashService()
            Tile.STATE_ACTIVE -> stopClashService()
        }
    }
    
    override fun onStartListening() {
        super.onStartListening()
        
        launch {
            (Remote.broadcasts.mGlyphChecker as StateFlow<Boolean>).collect(TileStateCollector(this@TileService))
        }
        // Shows the current state at once, without waiting for the first emission.
        updateTile()
    }
    
    override fun onStopListening() {
        super.onStopListening()
        
        // Cancels this service's whole scope, ending the collection begun in onStartListening.
        cancel()
    }
    
    fun updateTile() {
        qsTile?.run {
            state = if ((Remote.broadcasts.mGlyphChecker as StateFlow<Boolean>).value) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            label = `zzd$$ExternalSyntheticOutline0`.m(this@TileService)
            icon = Icon.createWithResource(
                this@TileService,
                R.drawable.ic_logo_service
            )
            // Inside run this resolves to Tile.updateTile, which pushes the new values to the
            // system. It does not call this method again.
            updateTile()
        }
    }
}
