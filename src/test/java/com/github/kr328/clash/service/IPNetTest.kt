/*
 * Checks that IPNet compares and hashes by address and prefix together, and that UUIDSerializer
 * writes a UUID as a plain JSON string and reads it back unchanged.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.service.util.IPNet
import com.github.kr328.clash.service.util.UUIDSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.util.UUID

class IPNetTest {
    @Test
    fun ipNetEqualsByAddressAndPrefix() {
        assertEquals(IPNet("10.0.0.0", 8), IPNet("10.0.0.0", 8))
        assertEquals(IPNet("10.0.0.0", 8).hashCode(), IPNet("10.0.0.0", 8).hashCode())
        assertNotEquals(IPNet("10.0.0.0", 8), IPNet("10.0.0.0", 16))
        assertNotEquals(IPNet("10.0.0.0", 8), IPNet("10.0.0.1", 8))
        // The value fits 31 times the address hash plus the prefix: "a" hashes to 97, and 97 × 31
        // + 24 = 3031.
        assertEquals(3031, IPNet("a", 24).hashCode())
    }

    @Test
    fun uuidSerializerRoundTripsThroughJson() {
        @Suppress("UNCHECKED_CAST")
        val serializer = UUIDSerializer() as KSerializer<UUID>
        val uuid = UUID.randomUUID()
        val text = Json.encodeToString(serializer, uuid)
        assertEquals("\"$uuid\"", text)
        assertEquals(uuid, Json.decodeFromString(serializer, text))
        // A STRING descriptor kind matches the quoted text the encoder produced above.
        assertEquals(PrimitiveKind.STRING, serializer.descriptor.kind)
    }
}
