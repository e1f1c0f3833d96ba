// Stand-in for Clash for Android's core model ProxyGroup (not in any registry): the selected member
// (now) and the members of a proxy group.
package com.github.kr328.clash.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import kotlinx.serialization.Serializable

@Serializable
data class ProxyGroup(val now: String, val proxies: List<Proxy>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<ProxyGroup> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProxyGroup>(size)
    }
}
