/*
 * Relays KsFeedAd render callbacks to the wrapper's helper loader. A render failure forwards its
 * code and message as a failed ad. A success first builds the feed view and then reports the
 * wrapper as a loaded ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final KsFeedAdWrapper holder;

    public FeedRenderListener(KsFeedAdWrapper holder) {
        this.holder = holder;
    }

    @Override
    public void onAdRenderFailed(int code, String msg) {
        holder.helper.loader.notifyAdFailed(code, msg);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        final KsFeedAdWrapper holder = this.holder;
        KsBannerAdHelper helper = holder.helper;
        // The helper's stored context is tried first; the rendered view's context is the fallback
        // when that returns null.
        Context context = (Context) helper.contextRef.get();
        if (context == null && view != null) {
            context = view.getContext();
        }
        KsFeedAd feedAd = holder.feedAd;
        if (feedAd != null && context != null) {
            holder.feedView = feedAd.getFeedView(context);
        }
        // Success is reported even when no feed view could be built, so feedView may stay unset.
        helper.loader.notifyAdSuccess(holder, holder.mGMAd);
    }
}
