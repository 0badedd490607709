package com.autonavi.base.ae.gmap.style;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code StyleItem}，只含本项目代码调用的成员。
 * 自定义地图样式中的一项；有样式类型时有效。
 */
public class StyleItem {
    public int mainKey = -1;

    public boolean isValid() {
        return mainKey >= 0;
    }
}
