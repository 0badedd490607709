/*
 * Plain holder for the map delegate, a context reference and a reusable ad task; adsDisabled is
 * volatile so all threads see changes to it.
 */
package unnamed;

import java.lang.ref.Reference;

/**
 * 地图委托与其上下文的持有者（GuideMessageHandler kind 9 的目标），以及复用的标志刷新任务。
 */
public final class MapDelegateHolder {
    /** 为是时不建也不派发刷新任务 */
    public static volatile boolean adsDisabled;
    public BuildingHider mapDelegate;
    public Reference contextRef;
    public ShowAdTask adTask;
}
