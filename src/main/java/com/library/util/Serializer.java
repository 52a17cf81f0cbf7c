/*
 * Converts objects to and from Java serialization bytes carried as Base64 text, so they fit in
 * text database columns. Both directions catch every exception and return null instead.
 */
package com.library.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a model into a Base64 string of its Java serialized form and back, for the feed, generic
 * and bookmark tables. Failures give null.
 */
public class Serializer {

    public static String serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The cast throws ClassCastException for an object that is not Serializable, and the
            // catch turns that into null. A null object serializes to a null reference, which
            // deserializes back to null.
            out.writeObject((Serializable) object);
            out.close();
            // Base64.DEFAULT inserts line breaks; decoding with the same flag accepts them.
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object deserialize(String value) {
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A stored bookmark row back into its model. */
    public static Object deserializeBookmark(String value) {
        return deserialize(value);
    }
}
