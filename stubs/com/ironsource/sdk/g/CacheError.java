package com.ironsource.sdk.g;

/** Stand-in for the IronSource SDK's cache error: what went wrong with a cache file. */
public class CacheError {

    public final String message;

    public CacheError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
