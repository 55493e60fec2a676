/*
 * Process-wide singleton, set in onCreate, that configures the shared Http client with the base
 * address and a global token parameter read from preferences. Call updateApiToken again after the
 * stored token changes, because the global parameter keeps the string that was read at that
 * moment.
 */
package com.briteza.hfjf.application;

import android.app.Application;

import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.util.PreferencesUtils;

import netease.zh.com.neteasemaven.netease.remote.Http;

public class LApplication extends Application {
    private static LApplication instance;
    //电子签章账户
    private String account;

    public static LApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Http.instance().setBaseUrl(ApiUrl.HOST_URL);
        updateApiToken();
    }

    public String getApiToken() {
        return PreferencesUtils.getString(this, "token");
    }

    public void updateApiToken() {
        Http.instance().setGlobalParam("token", getApiToken());
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
