/*
 * Deserializes JSON into a list of BusinessObject, so input may be either an array or a single
 * object: each array element, or the lone object, is deserialized through the context as
 * BusinessObject and added to the list.
 */
package com.library.parsers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.library.basemodels.BusinessObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArrayObjectChanger implements JsonDeserializer<List<BusinessObject>> {

	@Override
	public List<BusinessObject> deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		List<BusinessObject> list = new ArrayList<BusinessObject>();
		BusinessObject obj = null;
		if (json != null) {
			if (json.isJsonArray()) {
				JsonElement array = json;
				for (JsonElement element : array.getAsJsonArray()) {
					obj = context.deserialize(element, BusinessObject.class);
					list.add(obj);
				}
				return list;
			} else if (json.isJsonObject()) {
				obj = context.deserialize(json, BusinessObject.class);
				list.add(obj);
				return list;
			} else if (json.isJsonPrimitive()) {
			}
		}

		// Null input, JSON null and primitives all end here and yield null, not an empty list.
		return null;
	}
}
