/*
 * Prints the result of each AppUtils helper to standard output, then drives CacheManager$1 with a
 * listener that prints each call, over a metadata file in the system temp folder, and prints that
 * file. Nothing is asserted; the output is only for reading.
 */
package app.util;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.cache.CacheFile;
import com.ironsource.sdk.cache.CacheManager;
import com.ironsource.sdk.cache.CacheManager$1;
import com.ironsource.sdk.cache.CacheMetadataStore;
import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.k.CacheListener;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's library example (not part of the test run): the AppUtils helpers, then
 * CacheManager$1 over a real metadata file.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output to standard output, so the lines written by logInfo and
        // appendAndLogVerbose show up beside the println lines.
        ShadowLog.stream = System.out;
        System.out.println("mapRange(5, 2, 3, 10) = " + AppUtils.mapRange(5, 2, 3, 10));
        System.out.println("currentTimeMillis() = " + AppUtils.currentTimeMillis());
        System.out.println("newBuilder + newBuilderWithTwo: " + AppUtils.newBuilder("image").append(42) + ", "
                + AppUtils.newBuilderWithTwo("file:///android_asset/", "stickers", "/").append("stickers1.png"));
        System.out.println("concatPair(\"a\", null) = " + AppUtils.concatPair("a", null)
                + ", concatTriple = " + AppUtils.concatTriple("a", "b", "c"));
        System.out.println("singletonMap = " + AppUtils.singletonMap("key", "value"));
        Map<b_2, d_2.a_2> sizes = new HashMap<>();
        // A single call on an empty map, so the next line reads the one entry it holds.
        AppUtils.putSizeEntry(new d_2(), 320, 50, sizes, new b_2());
        System.out.println("putSizeEntry: " + sizes.size() + " entry, width " + sizes.values().iterator().next().width);
        AppUtils.logInfo("info ", "from ", "logInfo", "Example");
        AppUtils.appendAndLogVerbose(new StringBuilder("verbose "), "from ", "appendAndLogVerbose", new IronLog("Example"));

        File metadata = new File(System.getProperty("java.io.tmpdir"), "cache-metadata-example.json");
        // Removing any file left by an earlier run means each run starts without metadata; the
        // file is removed again at the end.
        metadata.delete();
        CacheManager$1 listener = new CacheManager$1(new CacheManager(new CacheMetadataStore(metadata)), new CacheListener() {
            @Override
            public void onError(CacheFile file, CacheError cacheError) {
                System.out.println("listener: error on " + file.getName() + ": " + cacheError);
            }

            @Override
            public void onAccessed(CacheFile file) {
                System.out.println("listener: accessed " + file.getName());
            }
        });
        // Both calls go through CacheManager$1 to the printing listener; the access also passes
        // through the CacheManager built on the metadata file.
        listener.onAccessed(new CacheFile("/cache/banner.html"));
        listener.onError(new CacheFile("/cache/banner.html"), new CacheError("download failed"));
        // Reads the file back after the two calls; Files.readAllBytes throws if it is absent.
        System.out.println("metadata file: " + new String(Files.readAllBytes(metadata.toPath())));
        metadata.delete();
    }
}
