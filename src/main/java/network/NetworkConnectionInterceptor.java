/*
 * Fails OkHttp calls early when the device reports no network, and otherwise passes the request
 * down the chain unchanged. Connectivity is checked on every request through the application
 * accessor. A missing connection surfaces as NoNetworkException, an IOException subtype, before
 * anything is sent.
 */
package network;

import okhttp3.Response;
import okhttp3.Interceptor;
import indiatimes.android.application.IndiaTimesApplication;
import java.io.IOException;
import logging.Logger;
import okhttp3.Interceptor.Chain;
import app.util.ui.CommonUtilsKt;

/**
 * Interceptor to check for network connectivity
 *
 */
public final class NetworkConnectionInterceptor implements Interceptor {

    public final String TAG = "NetworkConnectionInterceptor";


    @Override
    public Response intercept(Chain chain) throws IOException {

        IndiaTimesApplication application = IndiaTimesApplication.mInstance;
        if (!CommonUtilsKt.isNetworkAvailable(IndiaTimesApplication.Companion.getAppAccessor())) {
            // Thrown before proceed is called, so no request leaves the device; callers that catch
            // IOException also catch this case.
            throw new NoNetworkException();
        } else {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                Logger.logger.log(TAG, "IOException issue");
                // Rethrows the original IOException, so its type, message and cause reach the
                // caller.
                throw e;
            } catch (Exception e) {
                Logger.logger.log(TAG, "Exception issue");
                // rethrow lets a checked Exception leave a method whose throws clause names only
                // IOException.
                throw rethrow(new Exception());
            } catch (Throwable e) {
                Logger.logger.log(TAG, "Throwable issue");
                throw rethrow(new Throwable());
            }

        }

    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
