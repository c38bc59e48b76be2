package co.braberio.sdk;

// in the order of AdValue's precision type values 0..3
public enum AdValuePrecisionType {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
