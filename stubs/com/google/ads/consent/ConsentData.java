package com.google.ads.consent;

/** Stand-in for the consent SDK's data about the request's location. */
public class ConsentData {

    /**
     * Whether the request comes from the EEA or from an unknown place. No server tells the
     * location here, so it is always unknown.
     */
    public boolean g() {
        return true;
    }
}
