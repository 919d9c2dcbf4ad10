package com.ironsource.sdk.cache;

/**
 * Stand-in for the IronSource SDK's cache manager: it holds the metadata store that its listener,
 * CacheManager$1, records accesses in.
 */
public class CacheManager {

    public final CacheMetadataStore metadataStore;

    public CacheManager(CacheMetadataStore metadataStore) {
        this.metadataStore = metadataStore;
    }
}
