/*
 * Turns a Retrofit response body into one of three response wrapper types, chosen by the Class
 * given to the constructor. Each path reads the whole body into a string and parses it as one Gson
 * JSON tree, rejecting any trailing content. It then rewrites the "data" subtree in place: it
 * removes arrays found where objects are expected, drops zero widths and heights, and wraps a bare
 * deep-link id into an object. The cleaned subtree is mapped with a fresh Gson into a model, and
 * the top-level "code" and "message" are stored beside it in the wrapper. An exception, or a root
 * that is not a JSON object, yields a wrapper built with 0 instead, and a class outside the three
 * yields null.
 */
package indiatimes.android.model.pojo.network;

import aa.JsonUtils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

/**
 * Implements Retrofit's raw Converter, so convert takes and returns untyped values; convert casts
 * its input to ResponseBody without a check, so it must only be handed response bodies.
 */
public final class ResultConverter<T> implements Converter {
    /**
     * Set to "ResultConverter" in the constructor and used as the log tag by every method here.
     */
    private final String TAG;
    /**
     * Target type, fixed for the life of the instance; convert compares it against three wrapper
     * classes to choose the parser each call uses.
     */
    private final Class<T> clazz;

    public ResultConverter(Class<T> clazz) {
        this.clazz = clazz;
        this.TAG = "ResultConverter";
        Log.i("ResultConverter", "init");
    }

