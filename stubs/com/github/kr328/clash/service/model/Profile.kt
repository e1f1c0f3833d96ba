// Stand-in for Clash for Android's service model Profile (not in any registry): a profile's record
// as the profile manager keeps it (profile.json in the profile's folder).
package com.github.kr328.clash.service.model

import android.os.Parcel
import android.os.Parcelable
import com.github.kr328.clash.core.util.Parcelizer
import com.github.kr328.clash.service.util.UUIDSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

// The uuid as its text (UUIDSerializer, which Java declares for any value).
@Suppress("UNCHECKED_CAST")
private object ProfileUUIDSerializer : KSerializer<UUID> by (UUIDSerializer() as KSerializer<UUID>)

@Serializable
data class Profile(
    @Serializable(with = ProfileUUIDSerializer::class) val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val active: Boolean,
    val updatedAt: Long,
) : Parcelable {
    enum class Type { File }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = Parcelizer.encode(serializer(), parcel, this)

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel) = Parcelizer.decode(serializer(), parcel)
        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }
}
