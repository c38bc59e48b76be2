package com.wh.authsdk;

import android.content.Context;

public class AuthApplication {
    private static volatile AuthApplication mIns;
    private static Context mApplication;
    private boolean vs;

    public static AuthApplication getIns() {
        synchronized (AuthApplication.class) {
            if (mIns == null) {
                mIns = new AuthApplication();
            }
        }

        return mIns;
    }

    public static void attach(Context base) {
        x_2.j("AuthSDK","attach");
        getIns().attachBaseContext(base.getApplicationContext());
        getIns().onCreate();
    }

    public static void setVS(boolean vs) {
        getIns().vs = vs;
    }

    protected void attachBaseContext(Context base) {
        mApplication = base;
    }

    public boolean isVs() {
        return vs;
    }

    public void onCreate() {
        k_2.e().k(mApplication);
        v_2.h().i(mApplication);
        AuthSDK.getInstance().init(mApplication);
    }
}
