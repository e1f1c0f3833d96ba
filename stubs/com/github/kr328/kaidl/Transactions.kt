// Stand-in for the kaidl runtime (not in any registry): the helpers that the generated binder
// proxies and delegates of Clash for Android call.
package com.github.kr328.kaidl

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// A transaction of a suspending call: the calling coroutine waits while an IO thread blocks on it.
suspend fun IBinder.suspendTransact(code: Int, data: Parcel, reply: Parcel): Boolean =
    withContext(Dispatchers.IO) { transact(code, data, reply, 0) }

// A list travels in slices of sliceSize items, each after its item count; a slice shorter than
// sliceSize (possibly empty) is the last.
fun <T : Parcelable> writeListAsParcelSlice(list: List<T>, parcel: Parcel, sliceSize: Int) {
    for (start in 0..list.size step sliceSize) {
        val slice = list.subList(start, minOf(start + sliceSize, list.size))
        parcel.writeInt(slice.size)
        slice.forEach { it.writeToParcel(parcel, 0) }
    }
}

fun <T> createListFromParcelSlice(creator: Parcelable.Creator<T>, parcel: Parcel, sliceSize: Int): List<T> {
    val list = ArrayList<T>()
    do {
        val count = parcel.readInt()
        repeat(count) { list += creator.createFromParcel(parcel) }
    } while (count == sliceSize)
    return list
}

// Reports a failed call to the caller, whose reply.readException() rethrows it. A Parcel carries
// only some exception types: others go as IllegalStateException with their text.
fun Parcel.writeFailure(e: Exception) = writeException(
    when (e) {
        is IllegalArgumentException, is IllegalStateException, is UnsupportedOperationException, is SecurityException -> e
        else -> IllegalStateException(e.toString(), e)
    }
)
