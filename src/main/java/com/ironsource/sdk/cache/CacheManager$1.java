/*
 * Wraps a CacheListener so that errors pass straight through, while each access is forwarded and
 * then stamped with the current time in the owning cache manager's metadata store, keyed by file
 * name.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.k.CacheListener;
import org.json.JSONObject;

public final class CacheManager$1 implements CacheListener {
    public CacheManager cacheManager;
    public CacheListener listener;

    public CacheManager$1(CacheManager cacheManager, CacheListener listener) {
        this.cacheManager = cacheManager;
        this.listener = listener;
    }

    @Override
    public final void onError(CacheFile file, CacheError cacheError) {
        this.listener.onError(file, cacheError);
    }

    @Override
    public final void onAccessed(CacheFile file) {
        // The listener hears of the access before the metadata write, so it is notified even if
        // saving fails.
        this.listener.onAccessed(file);
        try {
            JSONObject accessRecord = new JSONObject() {
                {
                    this.put("lastReferencedTime", System.currentTimeMillis());
                }
            };
            // Record the access time for this file in the cache metadata
            CacheMetadataStore metadataStore = this.cacheManager.metadataStore;
            String name = file.getName();
            // Locking the store keeps load, modify and save together, so concurrent accesses
            // synchronized on it cannot overwrite each other's entries.
            synchronized (metadataStore) {
                JSONObject metadata = metadataStore.load();
                // Any earlier record for this name is replaced, keeping only the latest time.
                metadata.put(name, accessRecord);
                metadataStore.save(metadata);
            }
        }
        catch (Exception e) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace();
        }
    }
}
