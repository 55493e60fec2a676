/*
 * Hands three fixed drawables to a GuidView and receives its three button callbacks. Register
 * keeps this activity in the back stack. Login and the experience option replace it through open,
 * so pressing back on those screens leaves the app instead of returning to the guide.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.GuidView;

/**
 * Launcher: the guide pages, whose last page leads to register, login or the main screen.
 */
public class GuidActivity extends Activity implements GuidView.OnGuidClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        GuidView guidView = (GuidView) findViewById(R.id.guid_view);
        guidView.updateImgs(new int[]{R.drawable.guid_1, R.drawable.guid_2, R.drawable.guid_3});
        guidView.setOnGuidClickListener(this);
    }

    @Override
    public void onReg() {
        // the guide stays, so that a register-only success comes back to its login button
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onLogin() {
        open(LoginActivity.class);
    }

    @Override
    public void onExperience() {
        open(MainActivity.class);
    }

    /**
     * Starts the target and then finishes the guide, so back can no longer reach it.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
