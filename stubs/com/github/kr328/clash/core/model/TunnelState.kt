// Stand-in for Clash for Android's core model TunnelState (not in any registry): the engine's mode.
package com.github.kr328.clash.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import kotlinx.serialization.Serializable

@Serializable
data class TunnelState(val mode: Mode) : Parcelable {
    enum class Mode { Direct, Global, Rule }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<TunnelState> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<TunnelState>(size)
    }
}
