package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.LiteAbstractAD}，只含本项目调用的成员；不联网，不出广告。
 */
public abstract class LiteAbstractAD {
    /** 替身从不拿到广告，额外信息为空表。 */
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /** 替身里没有可展示的广告。 */
    public boolean isValid() {
        return false;
    }

    /** 替身里没有报价：-1 表示无价。 */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        // Always null here; the real ad gives a loaded ad's level.
        return null;
    }

    /** 竞胜通知：替身不联网，无事可做。 */
    public void sendWinNotification(int price) {
    }
}
