// Stand-in for Clash for Android's IFetchObserver (not in any registry): receives the steps of a
// profile commit. The delegate is the binder the app hands over; the proxy is how the service calls it.
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

interface IFetchObserver {
    fun updateStatus(status: String)
}

class IFetchObserverDelegate(private val impl: IFetchObserver) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        impl.updateStatus(data.readString()!!)
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IFetchObserver"
    }
}

class IFetchObserverProxy(private val remote: IBinder) : IFetchObserver {
    override fun updateStatus(status: String) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(IFetchObserverDelegate.DESCRIPTOR)
            data.writeString(status)
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
