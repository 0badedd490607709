package unnamed;

import com.byazt.bn.BaseLandingPageActivity;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部持有类（穿山甲落地页）（在本包中名为 LandingHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class LandingHolder {
    /** 落地页界面。 */
    public BaseLandingPageActivity activity;
}
