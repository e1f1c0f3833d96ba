/*
 * Client-side Binder proxy that turns each IClashManager call into a Parcel transaction on the
 * remote binder. Each method obtains a data and a reply Parcel, writes the
 * IClashManagerDelegate.DESCRIPTOR interface token, writes its arguments in a fixed order and
 * sends a numbered transaction code. It then rethrows any remote exception through readException,
 * decodes the result and recycles both parcels in finally. The receiving side must read the codes
 * and fields in the same order. The three suspend methods use the kaidl suspendTransact, and the
 * rest block the caller with transact flag 0.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.kaidl.createListFromParcelSlice
import com.github.kr328.kaidl.suspendTransact
import android.os.IBinder
import android.os.Parcel
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.model.UiConfiguration
import com.github.kr328.clash.core.util.Parcelizer.ParcelDecoder
import java.io.File

/**
 * remote is the binder that every transaction in this class is sent to.
 */
internal class IClashManagerProxy(
    val remote: IBinder
) : IClashManager {
    override suspend fun load(file: File) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            // File is Serializable, so the path object travels Java-serialized rather than as a
            // plain string.
            data.writeSerializable(file)

            remote.suspendTransact(1, data, reply)

            // readException must run before any result is read, because the reply begins with the
            // remote side's exception status; a remote failure is rethrown here.
            reply.readException()

            return Unit
        } finally {
            // The finally block recycles both parcels even when transact or readException throws,
            // returning them to the Parcel pool.
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun healthCheck(name: String) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            data.writeString(name)

            remote.suspendTransact(9, data, reply)

            reply.readException()

            return Unit
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun updateProvider(type: Provider.Type, name: String) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            // Enums cross the boundary as ordinals, so both sides need the same constant order;
            // for example, the second Provider.Type constant is sent as 1.
            data.writeInt(type.ordinal)
            data.writeString(name)

            remote.suspendTransact(10, data, reply)

            reply.readException()

            return Unit
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryTunnelState(): TunnelState {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            remote.transact(2, data, reply, 0)

            reply.readException()

            // The result is decoded through the serializer exposed by TunnelState.CREATOR over a
            // ParcelDecoder, so the reply layout must match that serializer's encoding.
            return TunnelState.CREATOR.serializer().deserialize(ParcelDecoder(reply))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryTrafficTotal(): Long {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            remote.transact(3, data, reply, 0)

            reply.readException()

            return reply.readLong()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            // Booleans are sent as an int, 1 for true and 0 for false.
            data.writeInt(if (excludeNotSelectable) 1 else 0)

            remote.transact(4, data, reply, 0)

            reply.readException()

            // The reply is a count followed by that many strings; a count of 2 then "A", "B"
            // yields ["A", "B"], and 0 yields an empty list. A null string in the reply throws
            // NullPointerException at the !! operator.
            return List(reply.readInt()) {
                reply.readString()!!
            }
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            data.writeString(name)
            data.writeInt(proxySort.ordinal)

            remote.transact(5, data, reply, 0)

            reply.readException()

            // ProxyGroup is read with its Parcelable CREATOR directly, unlike the serializer-based
            // decoding used for the other model results.
            return ProxyGroup.CREATOR.createFromParcel(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun patchSelector(group: String, name: String?): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            data.writeString(group)
            // name may be null; writeString accepts null and encodes it as a null marker.
            data.writeString(name)

            remote.transact(8, data, reply, 0)

            reply.readException()

            // Any non-zero int in the reply counts as true.
            return reply.readInt() != 0
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryProviders(): ProviderList {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            remote.transact(7, data, reply, 0)

            reply.readException()

            // Providers are read through the kaidl createListFromParcelSlice helper with
            // Provider.CREATOR and then wrapped in a ProviderList.
            return ProviderList(createListFromParcelSlice(Provider.CREATOR, reply, 20))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryConfiguration(): UiConfiguration {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            remote.transact(6, data, reply, 0)

            reply.readException()

            return UiConfiguration.CREATOR.serializer().deserialize(ParcelDecoder(reply))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun patchOverride(slot: Clash.OverrideSlot, config: ConfigurationOverride) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            data.writeInt(slot.ordinal)
            // The override is written with its own writeToParcel, flags 0, right after the slot
            // ordinal.
            config.writeToParcel(data, 0)

            // Transaction codes are fixed per method and do not follow the order of the methods in
            // this file, so each must be kept as is.
            remote.transact(12, data, reply, 0)

            reply.readException()

            return Unit
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)
            data.writeInt(slot.ordinal)

            remote.transact(11, data, reply, 0)

            reply.readException()

            return ConfigurationOverride.CREATOR.serializer().deserialize(ParcelDecoder(reply))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun clearOverride(slot: Clash.OverrideSlot) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            data.writeInt(slot.ordinal)

            remote.transact(13, data, reply, 0)

            reply.readException()

            return Unit
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun setLogObserver(observer: ILogObserver?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)

            // A presence flag precedes the binder
            if (observer != null) {
                data.writeInt(1)
                // An observer that is already an IBinder is sent unchanged; any other observer is
                // wrapped in ILogObserverDelegate so the remote side gets a binder it can call
                // back on. A null observer sends only the 0 flag.
                data.writeStrongBinder(if (observer is IBinder) observer else ILogObserverDelegate(observer))
            } else {
                data.writeInt(0)
            }

            remote.transact(14, data, reply, 0)

            reply.readException()

            return Unit
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
