/*
 * Wraps one shared Volley RequestQueue for POST calls: callPost sends form fields, and
 * callPostwithJsonObj sends a JSON body. Both pass the success or error result to an optional
 * listener. getInstance builds the queue once, with an HTTP stack that hands each request URL to
 * ContentServerInterceptor.rewrite before connecting.
 */
package com.ixvevel.indiatimes.util.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONObject;

public class VolleyNetworkCall {

	public enum NETWORK_CALL_TYPE {
		POST_REQ, GET_REQ, PUT_REQ
	};

	/**
	 * Created on the first getInstance call; later calls ignore the context they pass.
	 */
	private static VolleyNetworkCall sInstance;

	private final RequestQueue mRequestQueue;

	private VolleyNetworkCall(Context context) {
		// The queue's cache and stack come from the context given on the first getInstance call.
		mRequestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context, new com.android.volley.toolbox.HurlStack(network.ContentServerInterceptor::rewrite));
	}

	public static VolleyNetworkCall getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VolleyNetworkCall(context);
		}
		return sInstance;
	}


	/**
	 * Sends bodyParams as URL-encoded form fields through the getParams override; with a null
	 * listener, the result is dropped.
	 */
	public void callPost(String url, final Map<String, String> bodyParams, VolleyListener listener) {
		StringRequest postReq = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onResponse(response);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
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

		mRequestQueue.add(postReq);
	}

	/**
	 * The map is copied into a JSONObject at once, so later changes to it do not reach the
	 * request; the response must parse as a JSON object, or the error listener is called.
	 */
	public void callPostwithJsonObj(String url, final Map<String,Object> bodyParams, VolleyJsonObjListener listener) {
		JsonObjectRequest postObjReq = new JsonObjectRequest(Request.Method.POST, url,
				new JSONObject(bodyParams), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (listener != null) {
					listener.onResponse(response);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listener != null) {
					listener.onErrorResponse(error);
				}
			}
		});

		mRequestQueue.add(postObjReq);
	}

	/**
	 * Receives the raw response text from callPost.
	 */
	public interface VolleyListener {
		void onResponse(String response);
		void onErrorResponse(VolleyError error);
	}

	public interface VolleyJsonObjListener {
		void onResponse(JSONObject response);
		void onErrorResponse(VolleyError error);
	}

}
