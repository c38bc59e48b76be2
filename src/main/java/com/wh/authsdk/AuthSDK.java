package com.wh.authsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.one.oaid.MyOAID;
import com.one.oaid.ResultCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AuthSDK {
    public static final long SECOND = 1000L;
    private static volatile AuthSDK mInstance;
    private Context mContext;//Application
    private List<Activity> mActivityList = new ArrayList<>();
    private Handler mHandler;
    private boolean mNeedSync = true;
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;
    private long mSurplusTime;
    private boolean mReq = false;
    private Timer mTimer;
    private boolean mTimerRunning = false;

    public static AuthSDK getInstance() {
        synchronized (AuthSDK.class) {
            if (mInstance == null) {
                mInstance = new AuthSDK();
            }
        }

        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!mActivityList.contains(activity)) {
                    mActivityList.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!mActivityList.contains(activity)) {
                    mActivityList.add(activity);
                }

                if (AuthApplication.getIns().isVs()) {
                    return;
                }

                if (mNeedSync) {
                    sync();
                } else {
                    resumeDlg();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
                q_2.g().c(activity);
            }
        };
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    private void resumeDlg() {
        Class dlgClass = q_2.g().h();
        if (dlgClass != null) {
            Dialog dialog = q_2.g().e(getContext(), dlgClass);
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            q_2.g().k();
            if (dlgClass == m_2.class) {
                showAuthDlg();
            } else if (dlgClass == n_2.class) {
                showAuthTipDlg();
            } else if (dlgClass == o_2.class) {
                //获取三方认证信息
                d_2 thirdInfo = d_2.g(k_2.e().i());
                if (thirdInfo != null) {
                    showUseThirdAuthTipDlg(thirdInfo);
                } else {
                    showAuthDlg();
                }
            } else if (dlgClass == l_2.class) {
                showAdultTimeOverDlg();
            }
        }
    }

    private void sync() {
        initDid();

        try {
            Dialog dialog = q_2.g().d(getContext());
            x_2.j("AuthSDK",dialog);
            if (dialog.isShowing()) {
                return;
            }
        } catch (Exception e) {
        }

        if (mReq) {
            return;
        }
        mReq = true;
        y_2.c(mHandler, new Runnable() {
            @Override
            public void run() {
                d_2 info = d_2.g(k_2.e().a());
                if (info != null &&
                        info.f() &&
                        info.e()) {
                    mNeedSync = false;
                    return;
                } else {
                    mNeedSync = false;
                    syncGameAuthInfo();
                }

            }
        }, 500);
    }

    private void check() {
        q_2.g().k();
        if (!needAuth()) {//不需要认证
            return;
        }

        //是否已经认证
        d_2 info = d_2.g(k_2.e().a());
        if (info == null) {
            if (k_2.e().v() && isInstall(k_2.e().c())) {
                d_2 thirdInfo = d_2.g(k_2.e().i());
                if (thirdInfo != null) {
                    showUseThirdAuthTipDlg(thirdInfo);
                    return;
                }
            }
            showAuthTipDlg();
        } else {
            if (!info.f()) {//未认证
                showAuthDlg();
            } else if (!info.e()) {//未成年人,判断一下是否在可游戏时间
                checkTeenagerGameTime();
            }
        }

    }

    private void showTeenagerGameTimeByAuthForNotAdult() {
        if (!needAuth()) {//不需要认证
            return;
        }
        //是否已经认证
        d_2 info = d_2.g(k_2.e().a());
        if (info != null &&
                info.f() &&
                !info.e()) {
            checkTeenagerGameTime();
        }
    }

    //校验剩余时间
    private void checkRemainTime(e_2 timeInfo) {
        if (timeInfo == null || timeInfo.b()) {
            //游戏已结束
            showAdultTimeOverDlg();
        } else {
            //游戏剩余时间，单位：秒
            mSurplusTime = timeInfo.a();
            startCountDown();
        }
    }

    //同步用户信息
    private void syncGameAuthInfo() {
        h_2 request = new i_2(mContext);
        request.q(new h_2.f_2() {
            @Override
            public void b(Object obj) {
                check();
            }

            @Override
            public void a(int code, String desc) {
                showTeenagerGameTimeByAuthForNotAdult();
            }
        });
        request.n();
    }

    public void checkTeenagerGameTime() {
        h_2 request = new j_2(mContext);
        request.q(new h_2.f_2() {
            @Override
            public void b(Object obj) {
                e_2 timeInfo = (e_2) obj;
                checkRemainTime(timeInfo);
            }

            @Override
            public void a(int code, String desc) {
                showAdultTimeOverDlg();
            }
        });
        request.n();
    }

    private void showAuthTipDlg() {
        Activity context = getContext();
        if (context == null || context.isFinishing()) {
            return;
        }
        String content = k_2.e().j();

        if (TextUtils.isEmpty(content)) {
            content = "游客（未实名用户）请完成实名认证才\n可游戏。";
        }
        q_2.g().n(context, content, new n_2.c_2() {
            @Override
            public void a() {
                System.exit(-1);
            }

            @Override
            public void b() {
                showAuthDlg();
            }
        });
    }

    private boolean needAuth() {
        String type = k_2.e().d();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return !TextUtils.equals(type, "no_need_auth");
    }

    //显示实名认证窗
    private void showAuthDlg() {
        Activity activity = getContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        q_2.g().m(activity, new m_2.c_2() {
            @Override
            public void a(boolean isAdult) {
                //先关闭认证窗
                q_2.g().k();
                if (!isAdult) {
                    //判断是否可以游戏
                    checkTeenagerGameTime();
                }
            }
        });
    }

    //显示时间到了，请玩家下线
    private void showAdultTimeOverDlg() {
        Activity context = getContext();
        if (context == null || context.isFinishing()) {
            System.exit(-1);
        } else {
            String content = k_2.e().h();
            if (TextUtils.isEmpty(content)) {
                content = "根据未成年人防沉迷保护法，您今日不\n允许进行登陆，您可在周五，周六，周\n日及节假日20:00-21:00进行游戏。";
            }
            q_2.g().l(context, content, new l_2.b_2() {
                @Override
                public void a() {
                    System.exit(-1);
                }
            });
        }
    }

    private void startCountDown() {
        if (mTimerRunning) {
            return;
        }

        mTimerRunning = true;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mSurplusTime--;
                if (mSurplusTime < 1) {
                    y_2.b(mHandler, new Runnable() {
                        @Override
                        public void run() {
                            //显示防沉迷界面
                            showAdultTimeOverDlg();
                        }
                    });
                    cancelCountDown();
                }
            }
        }, 0, SECOND);
    }

    private void cancelCountDown() {
        if (mTimer != null && mTimerRunning) {
            mTimerRunning = false;
            mTimer.cancel();
        }
    }

    private void showUseThirdAuthTipDlg(d_2 thirdInfo) {
        Activity activity = getContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        q_2.g().o(activity,
                "游客（未实名用户）请完成实名认证才可游戏。\n当前游戏已接入虫虫助手快速认证服务。如果您已经在虫虫助手通过了国家网络防沉迷实名认证系统的真实认证，此服务可帮助您:",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDlg();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        q_2.g().k();
                        a0_2.b(activity, "虫虫助手快速认证成功，正在开始游戏~");
                        k_2.e().l(thirdInfo.c());
                        if (!thirdInfo.e()) {
                            //判断是否可以游戏
                            checkTeenagerGameTime();
                        }
                    }
                });
    }

    private boolean isInstall(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private void initDid() {
        try {
            MyOAID.getOAID(getContext(), new ResultCallBack() {
                @Override
                public void onResult(String idSupplierImpl) {
                    x_2.j("AuthSDK","initDid OnIdsAvailable",idSupplierImpl);
                    k_2.e().q(idSupplierImpl);
                }
            });
        } catch (Exception e) {
        }
    }

    private Activity getContext() {
        x_2.j("AuthSDK",mActivityList);
        if (mActivityList.isEmpty()) {
            return null;
        }
        int size = mActivityList.size();
        Activity activity = mActivityList.get(size - 1);
        return activity;
    }
}
