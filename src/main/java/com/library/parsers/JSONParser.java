/*
 * Turns a JSON string into a BusinessObject of the given class with Gson, using
 * ArrayAdapterFactory for ArrayList types. Any parse or cast failure is printed and reported as
 * null.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.library.basemodels.BusinessObject;

import java.lang.reflect.Modifier;

public class JSONParser {

    public static BusinessObject getBusinessObject(String jsonString, Class<?> classType) {
        GsonBuilder builder = new GsonBuilder();
        // Replaces Gson's default exclusion, so transient fields are kept while static and
        // protected ones are skipped.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.PROTECTED);
        builder
                .registerTypeAdapterFactory(new ArrayAdapterFactory());

        Gson gson = builder.create();
        BusinessObject businessObject = null;

        try {
            // A top-level array is wrapped into an object under the "data" key
            String obj = jsonString
                    .substring(0, 1).trim().compareTo(
                            "[") == 0 ? "{data:"
                    + jsonString + "}"
                            : jsonString;
            // Example: "[1,2]" becomes "{data:[1,2]}", so classType needs a data field; " [1]" is
            // not wrapped because its first character trims to empty. An empty or null string
            // throws and yields null.
            businessObject = (BusinessObject) gson.fromJson(obj, classType);
        } catch (JsonSyntaxException parseEx) {
            parseEx.printStackTrace();
            businessObject = null;
        } catch (Exception e) {
            e.printStackTrace();
            businessObject = null;
        }
        return businessObject;
    }

}
