// Stand-in for Clash for Android's core model Provider (not in any registry): a proxy provider of
// the config and when its list was last fetched (0: never).
package com.github.kr328.clash.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import kotlinx.serialization.Serializable

@Serializable
data class Provider(val name: String, val type: Type, val updatedAt: Long) : Parcelable {
    enum class Type { Proxy }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<Provider> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<Provider>(size)
    }
}
