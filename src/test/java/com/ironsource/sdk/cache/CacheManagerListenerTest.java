/*
 * Checks that CacheManager$1 passes each access and error on to its CacheListener, and that an
 * access is also written into the metadata file as a lastReferencedTime beside the entries already
 * there. A broken metadata file must not stop the forwarding.
 */
package com.ironsource.sdk.cache;

import static org.junit.Assert.*;

import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.k.CacheListener;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerListenerTest {

    /**
     * Gives each test fresh files that are deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so each test starts with an empty record; calls land in
     * it in order.
     */
    final List<String> heard = new ArrayList<>();
    final CacheListener listener = new CacheListener() {
        @Override
        public void onError(CacheFile file, CacheError cacheError) {
            heard.add("error " + file.getName() + " " + cacheError);
        }

        @Override
        public void onAccessed(CacheFile file) {
            heard.add("accessed " + file.getName());
        }
    };

    @Test
    public void accessIsForwardedAndRecordedBesideOtherEntries() throws Exception {
        File metadata = folder.newFile("metadata.json");
        // Seeds one unrelated entry with time 1 to check that it survives the write.
        Files.write(metadata.toPath(), "{\"other.js\":{\"lastReferencedTime\":1}}".getBytes());
        CacheManager$1 forwarder = new CacheManager$1(new CacheManager(new CacheMetadataStore(metadata)), listener);

        // Taken before the access, so the stored time must be at least this.
        long before = System.currentTimeMillis();
        forwarder.onAccessed(new CacheFile("/cache/ad.js"));
        forwarder.onError(new CacheFile("/cache/ad.js"), new CacheError("gone"));

        // Names come from the file path: "/cache/ad.js" is recorded as "ad.js".
        assertEquals(List.of("accessed ad.js", "error ad.js gone"), heard);
        JSONObject stored = new JSONObject(new String(Files.readAllBytes(metadata.toPath())));
        assertTrue(stored.getJSONObject("ad.js").getLong("lastReferencedTime") >= before);
        assertEquals(1, stored.getJSONObject("other.js").getLong("lastReferencedTime"));
    }

    @Test
    public void accessIsStillForwardedWhenStoreFails() throws Exception {
        File notJson = folder.newFile("metadata.json");
        Files.write(notJson.toPath(), "not json".getBytes());
        new CacheManager$1(new CacheManager(new CacheMetadataStore(notJson)), listener).onAccessed(new CacheFile("/cache/ad.js"));
        assertEquals(List.of("accessed ad.js"), heard);
        // The unparsable file is left as it was.
        assertEquals("not json", new String(Files.readAllBytes(notJson.toPath())));
    }
}
