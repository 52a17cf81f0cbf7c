/*
 * Each address is Endpoints.authBaseUrl with a path appended and no separator added. A base ending
 * in a slash would therefore give a double slash before every path. The calls on a user share the
 * /user prefix.
 */
package app.network2;

/**
 * The addresses of the sign-in service's calls (app.network's requests), on the service's host
 * (Endpoints.authBaseUrl).
 */
public final class Config2 {
    /**
     * The private constructor keeps the class a holder of constants only, and it is never
     * instantiated.
     */
    private Config2() {
    }

    public static final String configUrl = Endpoints.authBaseUrl + "/config";
    public static final String dataWithHeadersUrl = Endpoints.authBaseUrl + "/data";
    public static final String deleteUrl = Endpoints.authBaseUrl + "/user/delete";
    public static final String detailUrl = Endpoints.authBaseUrl + "/user/detail";
    public static final String headerJsonUrl = Endpoints.authBaseUrl + "/device";
    public static final String listUrl = Endpoints.authBaseUrl + "/user/list";
    public static final String loginUrl = Endpoints.authBaseUrl + "/login";
    public static final String logoutUrl = Endpoints.authBaseUrl + "/logout";
    public static final String mapJsonUrl = Endpoints.authBaseUrl + "/user/map";
    public static final String profileUrl = Endpoints.authBaseUrl + "/user/profile";
    public static final String searchUrl = Endpoints.authBaseUrl + "/user/search";
    public static final String sessionUrl = Endpoints.authBaseUrl + "/session";
    public static final String statusUrl = Endpoints.authBaseUrl + "/status";
    public static final String updateUrl = Endpoints.authBaseUrl + "/user/update";
    public static final String uploadUrl = Endpoints.authBaseUrl + "/user/upload";
}
