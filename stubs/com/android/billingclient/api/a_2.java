// Stands in for Play Billing's AccountIdentifiers (obfuscated a_2): the account id given with the purchase flow.
package com.android.billingclient.api;

public class a_2 {
    private final String obfuscatedAccountId;

    a_2(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String a() {
        return obfuscatedAccountId;
    }
}
