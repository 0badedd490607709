/*
 * Decides whether an ad may be shown for a business key: it returns null to allow the ad, or an
 * AdConfig with a negative code and a message to refuse it. validateBusinessKey runs its checks in
 * a fixed order: ads enabled, switch config present, MANUAL mode, then key presence, key format,
 * type prefix and allow-list. Outside MANUAL mode the key is not examined at all. Each private
 * helper reads the shared AdSdkManager state from GroMoreManager under that object's own monitor,
 * taking the lock separately for each call, and turns any Throwable into the refusing value (false
 * or null).
 */
package unnamed;

import com.fenrizo.ads.gromore.GroMoreManager;

import java.util.regex.Pattern;

public abstract class AdKeyValidator {
    /**
     * Requires one of five type words after "ad_", then a lowercase letter or digit, then any
     * lowercase letters, digits or underscores: "ad_banner_home_1" matches, while "ad_banner_" and
     * "ad_Banner_x" do not.
     */
    public static final Pattern AD_KEY_PATTERN = Pattern.compile("^ad_(half|splash|banner|info|video)_[a-z0-9][a-z0-9_]*$");

    // Returns null when the ad may be shown with this key, otherwise the error result.
    public static AdConfig validateBusinessKey(AdConfig request, String adKey) {
        if (!isAdsEnabledSafely()) {
            return new AdConfig(-2, 0, "Ads are disabled.");
        }

        SwitchConfig config = getSwitchConfigSafely();
        if (config == null) {
            return new AdConfig(-9100, 0, "Ad switch config is not ready.");
        }

        String mode = getSwitchModeSafely();
        // The mode is compared after LogUtil.normalize, and any result other than MANUAL lets the
        // ad through with no key checks.
        if (!"MANUAL".equals(LogUtil.normalize(mode))) {
            return null;
        }

        if (adKey == null || adKey.isEmpty()) {
            return new AdConfig(-9101, 0, "Ad business key is required.");
        }
        if (!AD_KEY_PATTERN.matcher(adKey).matches()) {
            return new AdConfig(-9102, 0, "Ad business key is invalid.");
        }
        // A null request is treated as code 0, which gets no prefix and so fails with -9103.
        String expectedPrefix = expectedPrefix(request != null ? request.code : 0);
        if (expectedPrefix == null || !adKey.startsWith(expectedPrefix)) {
            return new AdConfig(-9103, 0, "Ad business key does not match the ad type.");
        }
        // Re-reads the config under the lock and also requires its enabled flag, so a key that is
        // in the allow-list is still refused while the config is disabled.
        if (!isAllowedKeySafely(adKey)) {
            return new AdConfig(-9104, 0, "Ad business key is not enabled.");
        }
        return null;
    }

    private static boolean isAdsEnabledSafely() {
        try {
            AdSdkManager sdkManager = (AdSdkManager) GroMoreManager.stateHolder.state;
            synchronized (sdkManager) {
                // checkInitialized runs before the flag is read; if it throws, the catch reports
                // ads as disabled and validation returns -2.
                sdkManager.checkInitialized();
            }

            AdSdkManager sdkManager2 = (AdSdkManager) GroMoreManager.stateHolder.state;
            synchronized (sdkManager2) {
                // A non-null adsEnabledFlag is returned as is and takes precedence over
                // adConfig.adsEnabled.
                if (sdkManager2.adsEnabledFlag != null) {
                    return sdkManager2.adsEnabledFlag;
                } else {
                    return sdkManager2.adConfig != null && sdkManager2.adConfig.adsEnabled;
                }
            }
        } catch (Throwable e) {
            return false;
        }
    }

    private static SwitchConfig getSwitchConfigSafely() {
        try {
            AdSdkManager sdkManager = (AdSdkManager) GroMoreManager.stateHolder.state;
            synchronized (sdkManager) {
                return sdkManager.switchConfig;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private static String getSwitchModeSafely() {
        try {
            AdSdkManager sdkManager = (AdSdkManager) GroMoreManager.stateHolder.state;
            synchronized (sdkManager) {
                SwitchConfig config = sdkManager.switchConfig;
                return config != null ? config.mode : null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean isAllowedKeySafely(String adKey) {
        try {
            AdSdkManager sdkManager = (AdSdkManager) GroMoreManager.stateHolder.state;
            synchronized (sdkManager) {
                // The config must be enabled. Outside MANUAL any key passes; in MANUAL the key
                // must be in enabledKeys, and a throw counts as not allowed.
                return sdkManager.switchConfig != null && sdkManager.switchConfig.enabled && (!"MANUAL".equals(LogUtil.normalize(sdkManager.switchConfig.mode)) || sdkManager.switchConfig.enabledKeys.contains(adKey));
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Maps the request code through StringFormatter.categoryOf to the prefix its ad type needs;
     * categories 4 and 5 share "ad_info_", and code 0 or an unlisted category yields null.
     */
    private static String expectedPrefix(int code) {
        if (code != 0) {
            switch (StringFormatter.categoryOf(code)) {
                case 0:
                    return "ad_splash_";
                case 1:
                    return "ad_video_";
                case 2:
                    return "ad_half_";
                case 3:
                    return "ad_banner_";
                case 4:
                case 5:
                    return "ad_info_";
                default:
                    return null;
            }
        }
        return null;
    }
}
