/*
 * A Gson type adapter that accepts either a JSON array or a lone value for a list field, reading
 * each element with its own plain Gson instance.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a list field that a feed sends either as an array or as a single object; both give an
 * ArrayList of the element type.
 */
public class ArrayAdapter<T> extends TypeAdapter<ArrayList<T>> {

    private final Class<T> adapterClass;
    private final Gson gson = new Gson();

    public ArrayAdapter(Class<T> adapterClass) {
        this.adapterClass = adapterClass;
    }

    @Override
    public ArrayList<T> read(JsonReader reader) throws IOException {
        ArrayList<T> list = new ArrayList<T>();
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            // A JSON null gives a null list, not an empty one, while [] gives an empty list.
            return null;
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Elements go through the plain Gson above, so adapters registered on the Gson
                // that uses this adapter do not apply to them.
                list.add(gson.<T>fromJson(reader, adapterClass));
            }
            reader.endArray();
        } else {
            // A lone object such as {"id":1} becomes a list of one element.
            list.add(gson.<T>fromJson(reader, adapterClass));
        }
        return list;
    }

    @Override
    public void write(JsonWriter writer, ArrayList<T> value) throws IOException {
        // Writing always emits an array, even when the value was read from a lone object.
        gson.toJson(value, ArrayList.class, writer);
    }
}
