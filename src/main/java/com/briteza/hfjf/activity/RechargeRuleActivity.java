/*
 * Shows recharge rule text passed in by the caller, under a title bar whose back action closes the
 * screen. onCreate binds the views, wires the back listener, then copies the "rule" intent extra
 * into the text view.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值规则
 */
public class RechargeRuleActivity extends Activity {

    @Bind(R.id.title)
    NavView titleView;

    @Bind(R.id.text)
    TextView textView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_rule);
        ButterKnife.bind(this);
        // Views are bound first because setListeners uses titleView.
        setListeners();


        String rule = getIntent().getStringExtra("rule");
        // If the caller sent no "rule" extra, getStringExtra returns null and the text view is
        // left empty.
        textView.setText(rule);
    }

    private void setListeners() {
        titleView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
