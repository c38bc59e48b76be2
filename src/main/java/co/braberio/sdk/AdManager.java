/*
 * Loads and shows one rewarded ad and one interstitial ad for a single host Activity, waiting on
 * the user-consent flow before loading. init stores the Activity, requests consent info, and
 * initializes the Mobile Ads SDK; either the consent path (loadForm) or the SDK initialization
 * callback can start loading through initAd. Each loader keeps its ad in a field, reloads after
 * dismissal or show failure, and retries every 10 seconds after a load failure. Paid events from
 * either ad are converted from micros and sent to FirebaseManager, FacebookManager and SdkBridge.
 * showAd and showInterstitialAd display whichever ad is currently held.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdManager {

    final String LOG_TAG_NAME = this.getClass().getSimpleName();

    /**
     * Lazily created by getInstance; init must run before any load or show, because the loaders
     * and show methods all read the stored activity.
     */
    private static AdManager mInstance;
    private Activity activity;
    private RewardedAd rewardedAd;
    private InterstitialAd mInterstitialAd;
    private AdCallback adCallback;
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    /**
     * Guards initAd so the first load of both formats starts once, even though the consent
     * callbacks and the SDK initialization callback can each call it. Later reloads go through the
     * loaders directly and never consult this flag.
     */
    private boolean isAdLoadInit = false;

    private AdListener adListener;

    public static AdManager getInstance() {
        if (mInstance == null) mInstance = new AdManager();
        return mInstance;
    }

    private void initAd() {
        // Example: the SDK finishes initializing while consent is not REQUIRED and starts both
        // loads; when loadForm later succeeds and calls initAd again, it returns here.
        if (isAdLoadInit) return;
        isAdLoadInit = true;
        loadInterstitialAd();
        loadAd();
    }

    /**
     * Loads the consent form and decides whether ads may load now or only after the user dismisses
     * the form.
     */
    private void loadForm() {
        UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                              @Override
                              public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                                  AdManager.this.consentForm = consentForm;

                                  // Any status other than REQUIRED starts loading immediately
                                  // without showing the form.
                                  if(consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED ) {
                                      initAd();
                                  }else {
                                      // After dismissal, ads start loading whatever the FormError,
                                      // and loadForm runs again: if the status is still REQUIRED
                                      // the form is shown again, otherwise initAd simply returns
                                      // through its guard.
                                      consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                          @Override
                                          public void onConsentFormDismissed(FormError consentError) {
                                              consentInformation.getConsentStatus();
                                              initAd();
                                              loadForm();
                                          }
                                      });
                                  }

                              }
                          },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // A failed form load does not block ads; loading starts anyway.
                        initAd();
                    }
                }
        );
    }

    /**
     * Entry point used by the reward lambda in showAd; it forwards to the private handler on the
     * given instance.
     */
    public static void handleReward(AdManager adManager, RewardItem rewardItem) {
        adManager.onRewardEarned(rewardItem);
    }

    private void onRewardEarned(RewardItem rewardItem) {
        Log.d(LOG_TAG_NAME, "User earned reward.");
        // The reward reaches the app only if setAdListener was called earlier; otherwise it is
        // only logged.
        if (adListener != null){
            adListener.onReward();
        }
    }

    /**
     * Looks up the ad unit ID by resource name at runtime, so the host app must define a string
     * resource with this name.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        String unitId = "admob_interstitial_unit_id";
        int resourceId = activity.getResources().getIdentifier(unitId, "string", activity.getPackageName());

        // getIdentifier returns 0 when no such resource exists; loading stops here and no retry is
        // scheduled, so hasInterstitialAd stays false.
        if (resourceId == 0){
            Log.e(LOG_TAG_NAME, "Interstitial Ad not load due to missing ID");
            return;
        }
        final String adUnitId = activity.getResources().getString(resourceId);

        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.d(LOG_TAG_NAME, "InterstitialAds loaded");
                // Holds the loaded ad for showInterstitialAd.
                mInterstitialAd = interstitialAd;
                // adUnitId is final so the lambda can capture it and report which unit earned the
                // revenue.
                mInterstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(adUnitId, adValue));
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(LOG_TAG_NAME, "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d(LOG_TAG_NAME, "Ad dismissed fullscreen content.");
                        // An interstitial can be shown once, so the field is cleared before the
                        // reload; hasInterstitialAd returns false until the new load succeeds.
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError aError) {
                        // Called when ad fails to show.
                        Log.e(LOG_TAG_NAME, "Ad failed to show fullscreen content. " + aError.toString());
                        mInterstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d(LOG_TAG_NAME, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(LOG_TAG_NAME, "Ad showed fullscreen content.");
                    }
                });
            }

            // Converts the paid amount and fans it out to the three reporting targets.
            private void onPaidEvent(String adUnitId, AdValue adValue){
                Log.d(LOG_TAG_NAME, "InterstitialAds setOnPaidEventListener");
                String currencyCode = adValue.getCurrencyCode();
                double micros = adValue.getValueMicros();
                // Micros are millionths of the currency unit: 1,250,000 micros becomes 1.25.
                double value = micros * 1.0 / Math.pow(10,6);
                int precisionInt = adValue.getPrecisionType();
                // Maps the SDK's integer precision type by position in
                // AdValuePrecisionType.values(), so the enum's declaration order must match the
                // SDK's integer values.
                AdValuePrecisionType precisionType = AdValuePrecisionType.values()[precisionInt];
                Bundle bundle = new Bundle();
                bundle.putString("ad_format", "Interstitial");
                bundle.putString("ad_unit_name", adUnitId);
                bundle.putString("ad_precision_type", precisionType.toString());
                bundle.putString("currency", currencyCode);
                bundle.putDouble("value", value);
                // Both formats log this same event name; only the ad_format value distinguishes
                // them.
                FirebaseManager.getInstance().logEvent("et_ad_impression", bundle);

                Bundle bundle2 = new Bundle();
                bundle2.putString("fb_currency", currencyCode);
                bundle2.putDouble("_valueToSum", value);
                FacebookManager.getInstance().logEvent("AdImpression", bundle2);

                Log.d(LOG_TAG_NAME, "log InterstitialAds onAdShow");
                SdkBridge.getInstance().onAdShow(AdType.Interstitial, adUnitId, value, precisionType);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(LOG_TAG_NAME, "InterstitialAds failed: " + loadAdError.toString());
                mInterstitialAd = null;
                // Retries after 10000 ms on the main looper; each failure schedules another
                // attempt, so a persistent error retries every 10 seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 10000);
            }
        });
    }

    private void loadAd() {
        // Only exceptions thrown while building the request or starting the load are caught here;
        // the load callbacks run later, outside this try.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            String unitId = "admob_unit_id";
            int resourceId = activity.getResources().getIdentifier(unitId, "string", activity.getPackageName());

            if (resourceId == 0){
                Log.e(LOG_TAG_NAME, "Interstitial Ad not load due to missing ID");
                return;
            }

            final String adUnitId = activity.getResources().getString(resourceId);

            RewardedAd.load(activity, adUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            Log.d(LOG_TAG_NAME, "Ad was loaded.");
                            // Holds the loaded ad for showAd.
                            rewardedAd = ad;
                            rewardedAd.setOnPaidEventListener(adValue -> onPaidEvent(adUnitId, adValue));
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(LOG_TAG_NAME, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(LOG_TAG_NAME, "Ad dismissed fullscreen content.");
                                    // Clears the used ad before notifying, so a callback that
                                    // immediately calls showAd again gets false until the reload
                                    // finishes.
                                    rewardedAd = null;
                                    if (adCallback != null) {
                                        // true means the ad was shown and closed; whether a reward
                                        // was earned is reported separately through adListener.
                                        adCallback.onAdShowResult(true);
                                    }

                                    loadAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError aError) {
                                    // Called when ad fails to show.
                                    Log.e(LOG_TAG_NAME, "Ad failed to show fullscreen content.");
                                    rewardedAd = null;
                                    if (adCallback != null) {
                                        // Reports failure to the caller of showAd, then starts a
                                        // fresh load.
                                        adCallback.onAdShowResult(false);
                                    }

                                    loadAd();
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(LOG_TAG_NAME, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(LOG_TAG_NAME, "Ad showed fullscreen content.");
                                }
                            });
                        }

                        private void onPaidEvent(String adUnitId, AdValue adValue){
                            Log.d(LOG_TAG_NAME, "setOnPaidEventListener");
                            String currencyCode = adValue.getCurrencyCode();
                            double micros = adValue.getValueMicros();
                            // Same conversion as for interstitials: 500,000 micros becomes 0.5.
                            double value = micros * 1.0 / Math.pow(10,6);
                            int precisionInt = adValue.getPrecisionType();
                            AdValuePrecisionType precisionType = AdValuePrecisionType.values()[precisionInt];
                            Bundle bundle = new Bundle();
                            // The format label is what separates rewarded from interstitial rows
                            // in the shared event.
                            bundle.putString("ad_format", "Rewarded");
                            bundle.putString("ad_unit_name", adUnitId);
                            bundle.putString("ad_precision_type", precisionType.toString());
                            bundle.putString("currency", currencyCode);
                            bundle.putDouble("value", value);
                            FirebaseManager.getInstance().logEvent("et_ad_impression", bundle);

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("fb_currency", currencyCode);
                            bundle2.putDouble("_valueToSum", value);
                            FacebookManager.getInstance().logEvent("AdImpression", bundle2);

                            Log.d(LOG_TAG_NAME, "log onAdShow");
                            SdkBridge.getInstance().onAdShow(AdType.Rewarded, adUnitId, value, precisionType);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG_NAME, loadAdError.toString());
                            // Clearing the field makes showAd report false immediately until a
                            // retry succeeds.
                            rewardedAd = null;

                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAd();
                                }
                            }, 10000);
                        }
                    });
        } catch (Exception e) {
            Log.e(LOG_TAG_NAME, "Rewarded Ad not load", e);
        }
    }



    /**
     * True from a successful load until the ad is dismissed or fails to show.
     */
    public boolean hasInterstitialAd() {
        return mInterstitialAd != null;
    }

    /**
     * Must be called before showAd or showInterstitialAd; the same Activity is later used to load
     * and present both formats.
     */
    public void init(final Activity activity) {
        this.activity = activity;

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // On success loadForm decides on the form; on failure only a log is written, and ads can
        // still start from the SDK initialization callback below.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                this::loadForm,
                formError -> Log.e(LOG_TAG_NAME, "Consent info update failed " + formError.getMessage()));

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // If consent is REQUIRED at this moment, loading waits for the form to be
                // dismissed in loadForm.
                if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) initAd();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void showAd(final AdCallback adCallback) {
        // Stored before the null check so the full-screen callbacks of the current ad report to
        // the latest caller; the argument must be non-null because it is invoked directly below.
        this.adCallback = adCallback;
        if (rewardedAd == null) {
            // No ad is held (not loaded yet, or a reload is in progress), so failure is reported
            // at once and nothing is shown.
            adCallback.onAdShowResult(false);
            return;
        }
        // The reward lambda routes through handleReward to adListener, while the show result
        // arrives later through adCallback.
        rewardedAd.show(activity, rewardItem -> handleReward(this, rewardItem));
    }

    public boolean showInterstitialAd() {
        Log.d(LOG_TAG_NAME, "try Show Interstitial Ad");
        if (mInterstitialAd != null) {
            Log.d(LOG_TAG_NAME, "Interstitial Show Ad");
            // The field is cleared only by the dismiss or show-failure callback, not here.
            mInterstitialAd.show(activity);
            // true means a show was requested, not that the ad actually appeared; show failures
            // surface only in the callback log.
            return true;
        } else {
            Log.d(LOG_TAG_NAME, "Interstitial failed Show Ad");
            return false;
        }
    }
}
