// Stands in for Facebook's LoginResult (obfuscated com.facebook.login.f0_2): the access token of the log-in.
package com.facebook.login;

import j2.a_2;

public class f0_2 {
    private final a_2 accessToken;

    public f0_2(a_2 accessToken) {
        this.accessToken = accessToken;
    }
}
