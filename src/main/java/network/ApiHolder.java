/*
 * Holds one ApiInterface in a final field so several callers can share the same API handle.
 */
package network;

import indiatimes.android.model.network.retrofit.ApiInterface;

public final class ApiHolder {
    public final ApiInterface api;

    public ApiHolder(ApiInterface api) {
        this.api = api;
    }
}
