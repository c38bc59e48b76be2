package co.braberio.sdk;

public enum AdType {
    Interstitial,
    Rewarded
}
