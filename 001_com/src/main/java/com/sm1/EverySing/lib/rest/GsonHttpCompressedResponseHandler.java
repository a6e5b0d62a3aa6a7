// Callback of RequestManager.requestApi: parses the inflated JSON reply into T with Gson, then gets the result or the failure.
package com.sm1.EverySing.lib.rest;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GsonHttpCompressedResponseHandler<T> {
	private static final Gson sGson = new Gson();

	/** T is read from the subclass, e.g. new GsonHttpCompressedResponseHandler<Foo>() {...}. */
	public T gsonParsing(String json) {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return sGson.fromJson(json, type);
	}

	public abstract void onSuccess(T result);

	public abstract void onFailure(Throwable error, String content);
}
