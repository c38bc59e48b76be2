// Stands in for Play Billing's PurchasesUpdatedListener (obfuscated f1.e_2).
package f1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface e_2 {
    void a(com.android.billingclient.api.e_2 billingResult, List<Purchase> purchases);
}
