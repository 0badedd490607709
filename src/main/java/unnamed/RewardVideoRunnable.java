/*
 * Runnable bound to a TTRewardVideoActivity whose action value selects what run does: actions 0
 * and 1 pass the activity's n field, a fixed message and 1 to dt.bm, and any other action makes a
 * single report.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

public final class RewardVideoRunnable implements Runnable {
    @Override
    public final void run() {
        // Any action other than 0 or 1 takes the default branch. getAndSet(true) on wk_2 lets only
        // the first such run per activity call reporter.bm with nh_2 and ra_2 as a string; later
        // runs do nothing.
        switch (this.action) {
            case 1: {
                com.byazt.kri.dt.bm(this.activity.n, "非常抱歉，当前不支持再看一个", 1);
                break;
            }
            case 0: {
                com.byazt.kri.dt.bm(this.activity.n, "当前不满足条件，下次记得看完视频哦～", 1);
                break;
            }
            default: {
                if (!this.activity.wk_2.getAndSet(true)) {
                    com.byazt.cc.s reporter = com.byazt.cc.j.bm();
                    int i = TTRewardVideoActivity.D;
                    reporter.bm(this.activity.nh_2, String.valueOf(this.activity.ra_2));
                    break;
                } else {
                    break;
                }
            }
        }
    }

    public final int action;
    public final TTRewardVideoActivity activity;

    public RewardVideoRunnable(TTRewardVideoActivity tTRewardVideoActivity, int action) {
        this.action = action;
        this.activity = tTRewardVideoActivity;
    }

}
