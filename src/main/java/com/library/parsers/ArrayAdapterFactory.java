package com.library.parsers;

import com.google.gson.e_2;
import com.google.gson.u;
import com.google.gson.v;
import com.google.gson.y.a;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

/**
 * Supplies an ArrayAdapter only for ArrayList types; every other type gets null so Gson moves on
 * to its other factories.
 */
public class ArrayAdapterFactory implements v {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> u<T> create(e_2 gson, a<T> type) {
		u<T> adapter = null;
		try {
			if (type.c() == ArrayList.class) {
				adapter = (u<T>) new ArrayAdapter(
						(Class<?>) ((ParameterizedType) type.e()).getActualTypeArguments()[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adapter;
	}
}
