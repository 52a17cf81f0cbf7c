/*
 * Parses a JSON error body and keeps its message. The error member is read as text and parsed
 * again as JSON. Any parse or null failure is logged and rethrown as ResponseParseException.
 */
package app.auth.internal;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses error responses.
 */
public final class ErrorResponseParser implements ResponseParser {
  public String errorMessage;

  public final void parseError(String string) throws ResponseParseException {
    try {
      JSONObject root = new JSONObject(string);
      String error = root.getString("error");
      JSONObject errorJson = new JSONObject(error);
      // The value is discarded, but a missing or non-numeric code still throws JSONException and
      // aborts parsing before the message is read.
      errorJson.getInt("code");
      this.errorMessage = errorJson.getString("message");
    } catch (JSONException | NullPointerException e) {
      Log.e("", "Failed to parse error for string [" + string + "] with exception: " +
          e.getMessage());
      String errorMessage = "Failed to parse error for string [" + string + "]";
      throw new ResponseParseException(errorMessage, e);
    }
  }

  @Override
  public final ResponseParser parse(String error) throws ResponseParseException {
    parseError(error);
    return this;
  }
}
