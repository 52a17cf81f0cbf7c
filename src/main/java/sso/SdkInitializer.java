/*
 * Runs SDK initialization as a Runnable. It sets up the shared request queue, saves authority,
 * siteId and channel in the "saveUserLoginInfo" preferences, and then sends the JsonFields
 * request. The result of that request, or any exception thrown in run, goes to the callback
 * registered under "SdkInitializeCb". It is delivered by posting to the context's main looper, and
 * the registration is removed once delivered. The callback travels from the lookup to the posted
 * runnable in the callback field of the shared AppContext singleton.
 */
package sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import callbacks.RequestCallback;
import callbacks.SdkInitializeCallback;

import errors.ServerException;

import models.ApiError;

import app.network2.DeviceInfo;
import app.network2.JsonFields;

import queue.RequestQueueManager;

import registry.CallbackRegistry;

public final class SdkInitializer implements Runnable {
    public final String authority;
    public final Context context;
    public final String channel;
    public final String siteId;
    /**
     * Shared singleton, so a callback stored here is visible to any other code holding
     * AppContext.instance.
     */
    public final AppContext holder = AppContext.instance;

    @Override
    public void run() {
        try {
            // Runs first, ahead of the preference writes and the request below.
            RequestQueueManager.instance.init(context);
            Context context2 = context;
            String str = authority;
            // Mode 0 is Context.MODE_PRIVATE. Each value gets its own editor and apply(), which
            // updates memory at once and writes to disk asynchronously.
            SharedPreferences.Editor edit = context2.getSharedPreferences("saveUserLoginInfo", 0).edit();
            edit.putString("APP_AUTHORITY", str);
            edit.apply();
            Context context3 = context;
            String str2 = siteId;
            SharedPreferences.Editor edit2 = context3.getSharedPreferences("saveUserLoginInfo", 0).edit();
            edit2.putString("siteId", str2);
            edit2.apply();
            Context context4 = context;
            String str3 = channel;
            SharedPreferences.Editor edit3 = context4.getSharedPreferences("saveUserLoginInfo", 0).edit();
            edit3.putString("channel", str3);
            edit3.apply();
            Context context5 = context;
            DeviceInfo.getSignatureSha1(context5, context5.getPackageName());
            // Results are delivered to the registered init callback on the main thread
            JsonFields.request( context, new RequestCallback() {
                @Override
                public void onSuccess() {
                    // The callback is looked up on success and on failure; the catch paths read
                    // whatever holder.callback already holds and skip silently if it is null.
                    holder.callback = (SdkInitializeCallback) CallbackRegistry.get("SdkInitializeCb");
                    // Unlike onFailure, the success path posts nothing when no callback is
                    // registered.
                    if (holder.callback != null) {
                        new Handler(context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Read again on the main thread because the shared field may
                                // change between the post and the run; the null check covers that.
                                SdkInitializeCallback callback = holder.callback;
                                if (callback != null) {
                                    callback.onSuccess();
                                    CallbackRegistry.remove("SdkInitializeCb");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(ApiError apiError) {
                    holder.callback = (SdkInitializeCallback) CallbackRegistry.get("SdkInitializeCb");
                    // Posted even if the lookup returned null; the runnable then does nothing.
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            SdkInitializeCallback callback = holder.callback;
                            if (callback != null) {
                                callback.onFailure(apiError);
                                CallbackRegistry.remove("SdkInitializeCb");
                            }
                        }
                    });
                }
            });
        } catch (ServerException unused) {
            if (holder.callback == null) {
                return;
            }
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                   SdkInitializeCallback callback = holder.callback;
                    if (callback != null) {
                        // Code 4007 marks a ServerException thrown inside run, as distinct from an
                        // onFailure reported by the request.
                        callback.onFailure(new ApiError(4007, "SERVER_ERROR"));
                        CallbackRegistry.remove("SdkInitializeCb");
                    }
                }
            });
        } catch (Exception e) {
            // Any other exception is logged and reported as code 4002 through the same main-looper
            // path.
            e.printStackTrace();
            if (holder.callback == null) {
                return;
            }
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    SdkInitializeCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onFailure(new ApiError(4002, "REQUEST_FAILED"));
                        CallbackRegistry.remove("SdkInitializeCb");
                    }
                }
            });
        }
    }

    /**
     * Only stores the values; nothing happens until run is called.
     */
    public SdkInitializer(Context context, String authority, String siteId, String channel) {
        this.context = context;
        this.authority = authority;
        this.siteId = siteId;
        this.channel = channel;
    }
}
