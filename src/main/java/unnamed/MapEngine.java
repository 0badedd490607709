/*
 * Minimal engine view for gesture code. It reports one engine id, stores the camera pitch and
 * gesture status of each engine in sparse arrays keyed by id, and queues hover messages per
 * engine. Only addGestureMapMessage is synchronized.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.mapcore.message.HoverGestureMapMessage;

import java.util.ArrayList;

/**
 * 手势识别所见的地图引擎：手势设置、每个引擎的俯仰角、手势状态与待处理的俯仰消息。只有一个主引擎（编号 1）。
 */
public final class MapEngine {
    /** 手势开关 */
    public static final class Settings {
        /**
         * Volatile so a toggle made on one thread is seen by the gesture thread; hover gestures
         * start enabled.
         */
        public volatile boolean hoverEnabled = true;
    }

    public static final int MAIN_ENGINE_ID = 1;

    public final Settings settings = new Settings();
    public final SparseArray<Float> cameraDegrees = new SparseArray<>();
    public final SparseIntArray gestureStatus = new SparseIntArray();
    public final SparseArray<ArrayList<HoverGestureMapMessage>> messages = new SparseArray<>();

    /** 手势所在的引擎编号。 */
    public int getEngineIDWithGestureInfo(EAMapPlatformGestureInfo info) {
        // The gesture info is ignored, so every gesture maps to the main engine.
        return MAIN_ENGINE_ID;
    }

    /** 引擎当前的俯仰角（度），没有设置过为 0。 */
    public float getCameraDegree(int engineId) {
        Float degree = cameraDegrees.get(engineId);
        return degree == null ? 0f : degree;
    }

    public void setGestureStatus(int engineId, int status) {
        gestureStatus.put(engineId, status);
    }

    /** 记下一条俯仰消息，由渲染时按序处理。 */
    public synchronized void addGestureMapMessage(int engineId, HoverGestureMapMessage message) {
        // The list for an engine is created on first use, so callers need not register an engine
        // beforehand.
        ArrayList<HoverGestureMapMessage> list = messages.get(engineId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(engineId, list);
        }
        list.add(message);
    }
}
