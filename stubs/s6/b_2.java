// Stands in for Firebase's PendingDynamicLinkData (obfuscated s6.b_2): the deep link a dynamic link carries.
package s6;

import android.net.Uri;

public class b_2 {
    private final Uri link;

    b_2(Uri link) {
        this.link = link;
    }

    public Uri a() {
        return link;
    }
}
