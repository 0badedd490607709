package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsFeedAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsFeedAd extends BaseKSAd {
    View getFeedView(Context context);

    /** 信息流广告的交互回调。 */
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /** 信息流广告的渲染回调。 */
    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
