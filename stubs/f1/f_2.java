// Stands in for Play Billing's SkuDetailsResponseListener (obfuscated f1.f_2).
package f1;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e_2;

import java.util.List;

public interface f_2 {
    void a(e_2 billingResult, List<SkuDetails> skuDetailsList);
}
