package com.ironsource.sdk.k;

import com.ironsource.sdk.cache.CacheFile;
import com.ironsource.sdk.g.CacheError;

/** Stand-in for the IronSource SDK's cache listener. */
public interface CacheListener {

    void onError(CacheFile file, CacheError cacheError);

    void onAccessed(CacheFile file);
}
