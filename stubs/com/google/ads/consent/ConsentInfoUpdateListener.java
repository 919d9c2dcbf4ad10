package com.google.ads.consent;

/** Stand-in for the consent SDK's update listener. */
public interface ConsentInfoUpdateListener {

    /** The update failed, with the reason. */
    void onFailedToUpdateConsentInfo(String reason);

    /** The update gave this status. */
    void onConsentInfoUpdated(ConsentStatus status);
}
