/*
 * Runs once when the process starts: it publishes this Application through App.instance, then
 * initialises the Umeng SDK with encryption and manual page tracking.
 */
package com.cytatec.game;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.App;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        App.instance = this;
        UMConfigure.init(getApplicationContext(), 1, null);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);//开启手动统计页面模式
    }
}
