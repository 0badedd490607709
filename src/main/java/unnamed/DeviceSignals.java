/*
 * Builds a DeviceSnapshot for the ad switch request: an OAID looked up through OaidProvider plus
 * seven 0/1 flags. Each flag has its own reader wrapped in a catch, so one failing read gives 0
 * without stopping the rest. The screenshot flag comes from TertiaryProvider.DEFAULT rather than
 * from the context. Values go to the snapshot constructor in a fixed order that must match its
 * parameter order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 采集广告开关请求要带的设备信号；单项读取出错时记为 0。
 */
public final class DeviceSignals {
    public static DeviceSnapshot collect(Context context, AdRequest request) {
        // Uses the application context when there is one, and falls back to the given context if
        // getApplicationContext returns null.
        Context app = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == null) {
            // With no context at all, oaid is null and every flag is 0.
            return new DeviceSnapshot(null, 0, 0, 0, 0, 0, 0, 0);
        }
        String oaid = new OaidProvider().lookup(request, app, "ad_switch_signals");
        // Argument order is oaid, VPN, developer mode, no SIM, privacy read, charging full,
        // screenshot, screen record; swapping two Integers still compiles but mislabels the flags.
        return new DeviceSnapshot(oaid, vpnOn(app), devMode(app), noSim(app), privacyRead(app), chargingFull(app),
                TertiaryProvider.DEFAULT.screenshotSeen() ? 1 : 0, screenRecord(app));
    }

    /** 当前网络经由 VPN */
    private static int vpnOn(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            // With no active network or no capabilities, the result is 0; otherwise it is 1 only
            // when the active network runs over a VPN transport.
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 开发者选项已打开 */
    private static int devMode(Context context) {
        try {
            // The default of 0 means a missing setting counts as off.
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1 ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 没有可用的 SIM 卡 */
    private static int noSim(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any SIM state other than READY, such as absent or locked, counts as no SIM, and so
            // does a missing telephony service.
            return tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 隐私政策已读到末尾（AdUtils2.setPrivacyRead 写入） */
    private static int privacyRead(Context context) {
        try {
            // Reads the flag from the gromore_privacy preferences; mode 0 is MODE_PRIVATE, and a
            // missing key counts as not read.
            return context.getSharedPreferences("gromore_privacy", 0).getBoolean("privacy_read", false) ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 接着电源且电量已满 */
    private static int chargingFull(Context context) {
        try {
            // Registering a null receiver for the sticky battery broadcast returns its last Intent
            // without leaving a receiver registered.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return 0;
            }
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // Both conditions must hold: plugged into any power source and status FULL. A full
            // battery on no power gives 0.
            return plugged != 0 && status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 除主屏外还有别的屏幕（录屏、投屏会建虚拟屏幕） */
    private static int screenRecord(Context context) {
        try {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            // More than one display, for example the built-in screen plus a virtual display, gives
            // 1.
            return dm != null && dm.getDisplays().length > 1 ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }
}
