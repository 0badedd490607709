package unnamed;

import android.view.View;

import com.fenrizo.project.activity.StartActivity;

/**
 * 启动页用户协议弹窗的按钮监听。kind 0（不同意、关闭）退出应用；kind 1（同意）保存同意标记，
 * 关闭弹窗，然后初始化广告并开始闪屏流程。
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int kind;

    public AgreementClickListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        switch (kind) {
            case 1:
                // commit 而非 apply：initAds 随即重新读取同一标记
                activity.getSharedPreferences("launch_prefs", 0).edit()
                        .putBoolean("user_agreement_accepted", true).commit();
                activity.dismissAgreementDialog();
                activity.initAds();
                activity.startSplashFlow();
                return;
            default:
                activity.dismissAgreementDialog();
                activity.finishAffinity();
                return;
        }
    }
}
