/*
 * Supplies device and app identity strings and signing helpers for network requests. getDeviceId
 * creates an id once and caches it in the saveUserLoginInfo preferences, so later calls and
 * requests share it. The version helpers read this app's package info, signRequest computes an
 * HMAC-SHA256 over a message with a key held in ListUtils, and getSignatureSha1 fingerprints
 * another installed app's signing certificate. On failed lookups the methods return null, "0" or
 * an empty string instead of throwing.
 */
package app.network2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import util.ListUtils;

public final class DeviceInfo {

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE);
        String cachedTgid = preferences.getString("TGID", null);
        // isEmpty covers both a missing key (null) and a stored empty string, so either case makes
        // a new id.
        if (TextUtils.isEmpty(cachedTgid)) {
            cachedTgid = SessionManager.generateDeviceId();
            SharedPreferences.Editor editor = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).edit();
            editor.putString("TGID", cachedTgid);
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // next read in this process already sees the new id.
            editor.apply();//its asynchronous
        }
        return cachedTgid;
    }

    public static HashMap signRequest(String message) {
        // A blank key yields null, so callers must handle a null map.
        if (TextUtils.isEmpty(ListUtils.signingKey.trim())) {
            return null;
        } else {
            try {
                byte[] hashedSignature;
                // The key and the message are both encoded with the platform default charset, so
                // the receiver must hash the same bytes.
                SecretKeySpec secret = new SecretKeySpec(ListUtils.signingKey.getBytes(), "HmacSHA256");
                // Get a crypto instance of HMAC SHA
                Mac mac = Mac.getInstance(secret.getAlgorithm());
                mac.init(secret);
                hashedSignature = mac.doFinal(message.getBytes());
                HashMap signedMessage = new HashMap();
                // The map pairs the Base64 checksum, without line breaks, with keyId so the
                // receiver can tell which key signed it.
                signedMessage.put("checksum", Base64.encodeToString(hashedSignature, Base64.NO_WRAP));
                signedMessage.put("keyId", ListUtils.keyId);
                return signedMessage;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getAppVersionCode(Context context) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code also carries the major version in its high 32
            // bits; older devices only have the int versionCode.
            if (Build.VERSION.SDK_INT >= 28)
                return String.valueOf(info.getLongVersionCode());
            else
                return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static String getAppVersionName(Context context){
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest does not set it.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSignatureSha1(Context context, String external_app_name) {
        try {
            // Only the first signing certificate of the named package is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(external_app_name, PackageManager.GET_SIGNATURES);
            if(info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                StringBuilder toRet = new StringBuilder();
                // Each digest byte becomes two hex digits joined by colons: 0x0A and 0xFF give
                // "0A:FF". The 0xff mask maps negative bytes to 0–255, and the zero pad keeps
                // values below 16 two characters wide.
                for (int i = 0; i < digest.length; i++) {
                    if (i != 0)
                        toRet.append(":");
                    int b = digest[i] & 0xff;
                    String hex = Integer.toHexString(b);
                    if (hex.length() == 1) toRet.append("0");
                    toRet.append(hex);
                }
                return toRet.toString().toUpperCase();
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        } catch (Exception e) {
        }
        // Reached when the package is unknown, has no signatures, or any exception occurs.
        return "";
    }

}
