// Stand-in for Clash for Android's core model UiConfiguration (not in any registry): the settings
// in effect (the loaded config with the overrides applied).
package com.github.kr328.clash.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import kotlinx.serialization.Serializable

@Serializable
data class UiConfiguration(val mixedPort: Int, val mode: TunnelState.Mode) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<UiConfiguration> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<UiConfiguration>(size)
    }
}
