// Stands in for Play In-App Review's ReviewManager (obfuscated a6.c_2): a plain stand-in that grants the
// review flow and logs its launch.
package a6;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import z5.i_2;

public class c_2 {
    private final Context context;

    c_2(Context context) {
        this.context = context;
    }

    public i_2<b_2> b() {
        return i_2.forResult(new b_2(context.getPackageName()));
    }

    public i_2<Void> a(Activity activity, b_2 reviewInfo) {
        Log.i("ReviewManager", "review flow launched for " + reviewInfo.packageName);
        return i_2.forResult(null);
    }
}
