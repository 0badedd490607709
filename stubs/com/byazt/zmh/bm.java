package com.byazt.zmh;

import org.json.JSONException;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.zmh.bm}，只含本项目调用的成员；不联网，不出广告。
 * 构建上报请求的任务。
 */
public interface bm {
    com.byazt.yq.bm bm() throws JSONException;
}
