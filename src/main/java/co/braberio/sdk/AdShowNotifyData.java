package co.braberio.sdk;

public class AdShowNotifyData {
    private final AdType adType;
    private final String adUnit;
    private final double valueUsd;
    private final AdValuePrecisionType precisionType;

    public AdShowNotifyData(AdType adType, String adUnit, double valueUsd, AdValuePrecisionType precisionType) {
        this.adType = adType;
        this.adUnit = adUnit;
        this.valueUsd = valueUsd;
        this.precisionType = precisionType;
    }
}
