/*
 * Contract for loading four ad formats from one AdRequest type, each method reporting through the
 * listener type of its format; only the splash load takes an extra int argument.
 */
package unnamed;

import com.byazt.zh.AdNative.FullScreenVideoAdListener;
import com.byazt.zh.AdNative.RewardVideoAdListener;
import com.byazt.zh.AdNative.SplashAdListener;

public interface AdLoader4
{
    void loadSplashAd(AdRequest adRequest, SplashAdListener splashAdListener, int i);

    void loadBannerExpressAd(AdRequest adRequest, BannerAdListener bannerAdListener);

    void loadRewardVideoAd(AdRequest adRequest, RewardVideoAdListener rewardVideoAdListener);

    void loadFullScreenVideoAd(AdRequest adRequest, FullScreenVideoAdListener fullScreenVideoAdListener);
}
