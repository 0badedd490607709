package com.byazt.fgj.xx;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.fgj.xx.hk}，只含本项目调用的成员；不联网，不出广告。
 * 奖励校验的服务端结果。
 */
public class hk {
    /** 服务端是否同意发放奖励。 */
    public boolean qu;
    /** 服务端的返回码与说明。 */
    public Status s;

    public hk(boolean qu, Status s) {
        this.qu = qu;
        this.s = s;
    }

    /** 服务端返回码与说明。 */
    public static final class Status {
        private final int code;
        private final String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int bm() {
            return code;
        }

        public String qu() {
            return message;
        }
    }
}
