/*
 * Groups the startup steps for the ad SDK. Each instance owns one PreAdSwitch and one
 * ActivationStarter, both built by field initialisers. The static entry point sends the activation
 * report without any instance.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;

import unnamed.AdRequest;
import unnamed.AdSwitchSignalMonitor;
import unnamed.GroMoreState;
import unnamed.OaidProvider;

/**
 * 初始化时的启动步骤：启动前先拉取广告开关，以及首次激活上报（activation，先等 OAID 再上报）。
 */
public final class GroMoreStartup {
    public final GroMoreState state;
    public final PreAdSwitch preAdSwitch = new PreAdSwitch();
    /**
     * Field initialisers run before the constructor body, so the starter reads
     * GroMoreManager.sdkState before state is assigned.
     */
    public final ActivationStarter activation = new ActivationStarter(GroMoreManager.sdkState, new OaidProvider());

    public GroMoreStartup(GroMoreState state) {
        this.state = state;
    }

    /**
     * 在调用线程上报首次激活
     */
    public static void activateOaidFallback(Context context) {
        // Runs synchronously, so a call from the main thread keeps that thread busy for the whole
        // report.
        ActivationStarter.activate(context);
    }

    /**
     * 启动前的广告开关：开始监听开关信号，并以给定原因发出一次信号
     */
    public static final class PreAdSwitch {
        public final void report(AdRequest settings, Context context, String reason) {
            // A missing context or settings skips both steps, so neither the monitor nor the
            // signal is touched.
            if (context == null || settings == null) {
                return;
            }
            // start2 must run before postSignal so the monitor is set up with these settings
            // before the signal arrives.
            AdSwitchSignalMonitor.INSTANCE.start2(context, settings);
            AdSwitchSignalMonitor.INSTANCE.postSignal(reason);
        }
    }
}
