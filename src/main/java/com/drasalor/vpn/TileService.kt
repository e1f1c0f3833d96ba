/*
 * A Quick Settings tile that starts or stops the service on tap and mirrors
 * Remote.broadcasts.clashRunning. While the tile is listening, a Main-dispatcher coroutine
 * collects that flow through TileStateCollector, which calls updateTile on each emission.
 * onStopListening cancels that coroutine.
 */
package com.drasalor.vpn

import android.graphics.drawable.Icon
import android.service.quicksettings.Tile

import com.github.kr328.clash.util.startClashService
import com.github.kr328.clash.util.stopClashService

import com.github.kr328.clash.service.remote.Remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class TileService : android.service.quicksettings.TileService(), CoroutineScope by CoroutineScope(Dispatchers.Main) {
    override fun onClick() {
        // qsTile is null when the tile isn't bound, and the tap is then ignored.
        val tile = qsTile ?: return
        
        // Any other state, such as unavailable, does nothing.
        when (tile.state) {
            Tile.STATE_INACTIVE -> startClashService()
            Tile.STATE_ACTIVE -> stopClashService()
        }
    }
    
    override fun onStartListening() {
        super.onStartListening()
        
        launch {
            Remote.broadcasts.clashRunning.collect(TileStateCollector(this@TileService))
        }
        // Sets the tile from the current value at once, because the launched collector is
        // dispatched and only starts after this method returns.
        updateTile()
    }
    
    override fun onStopListening() {
        super.onStopListening()
        
        // Ends the collection begun in onStartListening; the scope stays open for the next one.
        coroutineContext.cancelChildren()
    }
    
    fun updateTile() {
        qsTile?.run {
            state = if (Remote.broadcasts.clashRunning.value) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            label = getString(R.string.app_name)
            icon = Icon.createWithResource(
                this@TileService,
                R.drawable.ic_logo_service
            )
            // Inside run this resolves to Tile.updateTile, which pushes the new fields to the
            // system; it isn't a recursive call.
            updateTile()
        }
    }
}
