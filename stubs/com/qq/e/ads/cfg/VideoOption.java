package com.qq.e.ads.cfg;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.cfg.VideoOption}，只含本项目调用的成员；不联网，不出广告。
 */
public final class VideoOption {
    VideoOption() {
    }

    /** 视频选项的构造器；替身不放视频，故无可设项。 */
    public static final class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
