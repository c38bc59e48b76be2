// Stands in for AndroidX core's ContextCompat (obfuscated a_2): hands on to the Android framework.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
