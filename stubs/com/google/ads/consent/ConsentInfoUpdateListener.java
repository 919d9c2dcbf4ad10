package com.google.ads.consent;

/** Stand-in for the consent SDK's update listener. */
public interface ConsentInfoUpdateListener {

    /** The update failed, with the reason. */
    void a(String reason);

    /** The update gave this status. */
    void b(ConsentStatus status);
}
