/*
 * Shows one switch bound to the stored charge-alert preference. onCreate reads the saved value
 * into the switch, and every later flip writes straight back through PreferenceUtils, so there is
 * no separate save step.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.utils.PreferenceUtils;

/**
 * 设置: 购买视频前的开通会员提示可在此重新打开
 */
public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.settings);
        CompoundButton swChargeAlert = (CompoundButton) findViewById(R.id.sw_charge_alert);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it back again.
        swChargeAlert.setChecked(PreferenceUtils.isChargeAlertEnabled(this));
        swChargeAlert.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtils.setChargeAlertEnabled(this, isChecked);
    }
}
