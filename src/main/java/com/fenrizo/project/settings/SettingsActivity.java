/*
 * Sets up the settings screen with inset padding, a title bar, a fixed version label of 1.2, and
 * one SettingsClickListener per tappable row.
 */
package com.fenrizo.project.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.njxh.gjdt.R;

import unnamed.BaseActivity;
import unnamed.SettingsClickListener;

public class SettingsActivity extends BaseActivity {
    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        applyWindowInsets(findViewById(R.id.settingsRoot), true, false, true, true);
        applyWindowInsets(findViewById(R.id.settingsTopBar), false, true, false, false);
        setupTitleBar(R.id.settingsTopBar, R.string.settings_title);
        ((TextView) findViewById(R.id.tv_version)).setText("1.2");

        // Each row gets its own listener instance carrying a code (0 privacy, 1 user agreement, 2
        // feedback), so one listener class can tell the rows apart.
        findViewById(R.id.settingsPrivacyRow).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.settingsUserAgreementRow).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.settingsFeedbackRow).setOnClickListener(new SettingsClickListener(this, 2));
    }
}
