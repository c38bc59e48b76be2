// Stands in for Firebase Dynamic Links, a server that can't be had: reads the deep link
// that an intent's dynamic link carries in its "link" parameter; an intent without one gives none.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Task.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
