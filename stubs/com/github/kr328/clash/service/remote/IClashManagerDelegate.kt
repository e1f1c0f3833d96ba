// Stand-in for Clash for Android's IClashManagerDelegate (not in any registry): the service side of
// IClashManagerProxy. Each code reads its arguments in the order the proxy writes them, calls the
// engine, and answers with no exception and the result, or with the failure.
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.Parcel
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.kaidl.writeFailure
import com.github.kr328.kaidl.writeListAsParcelSlice
import kotlinx.coroutines.runBlocking
import java.io.File

class IClashManagerDelegate(private val impl: IClashManager) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in 1..14) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!
        try {
            when (code) {
                1 -> (data.readSerializable() as File).let { runBlocking { impl.load(it) } }.also { reply.writeNoException() }
                2 -> impl.queryTunnelState().let { reply.writeNoException(); it.writeToParcel(reply, 0) }
                3 -> impl.queryTrafficTotal().let { reply.writeNoException(); reply.writeLong(it) }
                4 -> impl.queryProxyGroupNames(data.readInt() != 0).let { names ->
                    reply.writeNoException()
                    reply.writeInt(names.size)
                    names.forEach(reply::writeString)
                }
                5 -> impl.queryProxyGroup(data.readString()!!, ProxySort.entries[data.readInt()])
                    .let { reply.writeNoException(); it.writeToParcel(reply, 0) }
                6 -> impl.queryConfiguration().let { reply.writeNoException(); it.writeToParcel(reply, 0) }
                7 -> impl.queryProviders().let { reply.writeNoException(); writeListAsParcelSlice(it.list, reply, 20) }
                8 -> impl.patchSelector(data.readString()!!, data.readString())
                    .let { reply.writeNoException(); reply.writeInt(if (it) 1 else 0) }
                9 -> data.readString()!!.let { runBlocking { impl.healthCheck(it) } }.also { reply.writeNoException() }
                10 -> {
                    val type = Provider.Type.entries[data.readInt()]
                    val name = data.readString()!!
                    runBlocking { impl.updateProvider(type, name) }
                    reply.writeNoException()
                }
                11 -> impl.queryOverride(Clash.OverrideSlot.entries[data.readInt()])
                    .let { reply.writeNoException(); it.writeToParcel(reply, 0) }
                12 -> {
                    val slot = Clash.OverrideSlot.entries[data.readInt()]
                    impl.patchOverride(slot, ConfigurationOverride.createFromParcel(data))
                    reply.writeNoException()
                }
                13 -> impl.clearOverride(Clash.OverrideSlot.entries[data.readInt()]).also { reply.writeNoException() }
                14 -> impl.setLogObserver(if (data.readInt() != 0) ILogObserverProxy(data.readStrongBinder()) else null)
                    .also { reply.writeNoException() }
            }
        } catch (e: Exception) {
            reply.writeFailure(e)
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IClashManager"
    }
}
