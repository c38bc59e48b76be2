// Stands in for Google Mobile Ads' RewardItem: the reward an ad grants (the bridge reads none of it).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
