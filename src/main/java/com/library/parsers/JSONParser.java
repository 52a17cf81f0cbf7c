package com.library.parsers;

import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.s;
import com.library.basemodels.BusinessObject;

import java.lang.reflect.Modifier;

public class JSONParser {

    /**
     * Returns null when parsing fails; the exception is only printed.
     */
    public static BusinessObject getBusinessObject(String jsonString, Class<?> classType) {
        f_2 builder = new f_2();
        // Fields that are static or protected are skipped during (de)serialization.
        builder.c(Modifier.STATIC, Modifier.PROTECTED);
        builder
                .e(new ArrayAdapterFactory());

        e_2 gson = builder.b();
        BusinessObject businessObject = null;

        try {
            // A top-level array is wrapped into an object under the "data" key
            String obj = jsonString
                    .substring(0, 1).trim().compareTo(
                            "[") == 0 ? "{data:"
                    + jsonString + "}"
                            : jsonString;
            // classType must be a BusinessObject subclass, or the cast throws and null is
            // returned.
            businessObject = (BusinessObject) gson.l(obj, classType);
        } catch (s parseEx) {
            parseEx.printStackTrace();
            businessObject = null;
        } catch (Exception e) {
            e.printStackTrace();
            businessObject = null;
        }
        return businessObject;
    }

}
