package app.login;

import com.android.volley.Response;

/**
 * Receives both the text reply and the failure of one of the sign-in SDK's requests.
 */
public interface ResponseListener extends Response.Listener<String>, Response.ErrorListener {
}
