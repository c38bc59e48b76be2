// Stands in for Play In-App Review's ReviewManagerFactory (obfuscated a6.d_2).
package a6;

import android.content.Context;

public final class d_2 {
    public static c_2 a(Context context) {
        return new c_2(context);
    }
}
