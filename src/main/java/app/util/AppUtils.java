package app.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for arithmetic, string building, maps and logging.
 */
public class AppUtils {

    // ========== Mathematical Operations ==========

    /**
     * Maps a value from one range to another using linear interpolation.
     * Formula: result = (value - inputMin) * scale + outputMin
     */
    public static float mapRange(float value, float inputMin, float scale, float outputMin) {
        // scale is a multiplier, not the input range's upper bound. Example: value 5, inputMin 2,
        // scale 3, outputMin 10 gives (5 - 2) * 3 + 10 = 19.
        return (value - inputMin) * scale + outputMin;
    }

    // ========== Time Operations ==========

    /**
     * Gets the current time in milliseconds since epoch.
     */
    public static long currentTimeMillis() {
        // Wall-clock time, the same value System.currentTimeMillis() gives; it can jump if the
        // device clock is changed.
        return new Date().getTime();
    }

    // ========== String/StringBuilder Operations ==========

    /**
     * Appends the parser's position description and a suffix to the builder
     * and returns the resulting text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The caller's builder is changed in place and keeps the appended text after this returns.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Creates a StringBuilder with an initial string value.
     */
    public static StringBuilder newBuilder(String str) {
        // A null str is appended as the text "null".
        return new StringBuilder().append(str);
    }

    /**
     * Creates a StringBuilder with two initial strings.
     */
    public static StringBuilder newBuilderWith(String str1, String str2) {
        // String concatenation turns a null argument into "null", so this never throws on null.
        return new StringBuilder(str1 + str2);
    }

    /**
     * Creates a StringBuilder with three initial strings.
     */
    public static StringBuilder newBuilderWithTwo(String str1, String str2, String str3) {
        return new StringBuilder(str1 + str2 + str3);
    }

    // ========== Map Operations ==========

    /**
     * Creates a mutable HashMap holding a single entry.
     */
    public static HashMap singletonMap(String key, String value) {
        // Raw, mutable HashMap; unlike Collections.singletonMap, callers may add further entries.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Puts an integer-pair entry, created from the outer instance, into a map.
     */
    public static void putSizeEntry(d_2 outer, int width, int height, Map map, b_2 key) {
        // The value is an inner-class instance tied to outer; an existing entry under key is
        // replaced.
        map.put(key, outer.new a_2(width, height));
    }

    // ========== Logging Operations ==========

    /**
     * Logs an info message built from three parts under the given tag.
     */
    public static void logInfo(String msg1, String msg2, String msg3, String tag) {
        // new StringBuilder(msg1) throws on a null msg1, while null msg2 or msg3 are appended as
        // "null".
        Logger.i(tag, new StringBuilder(msg1).append(msg2).append(msg3).toString());
    }

    /**
     * Appends two strings and logs using verbose.
     */
    public static void appendAndLogVerbose(StringBuilder builder, String str1, String str2, IronLog log) {
        // The builder keeps both strings after logging, so reusing it repeats them in the next
        // message.
        builder.append(str1);
        builder.append(str2);
        log.verbose(builder.toString());
    }

    // ========== View Operations ==========

    /**
     * Appends the RecyclerView's text to the builder and returns the result.
     */
    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        // Changes the caller's builder as well as returning its full contents.
        builder.append(view);
        return builder.toString();
    }

    // ========== Concatenation Helpers ==========

    /**
     * Concatenates a string with an int.
     */
    public static String concatInt(String prefix, int value) {
        // Plain concatenation; a null prefix becomes "null" rather than throwing.
        return prefix + value;
    }

    /**
     * Concatenates a string with URI.
     */
    public static String concatUri(String prefix, Uri uri) {
        // The Uri is rendered through toString; a null Uri gives "null".
        return prefix + uri;
    }

    /**
     * Concatenates a string with Fragment object.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The Fragment is rendered through toString; null values become "null".
        return prefix + fragment + suffix;
    }

    /**
     * Concatenates two strings through a StringBuilder.
     */
    public static String concatBuilder(String base, String suffix) {
        // Unlike concatPair, a null base throws here because the StringBuilder constructor rejects
        // it.
        return new StringBuilder(base).append(suffix).toString();
    }

    /**
     * Concatenates two strings.
     */
    public static String concatPair(String str1, String str2) {
        return str1 + str2;
    }

    /**
     * Concatenates three strings.
     */
    public static String concatTriple(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Appends two strings to a StringBuilder and returns the result.
     */
    public static String appendAllToBuilder(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }
}
