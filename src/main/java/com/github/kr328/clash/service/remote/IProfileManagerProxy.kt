/*
 * Sends profile-manager calls across a binder to a remote IProfileManager, with each suspend
 * method making one transaction. Every method follows the same path. It obtains a request and a
 * reply Parcel, writes the interface token IProfileManagerDelegate.DESCRIPTOR, writes its
 * arguments and runs suspendTransact with a fixed code. It then calls readException, so an error
 * raised remotely is rethrown here, and reads any result. The codes run from 1 (create) to 11
 * (setActive), and each code and the order of written values must match what the receiving side
 * reads.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.kaidl.suspendTransact
import android.os.IBinder
import android.os.Parcel
import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/**
 * remote is the only state, so each call stands alone and callers need no order between them.
 */
class IProfileManagerProxy(val remote: IBinder) : IProfileManager {
    override suspend fun clone(uuid: UUID): UUID {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        return try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            remote.suspendTransact(2, data, reply)
            reply.readException()

            // The new profile's UUID is read only after readException, so a failed call never
            // reaches this read, and finally still recycles both parcels.
            reply.readSerializable() as UUID
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun commit(uuid: UUID, observer: IFetchObserver?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            // A presence flag comes before the optional observer: 1 followed by a binder, or 0 and
            // nothing more, so the reader knows whether to read a binder.
            if (observer != null) {
                data.writeInt(1)
                // An observer that already is an IBinder is sent as it is. Any other observer is
                // wrapped in IFetchObserverDelegate, which writeStrongBinder accepts as a binder.
                data.writeStrongBinder(if (observer is IBinder) observer else IFetchObserverDelegate(observer))
            } else {
                data.writeInt(0)
            }

            remote.suspendTransact(3, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        return try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            // The type is sent as its ordinal, so reordering Profile.Type's constants on only one
            // side makes the remote read a different type.
            data.writeInt(type.ordinal)
            data.writeString(name)
            data.writeString(source)

            remote.suspendTransact(1, data, reply)
            reply.readException()

            reply.readSerializable() as UUID
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun delete(uuid: UUID) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            remote.suspendTransact(5, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, updatedAt: Long) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)
            data.writeString(name)
            data.writeString(source)
            // The remote must read the four values in this same order: uuid, name, source,
            // updatedAt.
            data.writeLong(updatedAt)

            remote.suspendTransact(6, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun queryActive(): Profile? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        return try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)

            remote.suspendTransact(10, data, reply)
            reply.readException()

            // A nonzero int means a Profile follows. A 0 means there is no active profile, and the
            // method returns null without reading further.
            if (reply.readInt() != 0) Profile.CREATOR.createFromParcel(reply)
            else null
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun queryAll(): List<Profile> {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        return try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)

            remote.suspendTransact(9, data, reply)
            reply.readException()

            // The reply holds a count followed by that many Profiles. A count of 3 reads three
            // profiles in order, and a count of 0 yields an empty list.
            val count = reply.readInt()
            ArrayList<Profile>(count).also {
                repeat(count) { _ ->
                    it += Profile.CREATOR.createFromParcel(reply)
                }
            }
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun queryByUUID(uuid: UUID): Profile? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        return try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            remote.suspendTransact(8, data, reply)
            reply.readException()

            // As in queryActive, a zero flag means the remote found no profile for this uuid, and
            // the method returns null.
            if (reply.readInt() != 0) Profile.CREATOR.createFromParcel(reply)
            else null
        } finally {
            data.recycle()
            reply.recycle()
        }
    }


    override suspend fun release(uuid: UUID) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            remote.suspendTransact(4, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun setActive(profile: Profile) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            // The profile is written inline with no presence flag because the parameter cannot be
            // null. Flags 0 mean it is not written as a return value.
            profile.writeToParcel(data, 0)

            remote.suspendTransact(11, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun update(uuid: UUID) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()

        try {
            data.writeInterfaceToken(IProfileManagerDelegate.DESCRIPTOR)
            data.writeSerializable(uuid)

            // update sends only the uuid. Apart from a possible rethrown exception, the reply
            // carries nothing to read.
            remote.suspendTransact(7, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
