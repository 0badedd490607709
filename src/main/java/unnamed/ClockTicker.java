/*
 * tick writes the current time as 24-hour "HH:mm" using Locale.CHINA; 9:05 PM shows "21:05". The
 * handler is only stored here for the code that schedules the next tick.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 导航界面的时钟：tick 把当前时间（时:分）写入 timeView；TaskRunnable 类型 5 每到下一整分钟经 handler 再调一次。
 */
public final class ClockTicker {
    public static final Locale locale = Locale.CHINA;

    public final Handler handler;
    public final TextView timeView;

    public ClockTicker(Handler handler, TextView timeView) {
        this.handler = handler;
        this.timeView = timeView;
    }

    public void tick() {
        // A new formatter on each call means no SimpleDateFormat instance is shared. setText needs
        // the thread that owns timeView.
        this.timeView.setText(new SimpleDateFormat("HH:mm", locale).format(new Date()));
    }
}
