/*
 * Supplies one shared Gson, built on first use. It reads JSON null into String fields as an empty
 * string, writes null Strings as "", and uses the yyyy-MM-dd'T'HH:mm:ss date pattern. Null values
 * of other types are kept in its output. The factory gives Gson the string adapter only when the
 * requested raw type is exactly String, and every other type gets Gson's default handling.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtils {
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    // Because serializeNulls makes null fields be written at all, null String
                    // fields then reach the adapter and come out as "", while other null fields
                    // come out as JSON null.
                    gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new StringAdapterFactory())
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .serializeNulls()
                            .create();
                }
            }
        }
        return gson;
    }

    public static class NullToEmptyStringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            return readString(reader);
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.value("");
                return;
            }
            writer.value(value.toString());
        }

        public String readString(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // A JSON number is returned as its text; other non-string tokens such as booleans or
            // objects make nextString throw.
            return reader.nextString();
        }
    }

    public static class StringAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new NullToEmptyStringAdapter();
        }
    }

}
