// Stands in for the User Messaging Platform's ConsentInformation, an ad service's consent: a plain stand-in.
// Consent is not required unless a test's own call says so (requireConsent); once the form is shown it is obtained.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    static final ConsentInformation instance = new ConsentInformation();
    private static boolean consentRequired;

    private int consentStatus = ConsentStatus.UNKNOWN;

    public static void requireConsent(boolean required) {
        consentRequired = required;
        instance.consentStatus = ConsentStatus.UNKNOWN;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        if (consentStatus != ConsentStatus.OBTAINED)
            consentStatus = consentRequired ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    void obtain() {
        consentStatus = ConsentStatus.OBTAINED;
    }
}
