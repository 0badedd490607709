package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsNativeAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsNativeAd extends BaseKSAd {
    /** 原生广告的交互回调。 */
    interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
