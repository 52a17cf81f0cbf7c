package com.ixvevel.indiatimes.util.volley;

import android.content.Context;

import com.android.volley.o;
import com.android.volley.p;
import com.android.volley.v;
import com.android.volley.x.k_2;
import com.android.volley.x.n;

import java.util.Map;

import org.json.JSONObject;

public class VolleyNetworkCall {

	public enum NETWORK_CALL_TYPE {
		POST_REQ, GET_REQ, PUT_REQ
	};

	/**
	 * Lazily created singleton without locking; the first caller's context builds the request
	 * queue.
	 */
	private static VolleyNetworkCall sInstance;

	private final o mRequestQueue;

	private VolleyNetworkCall(Context context) {
		mRequestQueue = com.android.volley.x.o.a(context);
	}

	public static VolleyNetworkCall getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VolleyNetworkCall(context);
		}
		return sInstance;
	}


	/**
	 * Sends a form-encoded POST; bodyParams is returned from getParams when the request is built.
	 * Listener callbacks are skipped when listener is null.
	 */
	public void callPost(String url, final Map<String, String> bodyParams, VolleyListener listener) {
		// 1 = POST
		n postReq = new n(1, url,
				new p.b<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onResponse(response);
						}
					}
				}, new p.a() {
			@Override
			public void onErrorResponse(v error) {
				if (listener != null) {
					listener.onErrorResponse(error);
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				return bodyParams;
			}

		};

		mRequestQueue.a(postReq);
	}

	/**
	 * Sends bodyParams as a JSON body; the JSONObject is built here, so later changes to the map
	 * are not sent.
	 */
	public void callPostwithJsonObj(String url, final Map<String,Object> bodyParams, VolleyJsonObjListener listener) {
		// 1 = POST
		k_2 postObjReq = new k_2(1, url,
				new JSONObject(bodyParams), new p.b<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (listener != null) {
					listener.onResponse(response);
				}
			}
		}, new p.a() {
			@Override
			public void onErrorResponse(v error) {
				if (listener != null) {
					listener.onErrorResponse(error);
				}
			}
		});

		mRequestQueue.a(postObjReq);
	}

	public interface VolleyListener {
		void onResponse(String response);
		void onErrorResponse(v error);
	}

	public interface VolleyJsonObjListener {
		void onResponse(JSONObject response);
		void onErrorResponse(v error);
	}

}
