/*
 * Screen for a decibel meter: a meter view, a text for the numeric level and a start/stop control.
 * Sampling is done by a SoundSampler built here. The control button's clicks go through
 * ClickDispatcher2 with code 7. The activity stops the sampler when it is paused or destroyed, and
 * on pause it also clears running and resets the button label.
 */
package com.fenrizo.project.ui.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.njxh.gjdt.R;
import com.fenrizo.project.view.tools.DecibelMeterView;

import unnamed.AdSdkBridge;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.SoundSampler;

/**
 * 分贝检测器页
 */
public class DecibelActivity extends BaseActivity {

    // region 字段
    public static final int defaultValue = 0;
    public DecibelMeterView meterView;
    public TextView dbValueView;
    public TextView controlButton;

    public SoundSampler soundSampler;
    public boolean running = false;
    // endregion

    // region 生命周期
    /**
     * 创建页面
     * @param savedInstanceState 恢复状态
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_decibel_title);
        meterView = (DecibelMeterView) findViewById(R.id.decibelMeterView);
        dbValueView = (TextView) findViewById(R.id.tvDbValue);
        controlButton = (TextView) findViewById(R.id.btnControl);
        // The sampler receives an AdSdkBridge built with code 4 and this activity. It is created
        // once per activity instance.
        soundSampler = new SoundSampler(new AdSdkBridge(4, this));
        controlButton.setOnClickListener(new ClickDispatcher2(7, this));
    }

    /**
     * 页面暂停
     */
    @Override
    public final void onPause() {
        // Sampling stops whenever the page leaves the foreground. The running flag and the button
        // label are reset as well, so on return the control offers to start again.
        if (soundSampler != null) {
            soundSampler.stop();
        }
        running = false;
        controlButton.setText(R.string.tool_decibel_start);
        super.onPause();
    }

    /**
     * 页面销毁
     */
    @Override
    public final void onDestroy() {
        // The sampler is stopped a second time on destroy, which covers the case where onDestroy
        // is reached without a matching pause.
        if (soundSampler != null) {
            soundSampler.stop();
        }
        super.onDestroy();
    }

    /**
     * 启用标题栏
     * @return 始终返回true
     */
    @Override
    public final boolean hasTitleBar() {
        return true;
    }
    // endregion
}
