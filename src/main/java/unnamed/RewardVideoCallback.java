/*
 * Callback with three uses picked by constructor: reward-verification results for a
 * TTRewardVideoActivity, building backend URLs from an app configuration, and relaying reward
 * video load errors to an AdLoadCoordinator. The delegating constructors leave the fields the
 * other uses read null or 0.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

/**
 * 激励视频奖励校验回调，将服务端返回的结果交给 TTRewardVideoActivity 处理。
 */
public final class RewardVideoCallback implements com.byazt.fgj.v.g, com.byazt.zh.AdNative.RewardVideoAdListener
{
    public final TTRewardVideoActivity activity;
    public final int type;
    public final int code;
    public final String message;

    // region 自有后台地址
    /** 后台缺省地址，与意见反馈接口同一主机 */
    public static final String DEFAULT_BASE_URL = "https://track.feedback.example";
    /** 应用配置（可能为 null） */
    public Object request;
    /** 广告开关生效后要继续启动的初始化流程，target 为 AdSession */
    public Object uiCallback;

    /**
     * 为自有后台请求拼地址：按应用身份里的配置
     */
    public RewardVideoCallback(AppIdentity identity)
    {
        this(null, 0, 0, null);
        // A null identity leaves request null, so buildUrl falls back to the default base.
        this.request = identity != null ? identity.request : null;
    }

    /**
     * 后台地址加路径：依次取 baseOverride、配置里的 baseUrl、缺省地址，去掉末尾的 "/"
     */
    public final String buildUrl(String baseOverride, String path)
    {
        String base = TextUtil.normalize(baseOverride);
        // Order of choice: a usable override, then baseUrl from request only when it is an
        // AdRequest, then DEFAULT_BASE_URL.
        if (base == null && request instanceof AdRequest)
        {
            base = TextUtil.normalize(((AdRequest) request).baseUrl);
        }
        if (base == null)
        {
            base = DEFAULT_BASE_URL;
        }
        // Every trailing slash is stripped, so "h//" becomes "h".
        while (base.endsWith("/"))
        {
            base = base.substring(0, base.length() - 1);
        }
        // Exactly one slash joins base and path: with base "h", both "a" and "/a" give "h/a", and
        // a null path returns "h".
        return path == null ? base : path.startsWith("/") ? base + path : base + "/" + path;
    }
    // endregion

    // region 激励视频加载监听
    /** 激励视频加载所在的加载协调器；message 为广告位 id */
    public AdLoadCoordinator loader;

    public RewardVideoCallback(AdLoadCoordinator loader, String placementId, boolean unused)
    {
        this(null, 0, 0, placementId);
        this.loader = loader;
    }

    /**
     * SDK 加载失败：先告知协调器的监听，再发出错误码为失败码的状态记录
     */
    @Override
    public final void onError(int errorCode, String errorMessage)
    {
        // The coordinator's listener is told before the status record is dispatched; the message
        // passes through AdUtils.orDefault with a fixed fallback text.
        String safeMessage = AdUtils.orDefault(errorMessage, "Reward load failed.");
        ((RewardAdListener) loader.listener).onLoadFailed(errorCode, safeMessage);
        // message holds the placement id here; the info's code and message are then overwritten
        // with the SDK's values.
        AdError info = com.fenrizo.ads.gromore.GroMoreManager.createErrorInfo(2, 12, message);
        info.code = errorCode;
        info.message = safeMessage;
        loader.dispatch(new AdStatusRecord(info));
    }
    // endregion

    public RewardVideoCallback(TTRewardVideoActivity activity, int type, int code, String message)
    {
        this.activity = activity;
        this.type = type;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void bm(com.byazt.fgj.xx.hk response)
    {
        // 获取服务器返回结果
        int serverCode = response.s.bm();
        String serverMsg = response.s.qu();
        boolean isSuccess = response.qu;

        Bundle extras;
        TTRewardVideoActivity activity = this.activity;
        int type = this.type;
        // The server's code and message go into the bundle on both paths; only the success flag
        // and the fixed code and text differ.
        if (!isSuccess)
        {
            // 服务端拒绝
            extras = activity.i(type, false, 10112, "server refuse", serverCode, serverMsg, true);
        }
        else
        {
            extras = activity.i(type, true, 10111, "reward failed", serverCode, serverMsg, true);
        }

        activity.t(extras);
    }

    @Override
    public final void bm(int errorCode, String errorMessage)
    {
        // 回调出错
        TTRewardVideoActivity activity = this.activity;
        // Unlike the response path, this one passes the stored code and message and false as the
        // last argument.
        Bundle t = activity.i(this.type, false, errorCode, errorMessage, this.code, this.message, false);
        activity.t(t);
    }
}
