// Stand-in for Clash for Android's core model ConfigurationOverride (not in any registry): settings
// that replace the config's own (null: keep the config's).
package com.github.kr328.clash.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationOverride(val mixedPort: Int? = null, val mode: TunnelState.Mode? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<ConfigurationOverride> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<ConfigurationOverride>(size)
    }
}
