// Stand-in for Clash for Android's ILogObserver (not in any registry): receives the engine's log
// lines. The delegate is the binder the app hands over; the proxy is how the engine calls it.
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

interface ILogObserver {
    fun newItem(line: String)
}

class ILogObserverDelegate(private val impl: ILogObserver) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        impl.newItem(data.readString()!!)
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.ILogObserver"
    }
}

class ILogObserverProxy(private val remote: IBinder) : ILogObserver {
    override fun newItem(line: String) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(ILogObserverDelegate.DESCRIPTOR)
            data.writeString(line)
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