    /**
     * Dispatches on clazz: the deep-link wrapper is parsed inline below, the other two delegate to
     * the parse methods, and any other class falls through with result still null.
     */
    @Override
    public final Object convert(Object value) {
        ResponseBody body = (ResponseBody) value;
        Log.i(this.TAG, new StringBuilder("convert").append(this.clazz).toString());
        Object result = null;
        // areEqual compares the Class objects null-safely, so only an exact match counts; a
        // subclass of ContentDetailDeepLink would not take this branch.
        if (Intrinsics.areEqual(this.clazz, ContentDetailDeepLink.class)) {
            Log.i(this.TAG, "contentDetailDeepLinkResponseParse");
            try {
                // string() reads the whole body into memory and consumes it, so the body cannot be
                // read again after this; a read failure is an IOException caught by the outer
                // handlers.
                StringReader stringReader = new StringReader(body.string());
                JsonElement root;
                try {
                    JsonReader reader = new JsonReader(stringReader);
                    root = JsonParser.parseReader(reader);
                    // Peeking for END_DOCUMENT rejects input with trailing content: for "{}{}" the
                    // parser stops after the first object, peek sees another BEGIN_OBJECT, and the
                    // exception sends control to the fallback result.
                    if (!root.isJsonNull() && reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Malformed JSON, read and number errors are rethrown as Gson's unchecked
                    // types, so the outer catch blocks handle every parse failure the same way.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // A root that is an array or a primitive skips this block without an exception and
                // reaches the fallback after the catches.
                if (!root.isJsonNull() && root.isJsonObject()) {
                    JsonObject json = root.getAsJsonObject();
                    JsonElement data = json.get("data");
                    JsonElement code = json.get("code");
                    JsonElement message = json.get("message");
                    // Stays -1 when "code" is JSON null.
                    int statusCode = -1;
                    ContentDataDeepLink contentDataDeepLink;
                    // Mapping happens only when the outer "data" is an object with its own inner
                    // "data" key; otherwise the wrapper gets a null model but still carries code
                    // and message.
                    if (!data.isJsonNull() && data.isJsonObject() && data.getAsJsonObject().has("data")) {
                        // The inner "data" has three handled shapes: an array is removed, a
                        // primitive is treated as an id, and an object is cleaned in place before
                        // mapping.
                        if (!data.getAsJsonObject().get("data").isJsonArray()) {
                            if (!data.getAsJsonObject().get("data").isJsonPrimitive()) {
                                if (data.getAsJsonObject().get("data").isJsonObject()) {
                                    JsonElement detailData = data.getAsJsonObject().get("data").getAsJsonObject();
                                    // Empty arrays stand in for missing objects; drop them before mapping
                                    if (detailData.getAsJsonObject().has("detail")) {
                                        JsonElement detail = detailData.getAsJsonObject().get("detail");
                                        if (detail.isJsonObject()) {
                                            JsonObject detailObject = detail.getAsJsonObject();
                                            // Only widgets whose own "data" is an array lose that
                                            // key; widgets with object data or without data are
                                            // left as they are.
                                            if (detailObject.has("widgets")) {
                                                JsonElement widgets = detailObject.get("widgets");
                                                if (widgets.isJsonArray()) {
                                                    for (JsonElement widget : widgets.getAsJsonArray()) {
                                                        if (widget.isJsonObject() && widget.getAsJsonObject().has("data")) {
                                                            if (widget.getAsJsonObject().get("data").isJsonArray()) {
                                                                widget.getAsJsonObject().remove("data");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A width or height of 0 is removed instead of mapped, so the
                                    // model never receives 0 from these keys; for
                                    // {"width":0,"height":300} only height survives.
                                    if (detailData.getAsJsonObject().has("app_description")) {
                                        JsonElement descriptions = detailData.getAsJsonObject().get("app_description");
                                        if (descriptions.isJsonArray()) {
                                            for (JsonElement description : descriptions.getAsJsonArray()) {
                                                if (description.isJsonObject()) {
                                                    if (description.getAsJsonObject().has("width") && JsonUtils.getInt(description.getAsJsonObject(), "width") == 0) {
                                                        description.getAsJsonObject().remove("width");
                                                    }
                                                    if (description.getAsJsonObject().has("height") && JsonUtils.getInt(description.getAsJsonObject(), "height") == 0) {
                                                        description.getAsJsonObject().remove("height");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // An array "content" is removed whole, and an object keeps its
                                    // fields but loses an array "content_stat"; a primitive
                                    // "content" makes getAsJsonObject throw, which ends in the
                                    // fallback result.
                                    if (detailData.getAsJsonObject().has("content")) {
                                        JsonElement content = detailData.getAsJsonObject().get("content");
                                        if (content.isJsonArray()) {
                                            detailData.getAsJsonObject().remove("content");
                                        } else if (content.getAsJsonObject().has("content_stat")) {
                                            if (content.getAsJsonObject().get("content_stat").isJsonArray()) {
                                                content.getAsJsonObject().remove("content_stat");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A plain id is wrapped into an object for the model
                                int id = JsonUtils.getInt(data.getAsJsonObject(), "data");
                                // Example: an inner data of 42 becomes {"idFromDeepLink":42},
                                // while 0 or a negative id removes the key so no id reaches the
                                // model.
                                if (id > 0) {
                                    JsonObject idObject = new JsonObject();
                                    idObject.addProperty("idFromDeepLink", id);
                                    data.getAsJsonObject().add("data", idObject);
                                } else {
                                    data.getAsJsonObject().remove("data");
                                }
                            }
                        } else {
                            // An array inner "data" is dropped, so the model is mapped without
                            // that field.
                            data.getAsJsonObject().remove("data");
                        }
                        // A new Gson is built on every call and maps the outer data object, which
                        // the steps above have already rewritten in place.
                        contentDataDeepLink = new Gson().fromJson(data.getAsJsonObject(), ContentDataDeepLink.class);
                    } else {
                        contentDataDeepLink = null;
                    }
                    if (!code.isJsonNull()) {
                        statusCode = code.getAsInt();
                    }
                    String text = null;
                    if (!message.isJsonNull()) {
                        text = message.getAsString();
                    }
                    // Normal exit; the fallback below is reached only after an exception or a
                    // non-object root.
                    return new ContentDetailDeepLink(contentDataDeepLink, statusCode, text);
                }
            } catch (IOException | JsonSyntaxException | UnsupportedOperationException e) {
                // Both handlers only print the stack trace and let control continue to the
                // fallback, so no parse exception from this branch reaches the caller.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fallback built with the single-int constructor and 0, so this class gets an object
            // instead of null on failure.
            result = new ContentDetailDeepLink(0);
        } else if (Intrinsics.areEqual(this.clazz, ContentDetail.class)) {
            result = parseContentDetail(body);
        } else if (Intrinsics.areEqual(this.clazz, ContentDetailInstatPojo.class)) {
            result = parseContentDetailInstant(body);
        }
        // Still null when clazz matched none of the three classes.
        return result;
    }

    /**
     * Parses the instant-content response: a top-level "data" array becomes an empty object, and
     * for an object with a non-empty "records" array only the first record is cleaned before the
     * whole data object is mapped to ContentDataInstant.
     */
    public final ContentDetailInstatPojo parseContentDetailInstant(ResponseBody body) {
        Log.i(this.TAG, "contentDetailInstantResponseParse");
        try {
            StringReader stringReader = new StringReader(body.string());
            JsonElement root;
            try {
                JsonReader reader = new JsonReader(stringReader);
                root = JsonParser.parseReader(reader);
                // Same whole-document check as in convert: trailing content after the root throws
                // and leads to the fallback.
                if (!root.isJsonNull() && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            if (!root.isJsonNull() && root.isJsonObject()) {
                JsonObject json = root.getAsJsonObject();
                JsonElement data = json.get("data");
                JsonElement code = json.get("code");
                JsonElement message = json.get("message");
                ContentDataInstant contentDataInstant;
                // A JSON-null "data" yields a null model, but code and message are still returned.
                if (!data.isJsonNull()) {
                    if (data.isJsonArray()) {
                        // The array is replaced by an empty object both locally and in the root,
                        // so Gson still creates a model, with none of its fields filled from the
                        // response.
                        data = new JsonObject();
                        json.add("data", data);
                    } else if (data.isJsonObject() && data.getAsJsonObject().has("records")) {
                        JsonElement records = data.getAsJsonObject().get("records");
                        if (records.isJsonArray()) {
                            JsonArray recordArray = records.getAsJsonArray();
                            // An empty records array skips all cleaning, including the "content"
                            // step below, which sits inside this check.
                            if (recordArray.size() > 0) {
                                // Only records[0] is cleaned, and later records are mapped as
                                // received; getAsJsonObject throws if that first record is not an
                                // object, leading to the fallback.
                                JsonElement record = recordArray.get(0).getAsJsonObject();
                                // Empty arrays stand in for missing objects; drop them before mapping
                                if (record.getAsJsonObject().has("detail")) {
                                    JsonElement detail = record.getAsJsonObject().get("detail");
                                    if (detail.isJsonObject()) {
                                        JsonObject detailObject = detail.getAsJsonObject();
                                        if (detailObject.has("widgets")) {
                                            JsonElement widgets = detailObject.get("widgets");
                                            if (widgets.isJsonArray()) {
                                                for (JsonElement widget : widgets.getAsJsonArray()) {
                                                    if (widget.isJsonObject() && widget.getAsJsonObject().has("data")) {
                                                        if (widget.getAsJsonObject().get("data").isJsonArray()) {
                                                            widget.getAsJsonObject().remove("data");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Zero width or height keys are removed, as in the deep-link
                                // branch.
                                if (record.getAsJsonObject().has("app_description")) {
                                    JsonElement descriptions = record.getAsJsonObject().get("app_description");
                                    if (descriptions.isJsonArray()) {
                                        for (JsonElement description : descriptions.getAsJsonArray()) {
                                            if (description.isJsonObject()) {
                                                if (description.getAsJsonObject().has("width") && JsonUtils.getInt(description.getAsJsonObject(), "width") == 0) {
                                                    description.getAsJsonObject().remove("width");
                                                }
                                                if (description.getAsJsonObject().has("height") && JsonUtils.getInt(description.getAsJsonObject(), "height") == 0) {
                                                    description.getAsJsonObject().remove("height");
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reads "content" from the data object itself, not from the
                                // record, yet runs only when records is a non-empty array.
                                if (data.getAsJsonObject().has("content")) {
                                    JsonElement content = data.getAsJsonObject().get("content");
                                    if (content.isJsonArray()) {
                                        data.getAsJsonObject().remove("content");
                                    } else if (content.getAsJsonObject().has("content_stat")) {
                                        if (content.getAsJsonObject().get("content_stat").isJsonArray()) {
                                            content.getAsJsonObject().remove("content_stat");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    contentDataInstant = new Gson().fromJson(data, ContentDataInstant.class);
                } else {
                    contentDataInstant = null;
                }
                // -1 and null are used when "code" or "message" is JSON null.
                int statusCode = !code.isJsonNull() ? code.getAsInt() : -1;
                String text = !message.isJsonNull() ? message.getAsString() : null;
                return new ContentDetailInstatPojo(contentDataInstant, statusCode, text);
            }
        } catch (Exception e) {
            // Any exception, including a failure to read the body, is printed and replaced by the
            // fallback below.
            e.printStackTrace();
        }
        // Reached after an exception or when the root is not a JSON object.
        return new ContentDetailInstatPojo(0);
    }

    /**
     * Parses the full content-detail response; unlike the other two paths it cleans the data
     * object directly, with no inner record or data layer, and it also handles the "records" and
     * "media" arrays.
     */
    public final ContentDetail parseContentDetail(ResponseBody body) {
        Log.i(this.TAG, "contentDetailResponseParse");
        try {
            StringReader stringReader = new StringReader(body.string());
            JsonElement root;
            try {
                JsonReader reader = new JsonReader(stringReader);
                root = JsonParser.parseReader(reader);
                if (!root.isJsonNull() && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            if (!root.isJsonNull() && root.isJsonObject()) {
                JsonObject json = root.getAsJsonObject();
                JsonElement data = json.get("data");
                JsonElement code = json.get("code");
                JsonElement message = json.get("message");
                ContentData contentData;
                if (!data.isJsonNull()) {
                    if (data.isJsonArray()) {
                        // A top-level "data" array is replaced by an empty object, so ContentData
                        // is still created and the status and message are still returned.
                        data = new JsonObject();
                        json.add("data", data);
                    } else if (data.isJsonObject()) {
                        // Empty arrays stand in for missing objects; drop them before mapping
                        if (data.getAsJsonObject().has("detail")) {
                            JsonElement detail = data.getAsJsonObject().get("detail");
                            if (detail.isJsonObject()) {
                                JsonObject detailObject = detail.getAsJsonObject();
                                if (detailObject.has("widgets")) {
                                    JsonElement widgets = detailObject.get("widgets");
                                    if (widgets.isJsonArray()) {
                                        for (JsonElement widget : widgets.getAsJsonArray()) {
                                            if (widget.isJsonObject() && widget.getAsJsonObject().has("data") && widget.getAsJsonObject().get("data").isJsonArray()) {
                                                widget.getAsJsonObject().remove("data");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (data.getAsJsonObject().has("records")) {
                            JsonElement records = data.getAsJsonObject().get("records");
                            if (records.isJsonArray()) {
                                for (JsonElement record : records.getAsJsonArray()) {
                                    // Each record loses an array "content_stat"; a record that is
                                    // not an object makes getAsJsonObject throw, and the whole
                                    // response falls back.
                                    if (record.getAsJsonObject().has("content_stat") && record.getAsJsonObject().get("content_stat").isJsonArray()) {
                                        record.getAsJsonObject().remove("content_stat");
                                    }
                                }
                            }
                        }
                        // Zero width or height keys are removed before mapping, as in the other
                        // two parsers.
                        if (data.getAsJsonObject().has("app_description")) {
                            JsonElement descriptions = data.getAsJsonObject().get("app_description");
                            if (descriptions.isJsonArray()) {
                                for (JsonElement description : descriptions.getAsJsonArray()) {
                                    if (description.isJsonObject()) {
                                        if (description.getAsJsonObject().has("width") && JsonUtils.getInt(description.getAsJsonObject(), "width") == 0) {
                                            description.getAsJsonObject().remove("width");
                                        }
                                        if (description.getAsJsonObject().has("height") && JsonUtils.getInt(description.getAsJsonObject(), "height") == 0) {
                                            description.getAsJsonObject().remove("height");
                                        }
                                    }
                                }
                            }
                        }
                        // Media items keep their fields but lose an array "media_metadata", and
                        // non-object items are skipped.
                        if (data.getAsJsonObject().has("media")) {
                            JsonElement media = data.getAsJsonObject().get("media");
                            if (media.isJsonArray()) {
                                for (JsonElement mediaItem : media.getAsJsonArray()) {
                                    if (mediaItem.isJsonObject() && mediaItem.getAsJsonObject().has("media_metadata") && mediaItem.getAsJsonObject().get("media_metadata").isJsonArray()) {
                                        mediaItem.getAsJsonObject().remove("media_metadata");
                                    }
                                }
                            }
                        }
                        // Same content rule as the other parsers: an array is removed, and an
                        // object loses an array content_stat.
                        if (data.getAsJsonObject().has("content")) {
                            JsonElement content = data.getAsJsonObject().get("content");
                            if (content.isJsonArray()) {
                                data.getAsJsonObject().remove("content");
                            } else if (content.getAsJsonObject().has("content_stat") && content.getAsJsonObject().get("content_stat").isJsonArray()) {
                                content.getAsJsonObject().remove("content_stat");
                            }
                        }
                    }
                    // Maps the cleaned tree, or the empty replacement object, with a new Gson
                    // instance.
                    contentData = new Gson().fromJson(data, ContentData.class);
                } else {
                    contentData = null;
                }
                // -1 and null are used when "code" or "message" is JSON null.
                int statusCode = !code.isJsonNull() ? code.getAsInt() : -1;
                String text = !message.isJsonNull() ? message.getAsString() : null;
                return new ContentDetail(contentData, statusCode, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback for an exception or a non-object root, built with the single-int constructor
        // and 0.
        return new ContentDetail(0);
    }
}
