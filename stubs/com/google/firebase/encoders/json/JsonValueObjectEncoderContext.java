// Stand-in for Firebase's JsonValueObjectEncoderContext: add opens a JSON object for a value and
// lets the encoder of its class (else the fallback) write the fields; maybeUnNest closes it.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueObjectEncoderContext {
    public interface ObjectEncoder {
        void encode(Object value, JsonValueObjectEncoderContext context) throws IOException;
    }

    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final ObjectEncoder fallbackEncoder;
    private boolean nested;

    /**
     * This stub ignores valueEncoders and ignoreNullValues, whereas the Firebase class uses value
     * encoders for matching types and skips null fields when ignoreNullValues is set.
     */
    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, Object> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public JsonValueObjectEncoderContext add(Object value) throws IOException {
        ObjectEncoder encoder = objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = fallbackEncoder;
        }
        if (encoder == null) {
            throw new IOException("No encoder for " + value.getClass());
        }
        jsonWriter.beginObject();
        nested = true;
        encoder.encode(value, this);
        return this;
    }

    public void maybeUnNest() throws IOException {
        if (nested) {
            nested = false;
            jsonWriter.endObject();
        }
    }
}
