package com.autonavi.base.amap.mapcore.message;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code HoverGestureMapMessage}，只含本项目代码调用的成员。
 * 俯仰手势的一条消息：状态（100 开始、101 进行、102 结束）与俯仰角。
 */
public class HoverGestureMapMessage {
    public final int state;
    public final float angleDelta;

    private HoverGestureMapMessage(int state, float angleDelta) {
        this.state = state;
        this.angleDelta = angleDelta;
    }

    public static HoverGestureMapMessage obtain(int state, float angleDelta) {
        return new HoverGestureMapMessage(state, angleDelta);
    }
}
