package com.byazt.yq;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.yq.bm}，只含本项目调用的成员；不联网，不出广告。
 * 上报请求。
 */
public class bm {
    /** 事件类型。 */
    protected String type;
    /** 事件内容（JSON 文本）。 */
    protected String data;
}
