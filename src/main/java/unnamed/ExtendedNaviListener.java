/*
 * Navigation listener contract that declares the spoken-text callback with an icon type.
 */
package unnamed;

import com.amap.api.navi.AMapNaviListener;

/**
 * 接收带图标类型的播报文字的导航监听器。
 */
public interface ExtendedNaviListener extends AMapNaviListener {
    @Override
    void onGetNavigationText(int iconType, String text);
}
