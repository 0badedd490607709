/*
 * Serves location requests that arrive as Messenger messages: start, one-shot locate,
 * permission-checked locate and stop all drive one AMapLocationClient configured by a shared
 * option object. Replies go through the private send, which wraps a Bundle in a MSG_LOCATION
 * message. A client whose send throws RemoteException is dropped from clients. parseOptions pushes
 * the shared option back into the client after every update. applyObjHashStates starts location
 * while any caller flag is true and stops it otherwise.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 定位服务的核心：按客户端经 Messenger 发来的请求开始、停止定位，把定位结果或错误回给请求方。
 * 定位本身由 AMapLocationClient（scanner）完成。消息由 GuideMessageHandler(kind 2) 分派到这里。
 */
public final class LocationServiceCore {
    /** 回复消息的编号：一次定位结果 */
    public static final int MSG_LOCATION = 1;

    public final Context context;
    /** 服务校验码，第一次用到时算出 */
    public String serviceCode;
    /** 正在定位的客户端 */
    public final Set<Messenger> clients = new HashSet<>();
    /** 登记了持续接收位置的客户端 */
    public final ArrayList<Messenger> registeredMessengers = new ArrayList<>();
    /** 各调用方对象（按 objHash）是否要求定位 */
    public final Map<String, Boolean> objHashStates = new HashMap<>();
    public final AMapLocationClient scanner;
    /**
     * The option object is shared: parseOptions changes its fields in place and then reapplies it
     * to the client.
     */
    public final AMapLocationClientOption option = new AMapLocationClientOption();

    public LocationServiceCore(Context context) throws Exception {
        // Uses the application context, so a short-lived caller context is not kept alive by the
        // long-lived location client.
        this.context = context.getApplicationContext();
        this.scanner = new AMapLocationClient(this.context);
        // Applies the default option before any request arrives.
        this.scanner.setLocationOption(option);
    }

    /** 只有错误码与说明的定位结果。 */
    public static com.autonavi.aps.amapapi.model.a_2 createErrorLocation(int errorCode, String errorInfo) {
        return new com.autonavi.aps.amapapi.model.a_2(errorCode, errorInfo);
    }

    /** 把定位结果（错误码、说明与错误信息）发给请求方；请求方为 null 或已断开时不发。 */
    public void sendLocation(Messenger to, com.autonavi.aps.amapapi.model.a_2 location, String text,
                             com.autonavi.aps.amapapi.a_2 errorInfo) {
        Bundle bundle = new Bundle();
        // errorCode comes from the location object but errorInfo comes from text, so the two can
        // differ; requestWithPermission uses this to append the request code to the text.
        bundle.putInt("errorCode", location.errorCode);
        bundle.putString("errorInfo", text);
        // The calls in this class pass null here, so errorId and errorDetail are then absent from
        // the reply.
        if (errorInfo != null) {
            bundle.putString("errorId", errorInfo.errorCode);
            bundle.putString("errorDetail", errorInfo.detail);
        }
        send(to, bundle);
    }

    /** 从请求里读出定位参数（没有的项保持原值）。 */
    public void parseOptions(Bundle data) {
        // A null bundle leaves both the option and the client untouched.
        if (data == null) {
            return;
        }
        // Each key falls back to the current value, so an omitted key keeps the earlier setting;
        // for example, a bundle with only interval=2000 changes nothing else.
        option.interval = data.getLong("interval", option.interval);
        option.needAddress = data.getBoolean("needAddress", option.needAddress);
        option.onceLocation = data.getBoolean("onceLocation", option.onceLocation);
        option.httpTimeOut = data.getLong("httpTimeOut", option.httpTimeOut);
        scanner.setLocationOption(option);
    }

    /** 开始定位：记下请求方并启动定位。 */
    public static void processStartRequest(LocationServiceCore core, Messenger messenger, Bundle data) {
        // A null messenger still starts location but is not recorded as a client.
        if (messenger != null) {
            // clients is a set, so a messenger that sends start twice is kept once.
            core.clients.add(messenger);
        }
        core.scanner.startLocation();
    }

    /** 单次定位：回给请求方最近的位置；还没有位置时回错误并开始定位。 */
    public static void processLocateRequest(LocationServiceCore core, Messenger messenger, Bundle data) {
        // Answers from the client's cached last fix instead of waiting for a fresh one.
        AMapLocation last = core.scanner.lastLocation;
        // With no fix yet, location is started so a later request can succeed, and the caller gets
        // error 8 right away.
        if (last == null) {
            core.scanner.startLocation();
            core.sendLocation(messenger, createErrorLocation(8, "暂无定位结果"), "暂无定位结果", null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", last.getErrorCode());
        bundle.putString("errorInfo", last.getErrorInfo());
        bundle.putDouble("lat", last.getLatitude());
        bundle.putDouble("lon", last.getLongitude());
        bundle.putString("address", last.getAddress());
        core.send(messenger, bundle);
    }

    /** 有对应的定位权限时照常单次定位，否则回 12（缺少定位权限）。 */
    public void requestWithPermission(Messenger messenger, Bundle data, String permissionKind, int requestCode) {
        // Any kind other than COARSE_LOC, including null, checks the fine location permission.
        String permission = "COARSE_LOC".equals(permissionKind)
                ? Manifest.permission.ACCESS_COARSE_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION;
        // checkCallingOrSelfPermission passes if either the IPC caller or this process holds the
        // permission.
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            processLocateRequest(this, messenger, data);
        } else {
            // The reply text carries the request code; for example, request 7 gets "(7)" appended
            // after the message.
            sendLocation(messenger, createErrorLocation(12, "缺少定位权限"), "缺少定位权限 (" + requestCode + ")", null);
        }
    }

    /** 停止定位。 */
    public void stopLocation() {
        scanner.stopLocation();
    }

    /** 有客户端登记持续接收位置后开始定位。 */
    public void startUpdates() {
        scanner.startLocation();
    }

    /** 任一调用方要求定位时定位，都不要求时停止。 */
    public void applyObjHashStates() {
        // True means at least one caller wants location; an empty map stops location.
        if (objHashStates.containsValue(Boolean.TRUE)) {
            scanner.startLocation();
        } else {
            scanner.stopLocation();
        }
    }

    private void send(Messenger to, Bundle bundle) {
        // A null target is skipped quietly, which lets callers pass an absent messenger.
        if (to == null) {
            return;
        }
        // what is always MSG_LOCATION, so receivers can tell replies apart only by their Bundle
        // keys.
        Message message = Message.obtain(null, MSG_LOCATION);
        message.setData(bundle);
        try {
            to.send(message);
        } catch (RemoteException e) {
            // A failed send means the remote side is gone, so that messenger stops being a client;
            // registeredMessengers is not changed here.
            clients.remove(to);
        }
    }
}
