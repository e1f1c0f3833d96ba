// Stand-in for Firebase's JsonDataEncoderBuilder: the encoders a JSON encoding uses, by class.
package com.google.firebase.encoders.json;

import java.util.HashMap;
import java.util.Map;

public final class JsonDataEncoderBuilder {
    public final Map<Class<?>, JsonValueObjectEncoderContext.ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public JsonValueObjectEncoderContext.ObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
