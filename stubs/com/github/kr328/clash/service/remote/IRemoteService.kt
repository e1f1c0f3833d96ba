// Stand-in for Clash for Android's IRemoteService (not in any registry): what the bound service
// hands the app: the engine (clash) and the profile manager (profile), each as its own binder.
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

interface IRemoteService {
    fun clash(): IClashManager
    fun profile(): IProfileManager
}

class IRemoteServiceDelegate(private val impl: IRemoteService) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        reply.writeStrongBinder(if (code == 1) IClashManagerDelegate(impl.clash()) else IProfileManagerDelegate(impl.profile()))
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IRemoteService"
    }
}

class IRemoteServiceProxy(private val remote: IBinder) : IRemoteService {
    override fun clash(): IClashManager = IClashManagerProxy(binder(1))
    override fun profile(): IProfileManager = IProfileManagerProxy(binder(2))

    private fun binder(code: Int): IBinder {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(IRemoteServiceDelegate.DESCRIPTOR)
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply.readStrongBinder()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
