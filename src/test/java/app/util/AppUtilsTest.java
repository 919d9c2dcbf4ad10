/*
 * Pins down AppUtils behaviour: the range mapping, how its string helpers treat null, and how its
 * map helpers store entries.
 */
package app.util;

import static org.junit.Assert.*;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void mapRangeScalesFromInputMinAndShifts() {
        // The expected values fit (value - 2) * 3 + 10: 5 gives 19, and the input minimum 2 gives
        // the offset 10 alone.
        assertEquals(19f, AppUtils.mapRange(5f, 2f, 3f, 10f), 0f);
        assertEquals(10f, AppUtils.mapRange(2f, 2f, 3f, 10f), 0f);
    }

    @Test
    public void buildersAndConcatenationsTurnNullIntoTextExceptStringBuilderBase() {
        assertEquals("imagenull", AppUtils.newBuilder("image").append((String) null).toString());
        // A null base becomes the text "null" here, while concatBuilder and logInfo below throw
        // NullPointerException on a null first argument.
        assertEquals("null", AppUtils.newBuilder(null).toString());
        assertEquals("anull", AppUtils.newBuilderWith("a", null).toString());
        assertEquals("file:///android_asset/stickers/", AppUtils.newBuilderWithTwo("file:///android_asset/", "stickers", "/").toString());
        assertEquals("null7", AppUtils.concatInt(null, 7));
        assertEquals("xnull", AppUtils.concatUri("x", null));
        assertEquals("anullb", AppUtils.concatFragment("a", null, "b"));
        assertEquals("anull", AppUtils.concatPair("a", null));
        assertEquals("abc", AppUtils.concatTriple("a", "b", "c"));
        assertEquals("ab", AppUtils.concatBuilder("a", "b"));
        assertThrows(NullPointerException.class, () -> AppUtils.concatBuilder(null, "b"));
        assertThrows(NullPointerException.class, () -> AppUtils.logInfo(null, "b", "c", "tag"));

        StringBuilder builder = new StringBuilder("x");
        // The builder passed in is itself appended to, not copied, as the next line checks.
        assertEquals("xab", AppUtils.appendAllToBuilder(builder, "a", "b"));
        assertEquals("xab", builder.toString());
    }

    @Test
    public void singletonMapStaysMutableAndSizeEntryReplaces() {
        // The raw HashMap returned accepts further puts, so it is not a fixed single-entry map.
        HashMap map = AppUtils.singletonMap("k", "v");
        map.put("other", "w");
        assertEquals(2, map.size());

        Map<b_2, d_2.a_2> sizes = new HashMap<>();
        b_2 key = new b_2();
        // Both calls use the same key, so the second size replaces the first: one entry remains,
        // 728 by 90.
        AppUtils.putSizeEntry(new d_2(), 320, 50, sizes, key);
        AppUtils.putSizeEntry(new d_2(), 728, 90, sizes, key);
        assertEquals(1, sizes.size());
        assertEquals(728, sizes.get(key).width);
        assertEquals(90, sizes.get(key).height);
    }
}
