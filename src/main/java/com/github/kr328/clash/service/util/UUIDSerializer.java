/*
 * Converts UUID values to and from their canonical text for kotlinx.serialization. It declares a
 * primitive string descriptor named "UUID", so formats write each value as a plain string.
 */
package com.github.kr328.clash.service.util;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UUIDSerializer implements KSerializer {
    public final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        // UUID.fromString throws IllegalArgumentException on malformed text, so bad input makes
        // decoding fail instead of yielding a value.
        return UUID.fromString(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((UUID)value).toString());
    }
}
