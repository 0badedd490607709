package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.comm.managers.GDTAdSdk}，只含本项目调用的成员；不联网，不出广告。
 */
public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** 启动结果回调。 */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /** SDK 管理器：替身没有待装应用，对话框不弹出。 */
    public static final class GDTAdManager {
        /** 返回 0：没有弹出对话框，不回调 listener。 */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
