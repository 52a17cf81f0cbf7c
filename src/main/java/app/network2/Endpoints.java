/*
 * Fixes the auth and social base URLs once at class load, preferring non-empty custom values from
 * AppContext, so those must be set before first use.
 */
package app.network2;

import sso.AppContext;

public final class Endpoints {

    public static final String authBaseUrl = AppContext.customAuthUrl != null && !AppContext.customAuthUrl.equalsIgnoreCase("")
            ? AppContext.customAuthUrl : "https://sso.example";
    public static final String socialBaseUrl = AppContext.customSocialUrl != null && !AppContext.customSocialUrl.equalsIgnoreCase("")
            ? AppContext.customSocialUrl : "https://social.example";

}
