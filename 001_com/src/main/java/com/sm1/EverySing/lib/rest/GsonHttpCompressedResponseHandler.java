// Callback of RequestManager.requestApi: parses the inflated JSON reply into T with Gson, then gets the result or the failure.
package com.sm1.EverySing.lib.rest;

import com.google.gson.Gson;

import app.network.request.ResponseCallback;

/** T is read from the subclass by ResponseCallback, e.g. new GsonHttpCompressedResponseHandler<Foo>() {...}. */
public abstract class GsonHttpCompressedResponseHandler<T> extends ResponseCallback<T> {
	private static final Gson sGson = new Gson();

	public T gsonParsing(String json) {
		return sGson.fromJson(json, responseType);
	}

	public abstract void onSuccess(T result);

	public abstract void onFailure(Throwable error, String content);
}
