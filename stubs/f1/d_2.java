// Stands in for Play Billing's PurchasesResponseListener (obfuscated f1.d_2).
package f1;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;

import java.util.List;

public interface d_2 {
    void a(e_2 billingResult, List<Purchase> purchases);
}
