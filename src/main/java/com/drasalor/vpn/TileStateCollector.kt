package com.drasalor.vpn

import kotlinx.coroutines.flow.FlowCollector

// Refreshes the tile whenever the running state changes
class TileStateCollector( private val service: TileService) : FlowCollector<Boolean> {
    /**
     * The value is ignored because updateTile rereads the current state itself.
     */
    override suspend fun emit(value: Boolean) {
        service.updateTile()
    }
}
