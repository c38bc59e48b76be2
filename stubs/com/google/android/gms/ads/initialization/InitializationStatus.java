// Stands in for Google Mobile Ads' InitializationStatus, an ad service: a plain stand-in.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
