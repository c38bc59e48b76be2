// Stands in for Facebook's AppEventsLogger (obfuscated com.facebook.appevents.o_2): a plain stand-in that logs each event.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class o_2 {
    private static final String TAG = "AppEventsLogger";

    private final String packageName;

    private o_2(Context context) {
        packageName = context.getPackageName();
    }

    public static o_2 d(Context context) {
        return new o_2(context);
    }

    public void b(String eventName, Bundle parameters) {
        Log.i(TAG, packageName + " event " + eventName + " " + parameters);
    }

    public void c(BigDecimal purchaseAmount, Currency currency) {
        Log.i(TAG, packageName + " purchase " + purchaseAmount + " " + currency.getCurrencyCode());
    }
}
