// Stands in for Firebase Dynamic Links (obfuscated s6.a_2), a server that can't be had: reads the deep link
// that an intent's dynamic link carries in its "link" parameter; an intent without one gives none.
package s6;

import android.content.Intent;
import android.net.Uri;

import z5.i_2;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 b() {
        return instance;
    }

    public i_2<b_2> a(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return i_2.forResult(link == null ? null : new b_2(Uri.parse(link)));
    }
}
