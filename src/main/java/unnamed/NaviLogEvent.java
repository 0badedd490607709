/*
 * Stats event with fixed identity fields and mutable content; time is taken when the event is
 * constructed, not when it is reported.
 */
package unnamed;

import android.content.Context;

/**
 * 导航 SDK 的统计事件：产品、版本、事件编号与内容（JSON 文字）。
 */
public final class NaviLogEvent {
    public final Context context;
    public final String product;
    public final String version;
    public final String eventId;
    /**
     * Stays null until setContent is called; LogReporter then logs it as the text "null".
     */
    public String content;
    /** 事件发生的时间（毫秒） */
    public final long time = System.currentTimeMillis();

    public NaviLogEvent(Context context, String product, String version, String eventId) {
        this.context = context;
        this.product = product;
        this.version = version;
        this.eventId = eventId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
