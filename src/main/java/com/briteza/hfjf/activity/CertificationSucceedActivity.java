/*
 * Displays a fixed confirmation layout; its only behaviour is wiring the NavView back control to
 * finish the screen, so leaving it returns to the previous screen in the task.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.os.Bundle;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

/**
 * Shown after a successful e-signature certification.
 */
public class CertificationSucceedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_succeed);
        NavView navView = (NavView) findViewById(R.id.nav);
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
    }
}
