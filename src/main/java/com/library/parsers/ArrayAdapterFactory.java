/*
 * Supplies Gson with an adapter for ArrayList types: it builds an ArrayAdapter for the list's
 * first type argument and returns null for every other type, so Gson keeps looking.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

public class ArrayAdapterFactory implements TypeAdapterFactory {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		TypeAdapter<T> adapter = null;
		// A raw ArrayList, or a type argument that is not a Class, fails a cast here; the error is
		// printed and null is returned.
		try {
			if (type.getRawType() == ArrayList.class) {
				adapter = (TypeAdapter<T>) new ArrayAdapter(
						(Class<?>) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adapter;
	}
}
