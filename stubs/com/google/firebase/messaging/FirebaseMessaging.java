// Stands in for Firebase Cloud Messaging, a server that can't be had: makes one registration token for this install.
package com.google.firebase.messaging;

import java.util.UUID;

import z5.i_2;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging l() {
        return instance;
    }

    public synchronized i_2<String> o() {
        if (token == null)
            token = UUID.randomUUID().toString().replace("-", "");
        return i_2.forResult(token);
    }
}
