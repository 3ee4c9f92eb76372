package json;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;

import cache.CacheStore;

/** Reads and writes the app's JSON classes with Moshi. */
public final class JsonParser implements CacheStore {

    public static final Moshi instance = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    /** Malformed JSON throws UncheckedIOException (callers, decompiled from Kotlin, declare no IOException). */
    public <T> T fromJson(Class<T> type, String json) {
        try {
            return instance.adapter(type).fromJson(json);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A JSON array of the type's objects, as a mutable list. */
    public <T> java.util.List<T> fromJsonList(Class<T> type, String json) throws IOException {
        return instance.<java.util.List<T>>adapter(com.squareup.moshi.Types.newParameterizedType(java.util.List.class, type)).fromJson(json);
    }

    public String toJson(Object value) {
        return instance.adapter(Object.class).toJson(value);
    }
}
