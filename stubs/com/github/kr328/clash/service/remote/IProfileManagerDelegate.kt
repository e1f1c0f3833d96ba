// Stand-in for Clash for Android's IProfileManagerDelegate (not in any registry): the service side
// of IProfileManagerProxy. Each code reads its arguments in the order the proxy writes them, calls
// the profile manager, and answers with no exception and the result, or with the failure.
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.Parcel
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.kaidl.writeFailure
import kotlinx.coroutines.runBlocking
import java.util.UUID

class IProfileManagerDelegate(private val impl: IProfileManager) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in 1..11) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!
        try {
            runBlocking {
                when (code) {
                    1 -> impl.create(Profile.Type.entries[data.readInt()], data.readString()!!, data.readString()!!)
                        .let { reply.writeNoException(); reply.writeSerializable(it) }
                    2 -> impl.clone(data.readSerializable() as UUID).let { reply.writeNoException(); reply.writeSerializable(it) }
                    3 -> {
                        val uuid = data.readSerializable() as UUID
                        impl.commit(uuid, if (data.readInt() != 0) IFetchObserverProxy(data.readStrongBinder()) else null)
                        reply.writeNoException()
                    }
                    4 -> impl.release(data.readSerializable() as UUID).also { reply.writeNoException() }
                    5 -> impl.delete(data.readSerializable() as UUID).also { reply.writeNoException() }
                    6 -> impl.patch(data.readSerializable() as UUID, data.readString()!!, data.readString()!!, data.readLong())
                        .also { reply.writeNoException() }
                    7 -> impl.update(data.readSerializable() as UUID).also { reply.writeNoException() }
                    8 -> impl.queryByUUID(data.readSerializable() as UUID).let { reply.writeNoException(); reply.writeProfile(it) }
                    9 -> impl.queryAll().let { profiles ->
                        reply.writeNoException()
                        reply.writeInt(profiles.size)
                        profiles.forEach { it.writeToParcel(reply, 0) }
                    }
                    10 -> impl.queryActive().let { reply.writeNoException(); reply.writeProfile(it) }
                    11 -> impl.setActive(Profile.createFromParcel(data)).also { reply.writeNoException() }
                }
            }
        } catch (e: Exception) {
            reply.writeFailure(e)
        }
        return true
    }

    // A presence flag, then the profile when there is one.
    private fun Parcel.writeProfile(profile: Profile?) {
        writeInt(if (profile != null) 1 else 0)
        profile?.writeToParcel(this, 0)
    }

    companion object {
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IProfileManager"
    }
}
