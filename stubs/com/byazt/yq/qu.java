package com.byazt.yq;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.yq.qu}，只含本项目调用的成员；不联网，不出广告。
 * 上报请求的构造器。
 */
public class qu<T> extends bm {
    public static <T> qu<T> qu() {
        return new qu<>();
    }

    public qu<T> bm(String type) {
        this.type = type;
        return this;
    }

    public qu<T> qu(String data) {
        this.data = data;
        return this;
    }
}
