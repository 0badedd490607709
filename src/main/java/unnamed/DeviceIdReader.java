/*
 * Reads device identifiers through the Context taken from an AppIdentity: the Android ID, an OAID
 * lookup, and an MD5 hex digest of the IMEI. Every reader returns null when the context is
 * missing. The Android ID and IMEI readers also return null when the read throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 读取设备标识：Android ID、缓存的 OAID、IMEI 的 MD5。读不到时返回 null。
 */
public final class DeviceIdReader {
    public final Context context;

    public DeviceIdReader(AppIdentity identity) {
        // A null identity leaves context null, which makes every reader return null.
        this.context = identity != null ? identity.context : null;
    }

    public final String readAndroidId() {
        if (context == null) {
            return null;
        }
        try {
            return TextUtil.normalize(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Throwable e) {
            return null;
        }
    }

    public final String readOaid() {
        // The OAID comes from OaidProvider, called with a null request and the label device_id.
        return context == null ? null : new OaidProvider().lookup(null, context, "device_id");
    }

    /**
     * IMEI 的 MD5（小写十六进制）；没有电话权限或系统不给时返回 null
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String readImeiMd5() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // If the telephony service is missing or normalize yields null, the method returns
            // null before any hashing.
            String imei = telephony == null ? null : TextUtil.normalize(telephony.getDeviceId());
            if (imei == null) {
                return null;
            }
            // MD5 yields 16 bytes, so the hex string is 32 characters long.
            byte[] digest = MessageDigest.getInstance("MD5").digest(imei.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing sign-extended, so byte -1
                // becomes "ff".
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
