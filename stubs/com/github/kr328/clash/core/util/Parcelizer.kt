// Stand-in for Clash for Android's core Parcelizer (not in any registry): a kotlinx-serialization
// encoder and decoder over a Parcel, so the @Serializable models travel through binder calls.
package com.github.kr328.clash.core.util

import android.os.Parcel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object Parcelizer {
    fun <T> encode(serializer: SerializationStrategy<T>, parcel: Parcel, value: T) =
        serializer.serialize(ParcelEncoder(parcel), value)

    fun <T> decode(deserializer: DeserializationStrategy<T>, parcel: Parcel): T =
        deserializer.deserialize(ParcelDecoder(parcel))

    class ParcelEncoder(private val parcel: Parcel) : AbstractEncoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()

        override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
            parcel.writeInt(collectionSize)
            return this
        }

        override fun encodeNull() = parcel.writeInt(0)
        override fun encodeNotNullMark() = parcel.writeInt(1)
        override fun encodeBoolean(value: Boolean) = parcel.writeInt(if (value) 1 else 0)
        override fun encodeInt(value: Int) = parcel.writeInt(value)
        override fun encodeLong(value: Long) = parcel.writeLong(value)
        override fun encodeString(value: String) = parcel.writeString(value)
        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = parcel.writeInt(index)
    }

    // Reads the values back in the order ParcelEncoder wrote them (fields in declaration order).
    class ParcelDecoder(private val parcel: Parcel) : AbstractDecoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()

        override fun decodeSequentially() = true
        override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
            throw UnsupportedOperationException("Parcels are decoded sequentially")

        override fun decodeCollectionSize(descriptor: SerialDescriptor) = parcel.readInt()
        override fun decodeNotNullMark() = parcel.readInt() != 0
        override fun decodeBoolean() = parcel.readInt() != 0
        override fun decodeInt() = parcel.readInt()
        override fun decodeLong() = parcel.readLong()
        override fun decodeString() = parcel.readString()!!
        override fun decodeEnum(enumDescriptor: SerialDescriptor) = parcel.readInt()
    }
}
