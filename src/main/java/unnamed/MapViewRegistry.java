package unnamed;

import android.os.Handler;

import java.util.HashMap;

/**
 * 地图视图登记表：mapViews 按视图 id 保存地图视图；handler（GuideMessageHandler 类型 3）收到某 id 的消息时移除并销毁对应视图。
 */
public class MapViewRegistry {
    public Handler handler;
    public HashMap mapViews = new HashMap();
}
