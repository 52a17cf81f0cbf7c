package com.library.parsers;

import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.o;
import com.library.basemodels.BusinessObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts either a JSON array or a single object and returns a list of BusinessObject in both
 * cases.
 */
public class ArrayObjectChanger implements j_2<List<BusinessObject>> {

	@Override
	public List<BusinessObject> deserialize(k_2 json, Type typeOfT,
			i_2 context) throws o {
		List<BusinessObject> list = new ArrayList<BusinessObject>();
		BusinessObject obj = null;
		if (json != null) {
			if (json.i()) {
				k_2 array = json;
				for (k_2 element : array.d()) {
					obj = context.a(element, BusinessObject.class);
					list.add(obj);
				}
				return list;
			} else if (json.k()) {
				// A lone object is wrapped as a one-element list.
				obj = context.a(json, BusinessObject.class);
				list.add(obj);
				return list;
			} else if (json.l()) {
			}
		}

		// Null input, JSON null and primitives all end here and yield null rather than an empty
		// list.
		return null;
	}
}
