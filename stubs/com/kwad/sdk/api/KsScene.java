package com.kwad.sdk.api;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsScene}，只含本项目调用的成员；不联网，不出广告。
 */
public final class KsScene {
    private final long posId;
    private final int adNum;
    private int width;

    KsScene(long posId, int adNum) {
        this.posId = posId;
        this.adNum = adNum;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** 广告位请求的构造器。 */
    public static final class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, adNum);
        }
    }
}
