package unnamed;

import android.view.ViewGroup;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（模板广告渲染）的内部类（在本包中名为 ExpressRenderer），只含本项目调用的成员；不联网，不出广告。
 */
public class ExpressRenderer {
    public Object renderer;

    /** 渲染：替身不出广告，无事可做。 */
    public void render(ViewGroup container) {
    }
}
