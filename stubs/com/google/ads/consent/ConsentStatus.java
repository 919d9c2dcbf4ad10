package com.google.ads.consent;

/** Stand-in for the consent SDK's status; ConsentUpdateListener relies on this order. */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
