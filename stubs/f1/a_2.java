// Stands in for Play Billing's BillingClientStateListener (obfuscated f1.a_2).
package f1;

import com.android.billingclient.api.e_2;

public interface a_2 {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(e_2 billingResult);
}
