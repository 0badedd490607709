/*
 * Static helpers. bindPlaceImage shows a category icon at once and hands the download of a place's
 * first image URL to a two-thread pool. normalize upper-cases a trimmed value.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.njxh.gjdt.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 合并后的静态工具方法（日志、图片绑定等）
 */
public final class LogUtil {

    private LogUtil() {
    }

    // region 地点图片
    /**
     * 下载地点图片的后台线程池
     */
    private static final ExecutorService IMAGE_EXECUTOR = Executors.newFixedThreadPool(2);

    /**
     * 先显示类别图标；地点带图片地址时在后台下载第一张，成功后替换图标
     */
    public static void bindPlaceImage(View image, View icon, PoiRankingItem place) {
        ImageView imageView = (ImageView) image;
        ImageView iconView = (ImageView) icon;
        // FOOD and SCENIC have their own icons; every other category, including null, falls back
        // to the hotel icon.
        iconView.setImageResource(place.category == PlaceCategory.FOOD ? R.drawable.ic_nearby_food
                : place.category == PlaceCategory.SCENIC ? R.drawable.ic_nearby_scenic
                : R.drawable.ic_nearby_hotel);
        iconView.setVisibility(View.VISIBLE);
        // The photo view is hidden on each bind, so a reused row starts from the icon alone.
        imageView.setVisibility(View.GONE);
        // A null or empty list gives no URL, and only the icon is shown.
        String url = place.imageUrls == null || place.imageUrls.isEmpty() ? null : place.imageUrls.get(0);
        // 标记当前地址，复用的视图收到旧结果时不会被覆盖
        imageView.setTag(url);
        if (url != null) {
            IMAGE_EXECUTOR.execute(new TaskRunnable2(7, url, imageView, iconView));
        }
    }
    // endregion

    // region 广告
    /**
     * 去首尾空白后转大写（如广告模式 "manual" 记为 "MANUAL"）；空白与 null 返回 null
     */
    public static String normalize(String value) {
        String trimmed = TextUtil.normalize(value);
        // Locale.US keeps the result independent of the device locale, so letters such as i always
        // map to I.
        return trimmed == null ? null : trimmed.toUpperCase(java.util.Locale.US);
    }
    // endregion
}
