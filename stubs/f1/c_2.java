// Stands in for Play Billing's ConsumeResponseListener (obfuscated f1.c_2).
package f1;

import com.android.billingclient.api.e_2;

public interface c_2 {
    void a(e_2 billingResult, String purchaseToken);
}
