package unnamed;

import android.view.View;

import com.google.android.material.search.SearchBar;

/**
 * 搜索栏动画用到的视图：view 按裁剪区域展开（AnimatorUpdateAdapter 类型 2），
 * fadeInView 与 labelContainer 的文字交叉淡入淡出（AnimatorUpdateDispatcher 类型 10）。
 */
public class ClipHolder {
    public View view;
    public View fadeInView;
    public SearchBar labelContainer;
}
