/*
 * Mutable state shared by gesture handlers; fields start as null, 0 and false.
 */
package unnamed;

/**
 * 地图手势识别的共享状态：所属地图引擎、本次俯仰手势中的移动次数与是否正在俯仰。
 */
public final class MapGestureDetector {
    public MapEngine mapEngine;
    public int moveCount;
    public boolean hoverActive;
}
