/*
 * Static helpers for an Android app: they read display and notification switches from the default
 * shared preferences and apply the display ones to an activity's orientation and window. They also
 * pick one of six text encoding modes from a per-character cost look-ahead, derive split-APK
 * configuration names and colon-joined or error strings, build a fixed list of named colors, and
 * move typed values into and out of Bundles. chooseEncodingMode is the one multi-step flow: it
 * accumulates six fractional costs, calls findMinimumCeil to round them up and mark the cheapest,
 * and classifies characters with isDigit, isLatin1Extended, isCodeChar and isSpecialChar. The
 * methods keep no state of their own between calls, and each preference getter looks its value up
 * again on every call.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cydelor.minitools.ColorCodePicker.NamedColor;
import com.cydelor.minitools.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import shared.SharedInstance;
import style.Style;
import style.Styles;
import text.StringBuilders;

/**
 * Abstract and made only of static members, so callers use it through the class name; none of the
 * methods below needs or touches an instance.
 */
public abstract class AppHelpers {
    public static SharedInstance instance;

    /**
     * returns true, if full screen mode is enabled, else false
     *
     * @param context the context
     * @return the status of the full screen mode
     */
    public static boolean isFullScreenEnabled(@NonNull final Context context) {
        // Looks the key up by the text of a string resource, so the stored preference must have
        // been written under that same text. When no value is stored under it the answer is false,
        // so full screen stays off until the switch has been saved as true.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.fullScreenMode), false);
    }

    /**
     * returns true, if screen rotation is enabled, else false
     *
     * @param context the context
     * @return the status of the screen rotation
     */
    public static boolean isScreenRotationEnabled(@NonNull final Context context) {
        // Read by applyDisplaySettings. False, which is also the answer when nothing is stored,
        // makes that method lock the orientation instead of letting it follow the sensor.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.screen_rotation), false);
    }

    /**
     * returns always the same default style.
     *
     * @return the shared default style
     */
    public static Style getDefaultStyle() {
        // Hands back the Styles.DEFAULT reference itself, so every caller receives the same object
        // and a reference comparison against Styles.DEFAULT holds.
        return Styles.DEFAULT;
    }

    /**
     * returns true, if the screen on feature is enabled, else false
     *
     * @param context the context
     * @return the status of the keep screen feature on
     */
    public static boolean isKeepScreenOnEnabled(@NonNull final Context context) {
        // Defaults to false when no value is stored, so applyDisplaySettings adds the
        // keep-screen-on flag only after the switch has been saved as true.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.keep_screenon), false);
    }

    /**
     * Applies the display settings to a screen: portrait (landscape where portrait_only is false)
     * unless screen rotation is on, keep screen on and full screen.
     */
    public static void applyDisplaySettings(@NonNull final Activity activity) {
        // With rotation off, portrait_only picks portrait (true) or landscape (false).
        if (!isScreenRotationEnabled(activity)) {
            // portrait_only is a boolean resource, not a stored preference, so the choice between
            // portrait and landscape follows the resource value the device's configuration
            // resolves to.
            activity.setRequestedOrientation(activity.getResources().getBoolean(R.bool.portrait_only)
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Full sensor lets the screen follow the device through all four orientations, reverse
            // portrait and reverse landscape included.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        // The flag is only ever added here. When the preference is off nothing is cleared, so a
        // window that already carries the flag keeps it until other code clears it.
        if (isKeepScreenOnEnabled(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // As with the keep-screen-on flag, the visibility is set only when the switch is on;
        // turning the switch off does not bring the bars back through this method.
        if (isFullScreenEnabled(activity)) {
            // Hides both the status bar and the navigation bar and lays content out behind them.
            // The stable layout flag keeps insets steady so content does not jump when the bars
            // show, and sticky immersive mode lets a swipe reveal the bars only briefly before
            // they hide again.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * looks ahead in <code>msg</code> from <code>startPos</code> on and returns the index (0 to 5)
     * of the cheapest of six encoding modes. <code>prevEncodingMode</code> is the mode in use
     * before <code>startPos</code>; switching away from it costs more.
     */
    public static int chooseEncodingMode(final CharSequence msg, final int startPos, final int prevEncodingMode) {
        // A start at or past the end, including any start on an empty message, leaves the current
        // mode unchanged. Past this check at least one character is read, because startPos is then
        // below the length.
        if (startPos >= msg.length()) {
            return prevEncodingMode;
        }
        // One running cost per mode, indexed by mode number 0 to 5. Fractional values stand for
        // partial units, which findMinimumCeil later rounds up before any comparison.
        final float[] costs = new float[6];
        // When coming from mode 0, every other mode starts one unit behind and mode 5 a further
        // quarter unit behind. A switch therefore has to earn back that head start over the
        // look-ahead before it is chosen.
        if (prevEncodingMode == 0) {
            costs[0] = 0.0f;
            costs[1] = 1.0f;
            costs[2] = 1.0f;
            costs[3] = 1.0f;
            costs[4] = 1.0f;
            costs[5] = 1.25f;
        } else {
            // When coming from any other mode, mode 0 starts one unit behind, modes 1 to 4 two
            // units behind and mode 5 at 2.25. The current mode is then reset to zero, so staying
            // put starts cheapest.
            costs[0] = 1.0f;
            costs[1] = 2.0f;
            costs[2] = 2.0f;
            costs[3] = 2.0f;
            costs[4] = 2.0f;
            costs[5] = 2.25f;
            // prevEncodingMode is used as an array index here, so a value outside 0 to 5 throws
            // ArrayIndexOutOfBoundsException. The value 0 never reaches this branch.
            costs[prevEncodingMode] = 0.0f;
        }
        // Counts the characters consumed from startPos. It drives both the read position and the
        // rule that no early decision is taken before four characters.
        int charCount = 0;
        while (true) {
            final int pos = startPos + charCount;
            // Reached only after the whole remainder was read without an early return. That is
            // always the case for a remainder shorter than four characters, and for a longer one
            // whose costs never separated clearly enough.
            if (pos == msg.length()) {
                // end of message reached: decide on the costs collected so far
                final byte[] minCount = new byte[6];
                final int[] intCosts = new int[6];
                // Rounds every cost up into intCosts and marks in minCount each mode that reaches
                // the lowest rounded cost; minInt is that lowest value.
                final int minInt = findMinimumCeil(costs, intCosts, Integer.MAX_VALUE, minCount);
                // sum counts how many modes share the minimum, because findMinimumCeil leaves each
                // mark at either 0 or 1.
                int sum = 0;
                for (int i = 0; i < 6; i++) {
                    sum += minCount[i];
                }
                // Mode 0 wins any tie at the end of the text. Example: prevEncodingMode 0 with the
                // remaining text ABCD gives rounded costs 4, 4, 7, 4, 4, 6. Four modes share 4,
                // and 0 is returned.
                if (intCosts[0] == minInt) {
                    return 0;
                }
                // The next four checks look for a single cheapest mode, tested in the order 5, 4,
                // 2, 3. Example: prevEncodingMode 5 with the remaining text AB ends at rounded
                // costs 3, 4, 5, 4, 4, 2, so 5 alone is cheapest and is returned.
                if ((sum == 1) && (minCount[5] > 0)) {
                    return 5;
                }
                if ((sum == 1) && (minCount[4] > 0)) {
                    return 4;
                }
                if ((sum == 1) && (minCount[2] > 0)) {
                    return 2;
                }
                if ((sum == 1) && (minCount[3] > 0)) {
                    return 3;
                }
                // Reached when mode 1 alone is cheapest, and also for every tie that leaves out
                // mode 0, for example modes 2 and 4 both at the minimum.
                return 1;
            }
            // charAt reads one UTF-16 unit. A character outside the basic plane is therefore
            // costed as two surrogate units, and each of them lands in the catch-all branches
            // below.
            final char c = msg.charAt(pos);
            charCount++;
            // Mode 0 packs digits at half a unit each, so a run of digits costs half its length.
            // The sum is done in double and cast back to float, and halves are exact in both
            // types.
            if (isDigit(c)) {
                costs[0] = (float) (costs[0] + 0.5);
            } else if (isLatin1Extended(c)) {
                // The cost is rounded up before any non-digit, so a single pending digit still
                // takes a whole unit. Example: 1A from a start of 0 goes to 0.5, then ceil to 1
                // plus 1, giving 2. Characters from 0x80 to 0xFF then cost two units and all
                // others cost one.
                costs[0] = (int) Math.ceil(costs[0]);
                costs[0] += 2.0f;
            } else {
                costs[0] = (int) Math.ceil(costs[0]);
                costs[0] += 1.0f;
            }
            // Mode 1 charges two thirds of a unit for space, digits and capital letters. Every
            // other character below 0x80 or above 0xFF costs four thirds, and characters from 0x80
            // to 0xFF cost eight thirds, four times the base rate.
            if ((c == ' ') || ((c >= '0') && (c <= '9')) || ((c >= 'A') && (c <= 'Z'))) {
                costs[1] += 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[1] += 2.6666667f;
            } else {
                costs[1] += 1.3333334f;
            }
            // Mode 2 mirrors mode 1 with small letters in place of capitals, so lower-case text
            // favours it. Because 0.6666667f lies slightly above two thirds, three such additions
            // to a starting 1.0 give about 3.0000002, which rounds up to 4, not 3.
            if ((c == ' ') || ((c >= '0') && (c <= '9')) || ((c >= 'a') && (c <= 'z'))) {
                costs[2] += 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[2] += 2.6666667f;
            } else {
                costs[2] += 1.3333334f;
            }
            // Mode 3 charges two thirds for the characters isCodeChar accepts: capitals, digits,
            // space, carriage return, asterisk and greater-than. Any other character costs ten
            // thirds, as much as five code characters, and characters from 0x80 to 0xFF cost
            // thirteen thirds.
            if (isCodeChar(c)) {
                costs[3] += 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[3] += 4.3333335f;
            } else {
                costs[3] += 3.3333333f;
            }
            // Mode 4 charges three quarters for every character from space through caret, a range
            // that covers digits, capitals and most punctuation but no small letters. Other
            // characters cost 3.25, and characters from 0x80 to 0xFF cost 4.25.
            if ((c >= ' ') && (c <= '^')) {
                costs[4] += 0.75f;
            } else if (isLatin1Extended(c)) {
                costs[4] += 4.25f;
            } else {
                costs[4] += 3.25f;
            }
            // Mode 5 charges exactly one unit per character whatever it is, so its cost grows by
            // one for each character read.
            costs[5] += 1.0f;
            // No early decision is taken before four characters have been read, so a short run
            // cannot force a switch. From the fourth character on, the checks below run after
            // every character until one of them returns or the text ends.
            if (charCount >= 4) {
                // Fresh arrays are built for each check. The minimum that findMinimumCeil returns
                // is not kept, because the checks read the rounded costs and the marks directly.
                final int[] intCosts = new int[6];
                final byte[] minCount = new byte[6];
                findMinimumCeil(costs, intCosts, Integer.MAX_VALUE, minCount);
                int sum = 0;
                for (int i = 0; i < 6; i++) {
                    sum += minCount[i];
                }
                // Here mode 0 is returned only when it is strictly cheaper than all five others,
                // unlike at the end of the text, where a tie is enough. Example: prevEncodingMode
                // 0 with 1234 gives rounded costs 2, 4, 4, 4, 4, 6 at the fourth digit, so 0 is
                // returned.
                if (intCosts[0] < intCosts[5] && intCosts[0] < intCosts[1] && intCosts[0] < intCosts[2]
                        && intCosts[0] < intCosts[3] && intCosts[0] < intCosts[4]) {
                    return 0;
                }
                // Mode 5 wins when it is cheaper than mode 0, or when none of modes 1 to 4 reaches
                // the minimum, which leaves mode 5 at it, possibly tied with 0. Example:
                // prevEncodingMode 5 with ABCD gives 5, 5, 8, 5, 5, 4 at the fourth character, and
                // 4 below 5 returns 5.
                if (intCosts[5] < intCosts[0] || minCount[1] + minCount[2] + minCount[3] + minCount[4] == 0) {
                    return 5;
                }
                // A sole cheapest mode among 4, 2 and 3 is returned, checked in that order; mode 1
                // alone at the minimum is left to the stricter rule below. Example:
                // prevEncodingMode 0 with abcdef ties modes 0 and 2 at 4 and then at 5. At the
                // sixth letter mode 2 stays at 5 against 6 for mode 0, and 2 is returned.
                if ((sum == 1) && (minCount[4] > 0)) {
                    return 4;
                }
                if ((sum == 1) && (minCount[2] > 0)) {
                    return 2;
                }
                if ((sum == 1) && (minCount[3] > 0)) {
                    return 3;
                }
                // Mode 1 needs a margin: its rounded cost plus one must lie below modes 0, 5, 4
                // and 2. Example: prevEncodingMode 1 with ABCD gives 5, 3, 8, 5, 5, 7. Then 4
                // beats all four, and since 3 is below mode 3's 5, 1 is returned at the fourth
                // character.
                if (intCosts[1] + 1 < intCosts[0] && intCosts[1] + 1 < intCosts[5]
                        && intCosts[1] + 1 < intCosts[4] && intCosts[1] + 1 < intCosts[2]) {
                    // Being strictly cheaper than mode 3 settles the choice for mode 1 outright.
                    if (intCosts[1] < intCosts[3]) {
                        return 1;
                    }
                    // When modes 1 and 3 cost the same, the text ahead decides. If the margin rule
                    // above fails, or mode 1 costs more than mode 3, the loop just reads another
                    // character.
                    if (intCosts[1] == intCosts[3]) {
                        // tie: look further ahead for a special char before the first non-code char
                        for (int i = startPos + charCount + 1; i < msg.length(); i++) {
                            final char next = msg.charAt(i);
                            if (isSpecialChar(next)) {
                                return 3;
                            }
                            if (!isCodeChar(next)) {
                                break;
                            }
                        }
                        // With no special character found in that stretch, the tie is settled in
                        // favour of mode 1.
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * @param context the context
     * @return returns true, if push notifications are enabled
     */
    public static boolean isPushNotificationsEnabled(@NonNull final Context context) {
        // Unlike the other switches this one defaults to true, so notifications count as enabled
        // until a false value is stored under the key.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.push_notifications), true);
    }

    /**
     * extracts the name of the split configuration from the apk's file name
     *
     * @param apkfile the apk file
     * @return the name of the configuration of the splitted apk
     */
    @NonNull
    public static String getSplitConfigName(@NonNull final File apkfile) {
        // The suffix check is case-sensitive, so a name ending in .APK throws too. Only the file
        // name is inspected, never the directory the file sits in or its contents.
        if (!apkfile.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        final String name = apkfile.getName();
        // strip an optional numeric suffix and the extension
        final String nameWithoutSuffix = name.replaceFirst("(_\\d+)?\\.apk", "");
        // The base master split maps to the empty string.
        if (nameWithoutSuffix.equals("base-master")) {
            return "";
        }
        // Other base splits swap the prefix: base-xxhdpi becomes config.xxhdpi. replace acts on
        // every occurrence of base-, not only the leading one.
        if (nameWithoutSuffix.startsWith("base-")) {
            return nameWithoutSuffix.replace("base-", "config.");
        }
        // Any other name has each hyphen turned into .config., and then every .config.master is
        // removed. So feature-xxhdpi gives feature.config.xxhdpi, while feature-master gives
        // feature.config.master and then feature.
        return nameWithoutSuffix.replace("-", ".config.")
                .replace(".config.master", "");
    }

    /**
     * joins two strings with a colon
     *
     * @param left  the left string
     * @param right the right string
     * @return formatted pair
     */
    @NonNull
    public static String formatPair(@NonNull final String left, @Nullable final String right) {
        // left must be non-null because its length is read directly. right goes through
        // String.valueOf, which yields the four-letter text null for a null value, so the size
        // counts that text.
        final int leftLength = left.length();
        final int rightLength = String.valueOf(right).length();
        // The builder gets an initial capacity of left's length, one for the colon and right's
        // length. It is passed with the three pieces to a_2.a, whose result is returned as is.
        return androidx.fragment.app.a_2.a(new StringBuilder(leftLength + 1 + rightLength), left, ":", right);
    }

    /**
     * joins three strings with colons
     *
     * @param left   the left string
     * @param middle the middle string
     * @param right  the right string
     * @return formatted triple
     */
    @NonNull
    public static String formatTriple(@NonNull final String left, @Nullable final String middle, @Nullable final String right) {
        // As in formatPair, left is read directly and must be non-null, while a null middle or
        // right is measured as the four-letter text null.
        final int leftLength = left.length();
        final int middleLength = String.valueOf(middle).length();
        final int rightLength = String.valueOf(right).length();
        // The three lengths and the number 2 are passed to k_2.a, and its result becomes the
        // builder's initial capacity.
        final StringBuilder builder = new StringBuilder(
                androidx.appcompat.widget.k_2.a(leftLength, 2, middleLength, rightLength));
        // Appends left, a colon, middle and a second colon, in that order, through
        // StringBuilders.appendAll. right is then appended last, and StringBuilder.append writes a
        // null String as the text null.
        StringBuilders.appendAll(builder, left, ":", middle, ":");
        return builder.append(right).toString();
    }

    /**
     * rounds each of the six costs up into <code>valuesCeil</code>, marks in <code>nCosts</code>
     * which of them reach the minimum and returns that minimum (starting from <code>limit</code>).
     */
    public static int findMinimumCeil(final float[] values, final int[] valuesCeil, int limit, final byte[] nCosts) {
        // Clears the marks first, so marks left in the array by an earlier call cannot survive
        // into this one.
        Arrays.fill(nCosts, (byte) 0);
        // Works only on the first six entries, so each array must hold at least six or an
        // ArrayIndexOutOfBoundsException is thrown. Each value is rounded up with Math.ceil before
        // it is compared.
        for (int i = 0; i < 6; i++) {
            valuesCeil[i] = (int) Math.ceil(values[i]);
            // A new, lower rounded cost wipes all earlier marks before it becomes the limit, so
            // the marks always refer to the current minimum.
            if (limit > valuesCeil[i]) {
                Arrays.fill(nCosts, (byte) 0);
                limit = valuesCeil[i];
            }
            // Each index is visited once, so every mark ends as 0 or 1 and the sum of the marks is
            // the number of tied entries.
            if (limit == valuesCeil[i]) {
                nCosts[i]++;
            }
        }
        // Example: values 0.5, 1.5, 1.0, 2.0, 1.0, 3.0 round to 1, 2, 1, 2, 1, 3. The marks become
        // 1, 0, 1, 0, 1, 0 and 1 is returned. If no rounded value is at or below the starting
        // limit, no mark is set and that limit comes back unchanged.
        return limit;
    }

    /**
     * @param toolbar current toolbar instance
     * @param title   text to be searched
     * @return TextView instance if there was a match, otherwise null
     */
    @Nullable
    public static TextView findToolbarTextView(@NonNull final Toolbar toolbar, @NonNull final CharSequence title) {
        // Looks only at the direct children of the toolbar, in child order; views nested deeper
        // are not searched.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                // TextUtils.equals compares text content, so a styled CharSequence matches a plain
                // String with the same characters. The first matching TextView is returned, and
                // null means no direct child matched.
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static void throwIllegalCharacter(final char c) {
        // Integer.toHexString gives one to four lowercase hex digits for a char, so the substring
        // end, 4 minus that count, stays between 0 and 3 and is always valid.
        final String hexChar = Integer.toHexString(c);
        // Left-pads to four digits: for é, toHexString gives e9, and the message ends in (0x00e9).
        final String unicode = "0000".substring(0, 4 - hexChar.length()) + hexChar;
        // Always throws, so the method never returns normally and a call to it ends the caller's
        // path.
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + unicode + ")");
    }

    /**
     * Builds a new list on every call, so a caller can add, remove or reorder entries without
     * affecting any other caller. Entries keep the order of the add calls below, so a position in
     * the list stays the same for as long as this order does.
     */
    @NonNull
    public static ArrayList<NamedColor> createColorList() {
        final ArrayList<NamedColor> list = new ArrayList<>();
        // The first run of names is mostly in alphabetical order, from AliceBlue to Yellow Green,
        // with a few names out of place, such as Cyan near the top and Magenta after Forest Green.
        list.add(new NamedColor("AliceBlue", 0xFF, 0xF0, 0xF8, 0xFF));
        list.add(new NamedColor("Antique White", 0xFF, 0xFA, 0xEB, 0xD7));
        list.add(new NamedColor("Cyan", 0xFF, 0x00, 0xFF, 0xFF));
        list.add(new NamedColor("Aquamarine", 0xFF, 0x7F, 0xFF, 0xD4));
        list.add(new NamedColor("Azure", 0xFF, 0xF0, 0xFF, 0xFF));
        list.add(new NamedColor("Beige", 0xFF, 0xF5, 0xF5, 0xDC));
        list.add(new NamedColor("Bisque", 0xFF, 0xFF, 0xE4, 0xC4));
        list.add(new NamedColor("Black", 0xFF, 0x00, 0x00, 0x00));
        list.add(new NamedColor("Blanched Almond", 0xFF, 0xFF, 0xEB, 0xCD));
        list.add(new NamedColor("Blue", 0xFF, 0x00, 0x00, 0xFF));
        list.add(new NamedColor("Blue Violet", 0xFF, 0x8A, 0x2B, 0xE2));
        list.add(new NamedColor("Brown", 0xFF, 0xA5, 0x2A, 0x2A));
        list.add(new NamedColor("Burly Wood", 0xFF, 0xDE, 0xB8, 0x87));
        list.add(new NamedColor("Cadet Blue", 0xFF, 0x5F, 0x9E, 0xA0));
        list.add(new NamedColor("Chartreuse", 0xFF, 0x7F, 0xFF, 0x00));
        list.add(new NamedColor("Chocolate", 0xFF, 0xD2, 0x69, 0x1E));
        list.add(new NamedColor("Coral", 0xFF, 0xFF, 0x7F, 0x50));
        list.add(new NamedColor("Cornflower Blue", 0xFF, 0x64, 0x95, 0xED));
        list.add(new NamedColor("Cornsilk", 0xFF, 0xFF, 0xF8, 0xDC));
        list.add(new NamedColor("Crimson", 0xFF, 0xDC, 0x14, 0x3C));
        // Names are not unique. Cyan is added here and once above, and later runs repeat names
        // such as Dark Red and Coral with other numbers, so any lookup by name has to decide which
        // entry it wants.
        list.add(new NamedColor("Cyan", 0xFF, 0x00, 0xFF, 0xFF));
        list.add(new NamedColor("Dark Blue", 0xFF, 0x00, 0x00, 0x8B));
        list.add(new NamedColor("Dark Cyan", 0xFF, 0x00, 0x8B, 0x8B));
        list.add(new NamedColor("Dark Goldenrod", 0xFF, 0xB8, 0x86, 0x0B));
        list.add(new NamedColor("Dark Gray", 0xFF, 0xA9, 0xA9, 0xA9));
        list.add(new NamedColor("Dark Green", 0xFF, 0x00, 0x64, 0x00));
        list.add(new NamedColor("Dark Khaki", 0xFF, 0xBD, 0xB7, 0x6B));
        list.add(new NamedColor("Dark Magenta", 0xFF, 0x8B, 0x00, 0x8B));
        list.add(new NamedColor("Dark Olive Green", 0xFF, 0x55, 0x6B, 0x2F));
        list.add(new NamedColor("Dark Orange", 0xFF, 0xFF, 0x8C, 0x00));
        list.add(new NamedColor("Dark Orchid", 0xFF, 0x99, 0x32, 0xCC));
        list.add(new NamedColor("Dark Red", 0xFF, 0x8B, 0x00, 0x00));
        list.add(new NamedColor("Dark Salmon", 0xFF, 0xE9, 0x96, 0x7A));
        list.add(new NamedColor("Dark Sea Green", 0xFF, 0x8F, 0xBC, 0x8F));
        list.add(new NamedColor("Dark Slate Blue", 0xFF, 0x48, 0x3D, 0x8B));
        list.add(new NamedColor("Dark Slate Gray", 0xFF, 0x2F, 0x4F, 0x4F));
        list.add(new NamedColor("Dark Turquoise", 0xFF, 0x00, 0xCE, 0xD1));
        list.add(new NamedColor("Dark Violet", 0xFF, 0x94, 0x00, 0xD3));
        list.add(new NamedColor("Deep Pink", 0xFF, 0xFF, 0x14, 0x93));
        list.add(new NamedColor("Deep Sky Blue", 0xFF, 0x00, 0xBF, 0xFF));
        list.add(new NamedColor("Dim Gray", 0xFF, 0x69, 0x69, 0x69));
        list.add(new NamedColor("Dodger Blue", 0xFF, 0x1E, 0x90, 0xFF));
        list.add(new NamedColor("Fire Brick", 0xFF, 0xB2, 0x22, 0x22));
        list.add(new NamedColor("Floral White", 0xFF, 0xFF, 0xFA, 0xF0));
        list.add(new NamedColor("Forest Green", 0xFF, 0x22, 0x8B, 0x22));
        list.add(new NamedColor("Magenta", 0xFF, 0xFF, 0x00, 0xFF));
        list.add(new NamedColor("Gainsboro", 0xFF, 0xDC, 0xDC, 0xDC));
        list.add(new NamedColor("Ghost White", 0xFF, 0xF8, 0xF8, 0xFF));
        list.add(new NamedColor("Gold", 0xFF, 0xFF, 0xD7, 0x00));
        list.add(new NamedColor("Goldenrod", 0xFF, 0xDA, 0xA5, 0x20));
        list.add(new NamedColor("Gray", 0xFF, 0x80, 0x80, 0x80));
        list.add(new NamedColor("Green", 0xFF, 0x00, 0x80, 0x00));
        list.add(new NamedColor("Green Yellow", 0xFF, 0xAD, 0xFF, 0x2F));
        list.add(new NamedColor("Honey Dew", 0xFF, 0xF0, 0xFF, 0xF0));
        list.add(new NamedColor("Hot Pink", 0xFF, 0xFF, 0x69, 0xB4));
        list.add(new NamedColor("Indian Red", 0xFF, 0xCD, 0x5C, 0x5C));
        list.add(new NamedColor("Indigo", 0xFF, 0x4B, 0x00, 0x82));
        list.add(new NamedColor("Ivory", 0xFF, 0xFF, 0xFF, 0xF0));
        list.add(new NamedColor("Khaki", 0xFF, 0xF0, 0xE6, 0x8C));
        list.add(new NamedColor("Lavender", 0xFF, 0xE6, 0xE6, 0xFA));
        list.add(new NamedColor("Lavender Blush", 0xFF, 0xFF, 0xF0, 0xF5));
        list.add(new NamedColor("Lawn Green", 0xFF, 0x7C, 0xFC, 0x00));
        list.add(new NamedColor("Lemon Chiffon", 0xFF, 0xFF, 0xFA, 0xCD));
        list.add(new NamedColor("Light Blue", 0xFF, 0xAD, 0xD8, 0xE6));
        list.add(new NamedColor("Light Coral", 0xFF, 0xF0, 0x80, 0x80));
        list.add(new NamedColor("Light Cyan", 0xFF, 0xE0, 0xFF, 0xFF));
        list.add(new NamedColor("Light Golden RedYellow", 0xFF, 0xFA, 0xFA, 0xD2));
        list.add(new NamedColor("Light Gray", 0xFF, 0xD3, 0xD3, 0xD3));
        list.add(new NamedColor("Light Green", 0xFF, 0x90, 0xEE, 0x90));
        list.add(new NamedColor("Light Pink", 0xFF, 0xFF, 0xB6, 0xC1));
        list.add(new NamedColor("Light Salmon", 0xFF, 0xFF, 0xA0, 0x7A));
        list.add(new NamedColor("Light Sea Green", 0xFF, 0x20, 0xB2, 0xAA));
        list.add(new NamedColor("Light Sky Blue", 0xFF, 0x87, 0xCE, 0xFA));
        list.add(new NamedColor("Light Slate Gray", 0xFF, 0x77, 0x88, 0x99));
        list.add(new NamedColor("Light Steel Blue", 0xFF, 0xB0, 0xC4, 0xDE));
        list.add(new NamedColor("Light Yellow", 0xFF, 0xFF, 0xFF, 0xE0));
        list.add(new NamedColor("Lime", 0xFF, 0x00, 0xFF, 0x00));
        list.add(new NamedColor("Lime Green", 0xFF, 0x32, 0xCD, 0x32));
        list.add(new NamedColor("Linen", 0xFF, 0xFA, 0xF0, 0xE6));
        list.add(new NamedColor("Magenta", 0xFF, 0xFF, 0x00, 0xFF));
        list.add(new NamedColor("Maroon", 0xFF, 0x80, 0x00, 0x00));
        list.add(new NamedColor("Medium Aqua Marine", 0xFF, 0x66, 0xCD, 0xAA));
        list.add(new NamedColor("Medium Blue", 0xFF, 0x00, 0x00, 0xCD));
        list.add(new NamedColor("Medium Orchid", 0xFF, 0xBA, 0x55, 0xD3));
        list.add(new NamedColor("Medium Purple", 0xFF, 0x93, 0x70, 0xDB));
        list.add(new NamedColor("Medium Sea Green", 0xFF, 0x3C, 0xB3, 0x71));
        list.add(new NamedColor("Medium Slate Blue", 0xFF, 0x7B, 0x68, 0xEE));
        list.add(new NamedColor("Medium Spring Green", 0xFF, 0x00, 0xFA, 0x9A));
        list.add(new NamedColor("Medium Turquoise", 0xFF, 0x48, 0xD1, 0xCC));
        list.add(new NamedColor("Medium Violet Red", 0xFF, 0xC7, 0x15, 0x85));
        list.add(new NamedColor("Midnight Blue", 0xFF, 0x19, 0x19, 0x70));
        list.add(new NamedColor("Mint Cream", 0xFF, 0xF5, 0xFF, 0xFA));
        list.add(new NamedColor("Misty Rose", 0xFF, 0xFF, 0xE4, 0xE1));
        list.add(new NamedColor("Moccasin", 0xFF, 0xFF, 0xE4, 0xB5));
        list.add(new NamedColor("Navajo White", 0xFF, 0xFF, 0xDE, 0xAD));
        list.add(new NamedColor("Navy", 0xFF, 0x00, 0x00, 0x80));
        list.add(new NamedColor("Old Lace", 0xFF, 0xFD, 0xF5, 0xE6));
        list.add(new NamedColor("Olive", 0xFF, 0x80, 0x80, 0x00));
        list.add(new NamedColor("Olive Drab", 0xFF, 0x6B, 0x8E, 0x23));
        list.add(new NamedColor("Orange", 0xFF, 0xFF, 0xA5, 0x00));
        list.add(new NamedColor("Orange Red", 0xFF, 0xFF, 0x45, 0x00));
        list.add(new NamedColor("Orchid", 0xFF, 0xDA, 0x70, 0xD6));
        list.add(new NamedColor("Pale Goldenrod", 0xFF, 0xEE, 0xE8, 0xAA));
        list.add(new NamedColor("Pale Green", 0xFF, 0x98, 0xFB, 0x98));
        list.add(new NamedColor("Pale Turquoise", 0xFF, 0xAF, 0xEE, 0xEE));
        list.add(new NamedColor("Pale Violet Red", 0xFF, 0xDB, 0x70, 0x93));
        list.add(new NamedColor("Papaya Whip", 0xFF, 0xFF, 0xEF, 0xD5));
        list.add(new NamedColor("Peach Puff", 0xFF, 0xFF, 0xDA, 0xB9));
        list.add(new NamedColor("Peru", 0xFF, 0xCD, 0x85, 0x3F));
        list.add(new NamedColor("Pink", 0xFF, 0xFF, 0xC0, 0xCB));
        list.add(new NamedColor("Plum", 0xFF, 0xDD, 0xA0, 0xDD));
        list.add(new NamedColor("Powder Blue", 0xFF, 0xB0, 0xE0, 0xE6));
        list.add(new NamedColor("Purple", 0xFF, 0x80, 0x00, 0x80));
        list.add(new NamedColor("Red", 0xFF, 0xFF, 0x00, 0x00));
        list.add(new NamedColor("Rosy Brown", 0xFF, 0xBC, 0x8F, 0x8F));
        list.add(new NamedColor("Royal Blue", 0xFF, 0x41, 0x69, 0xE1));
        list.add(new NamedColor("Saddle Brown", 0xFF, 0x8B, 0x45, 0x13));
        list.add(new NamedColor("Salmon", 0xFF, 0xFA, 0x80, 0x72));
        list.add(new NamedColor("Sandy Brown", 0xFF, 0xF4, 0xA4, 0x60));
        list.add(new NamedColor("Sea Green", 0xFF, 0x2E, 0x8B, 0x57));
        list.add(new NamedColor("Sea Shell", 0xFF, 0xFF, 0xF5, 0xEE));
        list.add(new NamedColor("Sienna", 0xFF, 0xA0, 0x52, 0x2D));
        list.add(new NamedColor("Silver", 0xFF, 0xC0, 0xC0, 0xC0));
        list.add(new NamedColor("Sky Blue", 0xFF, 0x87, 0xCE, 0xEB));
        list.add(new NamedColor("Slate Blue", 0xFF, 0x6A, 0x5A, 0xCD));
        list.add(new NamedColor("Slate Gray", 0xFF, 0x70, 0x80, 0x90));
        list.add(new NamedColor("Snow", 0xFF, 0xFF, 0xFA, 0xFA));
        list.add(new NamedColor("Spring Green", 0xFF, 0x00, 0xFF, 0x7F));
        list.add(new NamedColor("Steel Blue", 0xFF, 0x46, 0x82, 0xB4));
        list.add(new NamedColor("Tan", 0xFF, 0xD2, 0xB4, 0x8C));
        list.add(new NamedColor("Teal", 0xFF, 0x00, 0x80, 0x80));
        list.add(new NamedColor("Thistle", 0xFF, 0xD8, 0xBF, 0xD8));
        list.add(new NamedColor("Tomato", 0xFF, 0xFF, 0x63, 0x47));
        list.add(new NamedColor("Turquoise", 0xFF, 0x40, 0xE0, 0xD0));
        list.add(new NamedColor("Violet", 0xFF, 0xEE, 0x82, 0xEE));
        list.add(new NamedColor("Wheat", 0xFF, 0xF5, 0xDE, 0xB3));
        list.add(new NamedColor("White", 0xFF, 0xFF, 0xFF, 0xFF));
        list.add(new NamedColor("White Smoke", 0xFF, 0xF5, 0xF5, 0xF5));
        list.add(new NamedColor("Yellow", 0xFF, 0xFF, 0xFF, 0x00));
        list.add(new NamedColor("Yellow Green", 0xFF, 0x9A, 0xCD, 0x32));
        // These four entries, all named as transparent, differ from one another only in their
        // first number; the other three numbers are the same in all four.
        list.add(new NamedColor("Pale Transparent", 0xBB, 0xFF, 0xFF, 0xFF));
        list.add(new NamedColor("Semi Transparent", 0x77, 0xFF, 0xFF, 0xFF));
        list.add(new NamedColor("Quarter Transparent", 0x33, 0xFF, 0xFF, 0xFF));
        list.add(new NamedColor("Transparent", 0x00, 0xFF, 0xFF, 0xFF));
        // White is added a second time here, with the same four numbers as the earlier White
        // entry, so it occupies two positions.
        list.add(new NamedColor("White", 0xFF, 0xFF, 0xFF, 0xFF));
        // A second, larger run starts here. It is ordered by families of names, from reds through
        // oranges, browns, yellows, greens, teals, blues and purples to pinks and reds, rather
        // than alphabetically.
        list.add(new NamedColor("Dull Red", 0xFF, 0xBB, 0x3F, 0x3F));
        list.add(new NamedColor("Dried Blood", 0xFF, 0x4B, 0x01, 0x01));
        list.add(new NamedColor("Dark Red", 0xFF, 0x84, 0x00, 0x00));
        list.add(new NamedColor("Deep Red", 0xFF, 0x9A, 0x02, 0x00));
        list.add(new NamedColor("Mahogany", 0xFF, 0x4A, 0x01, 0x00));
        list.add(new NamedColor("Pastel Red", 0xFF, 0xDB, 0x58, 0x56));
        list.add(new NamedColor("Reddish", 0xFF, 0xC4, 0x42, 0x40));
        list.add(new NamedColor("Grape Fruit", 0xFF, 0xFD, 0x59, 0x56));
        list.add(new NamedColor("Deep Brown", 0xFF, 0x41, 0x02, 0x00));
        list.add(new NamedColor("Dark Coral", 0xFF, 0xCF, 0x52, 0x4E));
        list.add(new NamedColor("Pale Red", 0xFF, 0xD9, 0x54, 0x4D));
        list.add(new NamedColor("Coral", 0xFF, 0xFC, 0x5A, 0x50));
        list.add(new NamedColor("Dark Salmon", 0xFF, 0xC8, 0x5A, 0x53));
        list.add(new NamedColor("Brownish Pink", 0xFF, 0xC2, 0x7E, 0x79));
        list.add(new NamedColor("Very Dark Brown", 0xFF, 0x1D, 0x02, 0x00));
        list.add(new NamedColor("Indian Red", 0xFF, 0x85, 0x0E, 0x04));
        list.add(new NamedColor("Salmon", 0xFF, 0xFF, 0x79, 0x6C));
        list.add(new NamedColor("Pinkish Grey", 0xFF, 0xC8, 0xAC, 0xA9));
        list.add(new NamedColor("Reddy Brown", 0xFF, 0x6E, 0x10, 0x05));
        list.add(new NamedColor("Reddish Grey", 0xFF, 0x99, 0x75, 0x70));
        list.add(new NamedColor("Brick Red", 0xFF, 0x8F, 0x14, 0x02));
        list.add(new NamedColor("Tomato", 0xFF, 0xEF, 0x40, 0x26));
        list.add(new NamedColor("Peachy Pink", 0xFF, 0xFF, 0x9A, 0x8A));
        list.add(new NamedColor("Orangey Red", 0xFF, 0xFA, 0x42, 0x24));
        list.add(new NamedColor("Brick", 0xFF, 0xA0, 0x36, 0x23));
        list.add(new NamedColor("Very Light Pink", 0xFF, 0xFF, 0xF4, 0xF2));
        list.add(new NamedColor("Brownish Red", 0xFF, 0x9E, 0x36, 0x23));
        list.add(new NamedColor("Orange Red", 0xFF, 0xFD, 0x41, 0x1E));
        list.add(new NamedColor("Blush", 0xFF, 0xF2, 0x9E, 0x8E));
        list.add(new NamedColor("Vermillion", 0xFF, 0xF4, 0x32, 0x0C));
        list.add(new NamedColor("Orange Pink", 0xFF, 0xFF, 0x6F, 0x52));
        list.add(new NamedColor("Tomato Red", 0xFF, 0xEC, 0x2D, 0x01));
        list.add(new NamedColor("Burnt Red", 0xFF, 0x9F, 0x23, 0x05));
        list.add(new NamedColor("Reddish Orange", 0xFF, 0xF8, 0x48, 0x1C));
        list.add(new NamedColor("Orangish Red", 0xFF, 0xF4, 0x36, 0x05));
        list.add(new NamedColor("Red Brown", 0xFF, 0x8B, 0x2E, 0x16));
        list.add(new NamedColor("Light Salmon", 0xFF, 0xFE, 0xA9, 0x93));
        list.add(new NamedColor("Melon", 0xFF, 0xFF, 0x78, 0x55));
        list.add(new NamedColor("Rusty Red", 0xFF, 0xAF, 0x2F, 0x0D));
        list.add(new NamedColor("Rust Red", 0xFF, 0xAA, 0x27, 0x04));
        list.add(new NamedColor("Pinkish Orange", 0xFF, 0xFF, 0x72, 0x4C));
        list.add(new NamedColor("Pinkish Brown", 0xFF, 0xB1, 0x72, 0x61));
        list.add(new NamedColor("Orange Red", 0xFF, 0xFE, 0x42, 0x0F));
        list.add(new NamedColor("Red Orange", 0xFF, 0xFD, 0x3C, 0x06));
        list.add(new NamedColor("Pale Salmon", 0xFF, 0xFF, 0xB1, 0x9A));
        list.add(new NamedColor("Day", 0xFF, 0xB6, 0x6A, 0x50));
        list.add(new NamedColor("Dark Peach", 0xFF, 0xDE, 0x7E, 0x5D));
        list.add(new NamedColor("Brown Red", 0xFF, 0x92, 0x2B, 0x05));
        list.add(new NamedColor("Terracotta", 0xFF, 0xCA, 0x66, 0x41));
        list.add(new NamedColor("Terracota", 0xFF, 0xCB, 0x68, 0x43));
        list.add(new NamedColor("Reddish Brown", 0xFF, 0x7F, 0x2B, 0x0A));
        list.add(new NamedColor("Blood Orange", 0xFF, 0xFE, 0x4B, 0x03));
        list.add(new NamedColor("Pinkish Tan", 0xFF, 0xD9, 0x9B, 0x82));
        list.add(new NamedColor("Terra Cotta", 0xFF, 0xC9, 0x64, 0x3B));
        list.add(new NamedColor("Auburn", 0xFF, 0x9A, 0x30, 0x01));
        list.add(new NamedColor("Adobe", 0xFF, 0xBD, 0x6C, 0x48));
        list.add(new NamedColor("Orangish", 0xFF, 0xFC, 0x82, 0x4A));
        list.add(new NamedColor("Warm Grey", 0xFF, 0x97, 0x8A, 0x84));
        list.add(new NamedColor("Brownish", 0xFF, 0x9C, 0x6D, 0x57));
        list.add(new NamedColor("Rust", 0xFF, 0xA8, 0x3C, 0x09));
        list.add(new NamedColor("Russet", 0xFF, 0xA1, 0x39, 0x05));
        list.add(new NamedColor("Chestnut", 0xFF, 0x74, 0x28, 0x02));
        list.add(new NamedColor("Rust Brown", 0xFF, 0x8B, 0x31, 0x03));
        list.add(new NamedColor("Deep Orange", 0xFF, 0xDC, 0x4D, 0x01));
        list.add(new NamedColor("Brick Orange", 0xFF, 0xC1, 0x4A, 0x09));
        list.add(new NamedColor("Bright Orange", 0xFF, 0xFF, 0x5B, 0x00));
        list.add(new NamedColor("Burnt Umber", 0xFF, 0xA0, 0x45, 0x0E));
        list.add(new NamedColor("Orangeish", 0xFF, 0xFD, 0x8D, 0x49));
        list.add(new NamedColor("Chocolate Brown", 0xFF, 0x41, 0x19, 0x00));
        list.add(new NamedColor("Earth", 0xFF, 0xA2, 0x65, 0x3E));
        list.add(new NamedColor("Burnt Sienna", 0xFF, 0xB0, 0x4E, 0x0F));
        list.add(new NamedColor("Peach", 0xFF, 0xFF, 0xB0, 0x7C));
        list.add(new NamedColor("Dusty Orange", 0xFF, 0xF0, 0x83, 0x3A));
        list.add(new NamedColor("Sienna", 0xFF, 0xA9, 0x56, 0x1E));
        list.add(new NamedColor("Dark Orange", 0xFF, 0xC6, 0x51, 0x02));
        list.add(new NamedColor("Burnt Orange", 0xFF, 0xC0, 0x4E, 0x01));
        list.add(new NamedColor("Pastel Orange", 0xFF, 0xFF, 0x96, 0x4F));
        list.add(new NamedColor("Rusty Orange", 0xFF, 0xCD, 0x59, 0x09));
        list.add(new NamedColor("Rust Orange", 0xFF, 0xC4, 0x55, 0x08));
        list.add(new NamedColor("Cocoa", 0xFF, 0x87, 0x5F, 0x42));
        list.add(new NamedColor("Copper", 0xFF, 0xB6, 0x63, 0x25));
        list.add(new NamedColor("Faded Orange", 0xFF, 0xF0, 0x94, 0x4D));
        list.add(new NamedColor("Burnt Siena", 0xFF, 0xB7, 0x52, 0x03));
        list.add(new NamedColor("Cinnamon", 0xFF, 0xAC, 0x4F, 0x06));
        list.add(new NamedColor("Mushroom", 0xFF, 0xBA, 0x9E, 0x88));
        list.add(new NamedColor("Chocolate", 0xFF, 0x3D, 0x1C, 0x02));
        list.add(new NamedColor("Clay Brown", 0xFF, 0xB2, 0x71, 0x3D));
        list.add(new NamedColor("Orange", 0xFF, 0xF9, 0x73, 0x06));
        list.add(new NamedColor("Apricot", 0xFF, 0xFF, 0xB1, 0x6D));
        list.add(new NamedColor("Sepia", 0xFF, 0x98, 0x5E, 0x2B));
        list.add(new NamedColor("Dull Orange", 0xFF, 0xD8, 0x86, 0x3B));
        list.add(new NamedColor("Pale Orange", 0xFF, 0xFF, 0xA7, 0x56));
        list.add(new NamedColor("Pumpkin Orange", 0xFF, 0xFB, 0x7D, 0x07));
        list.add(new NamedColor("Mocha", 0xFF, 0x9D, 0x76, 0x51));
        list.add(new NamedColor("Milk Chocolate", 0xFF, 0x7F, 0x4E, 0x1E));
        list.add(new NamedColor("Light Peach", 0xFF, 0xFF, 0xD8, 0xB1));
        list.add(new NamedColor("Brownish Orange", 0xFF, 0xCB, 0x77, 0x23));
        list.add(new NamedColor("Warm Brown", 0xFF, 0x96, 0x4E, 0x02));
        list.add(new NamedColor("Dark Brown", 0xFF, 0x34, 0x1C, 0x02));
        list.add(new NamedColor("Pale Brown", 0xFF, 0xB1, 0x91, 0x6E));
        list.add(new NamedColor("Browny Orange", 0xFF, 0xCA, 0x6B, 0x02));
        list.add(new NamedColor("Orangish Brown", 0xFF, 0xB2, 0x5F, 0x03));
        list.add(new NamedColor("Orange Brown", 0xFF, 0xBE, 0x64, 0x00));
        list.add(new NamedColor("tan Brown", 0xFF, 0xAB, 0x7E, 0x4C));
        list.add(new NamedColor("Pumpkin", 0xFF, 0xE1, 0x77, 0x01));
        list.add(new NamedColor("Light Brown", 0xFF, 0xAD, 0x81, 0x50));
        list.add(new NamedColor("Puce", 0xFF, 0xA5, 0x7E, 0x52));
        list.add(new NamedColor("Dark Taupe", 0xFF, 0x7F, 0x68, 0x4E));
        list.add(new NamedColor("Leather", 0xFF, 0xAC, 0x74, 0x34));
        list.add(new NamedColor("Orangey Brown", 0xFF, 0xB1, 0x60, 0x02));
        list.add(new NamedColor("Raw Umber", 0xFF, 0xA7, 0x5E, 0x09));
        list.add(new NamedColor("Light Orange", 0xFF, 0xFD, 0xAA, 0x48));
        list.add(new NamedColor("Brown", 0xFF, 0x65, 0x37, 0x00));
        list.add(new NamedColor("Umber", 0xFF, 0xB2, 0x64, 0x00));
        list.add(new NamedColor("Brown Orange", 0xFF, 0xB9, 0x69, 0x02));
        list.add(new NamedColor("Tangerine", 0xFF, 0xFF, 0x94, 0x08));
        list.add(new NamedColor("Dirty Orange", 0xFF, 0xC8, 0x76, 0x06));
        list.add(new NamedColor("Medium Brown", 0xFF, 0x7F, 0x51, 0x12));
        list.add(new NamedColor("Mango", 0xFF, 0xFF, 0xA6, 0x2B));
        list.add(new NamedColor("Butterscotch", 0xFF, 0xFD, 0xB1, 0x47));
        list.add(new NamedColor("Dull Brown", 0xFF, 0x87, 0x6E, 0x4B));
        list.add(new NamedColor("Coffee", 0xFF, 0xA6, 0x81, 0x4C));
        list.add(new NamedColor("Taupe", 0xFF, 0xB9, 0xA2, 0x81));
        list.add(new NamedColor("Dirt", 0xFF, 0x8A, 0x6E, 0x45));
        list.add(new NamedColor("Dirt Brown", 0xFF, 0x83, 0x65, 0x39));
        list.add(new NamedColor("Dark Tan", 0xFF, 0xAF, 0x88, 0x4A));
        list.add(new NamedColor("Caramel", 0xFF, 0xAF, 0x6F, 0x09));
        list.add(new NamedColor("Brownish Grey", 0xFF, 0x86, 0x77, 0x5F));
        list.add(new NamedColor("Fawn", 0xFF, 0xCF, 0xAF, 0x7B));
        list.add(new NamedColor("Greyish Brown", 0xFF, 0x7A, 0x6A, 0x4F));
        list.add(new NamedColor("Dust", 0xFF, 0xB2, 0x99, 0x6E));
        list.add(new NamedColor("Toupe", 0xFF, 0xC7, 0xAC, 0x7D));
        list.add(new NamedColor("Raw Sienna", 0xFF, 0x9A, 0x62, 0x00));
        list.add(new NamedColor("Very Light Brown", 0xFF, 0xD3, 0xB6, 0x83));
        list.add(new NamedColor("Camel", 0xFF, 0xC6, 0x9F, 0x59));
        list.add(new NamedColor("Sand Brown", 0xFF, 0xCB, 0xA5, 0x60));
        list.add(new NamedColor("Yellowish Orange", 0xFF, 0xFF, 0xAB, 0x0F));
        list.add(new NamedColor("Grey Brown", 0xFF, 0x7F, 0x70, 0x53));
        list.add(new NamedColor("Dark Biege", 0xFF, 0xAC, 0x93, 0x62));
        list.add(new NamedColor("Orange Yellow", 0xFF, 0xFF, 0xAD, 0x01));
        list.add(new NamedColor("Squash", 0xFF, 0xF2, 0xAB, 0x15));
        list.add(new NamedColor("Mud Brown", 0xFF, 0x60, 0x46, 0x0F));
        list.add(new NamedColor("Sand Stone", 0xFF, 0xC9, 0xAE, 0x74));
        list.add(new NamedColor("Macaroni and Cheese", 0xFF, 0xEF, 0xB4, 0x39));
        list.add(new NamedColor("Pale Peach", 0xFF, 0xFF, 0xEF, 0xAD));
        list.add(new NamedColor("Dark Sand", 0xFF, 0xA8, 0x8F, 0x59));
        list.add(new NamedColor("Golden Brown", 0xFF, 0xB2, 0x7A, 0x01));
        list.add(new NamedColor("Tan", 0xFF, 0xD1, 0xB2, 0x6F));
        list.add(new NamedColor("Saffron", 0xFF, 0xFE, 0xB2, 0x09));
        list.add(new NamedColor("Putty", 0xFF, 0xBE, 0xAE, 0x8A));
        list.add(new NamedColor("Amber", 0xFF, 0xFE, 0xB3, 0x08));
        list.add(new NamedColor("Poo Brown", 0xFF, 0x88, 0x5F, 0x01));
        list.add(new NamedColor("Sandy Brown", 0xFF, 0xC4, 0xA6, 0x61));
        list.add(new NamedColor("Yellow Orange", 0xFF, 0xFC, 0xB0, 0x01));
        list.add(new NamedColor("Shit Brown", 0xFF, 0x7B, 0x58, 0x04));
        list.add(new NamedColor("Orangey Yellow", 0xFF, 0xFD, 0xB9, 0x15));
        list.add(new NamedColor("Desert", 0xFF, 0xCC, 0xAD, 0x60));
        list.add(new NamedColor("Bronze", 0xFF, 0xA8, 0x79, 0x00));
        list.add(new NamedColor("Mustard Brown", 0xFF, 0xAC, 0x7E, 0x04));
        list.add(new NamedColor("Golden Rod", 0xFF, 0xF9, 0xBC, 0x08));
        list.add(new NamedColor("Ochre", 0xFF, 0xBF, 0x90, 0x05));
        list.add(new NamedColor("Muddy Brown", 0xFF, 0x88, 0x68, 0x06));
        list.add(new NamedColor("Sunflower", 0xFF, 0xFF, 0xC5, 0x12));
        list.add(new NamedColor("Marigold", 0xFF, 0xFC, 0xC0, 0x06));
        list.add(new NamedColor("Brown Grey", 0xFF, 0x8D, 0x84, 0x68));
        list.add(new NamedColor("Golden Yellow", 0xFF, 0xFE, 0xE5, 0x15));
        list.add(new NamedColor("Wheat", 0xFF, 0xFB, 0xDD, 0x7E));
        list.add(new NamedColor("Mud", 0xFF, 0x73, 0x5C, 0x12));
        list.add(new NamedColor("Yellow Ochre", 0xFF, 0xCB, 0x9D, 0x05));
        list.add(new NamedColor("Golden Rod", 0xFF, 0xFA, 0xC2, 0x05));
        list.add(new NamedColor("Light Mustard", 0xFF, 0xF7, 0xD5, 0x60));
        list.add(new NamedColor("Maize", 0xFF, 0xF4, 0xD0, 0x54));
        list.add(new NamedColor("Golden", 0xFF, 0xF5, 0xBF, 0x03));
        list.add(new NamedColor("Sand", 0xFF, 0xE2, 0xCA, 0x76));
        list.add(new NamedColor("Ochre", 0xFF, 0xC6, 0x9C, 0x04));
        list.add(new NamedColor("Yellowy Brown", 0xFF, 0xAE, 0x8B, 0x0C));
        list.add(new NamedColor("Yellowish Brown", 0xFF, 0x9B, 0x7A, 0x01));
        list.add(new NamedColor("Pale Gold", 0xFF, 0xFD, 0xDE, 0x6C));
        list.add(new NamedColor("Stone", 0xFF, 0xAD, 0xA5, 0x87));
        list.add(new NamedColor("Greyish", 0xFF, 0xA8, 0xA4, 0x95));
        list.add(new NamedColor("Burnt Yellow", 0xFF, 0xD5, 0xAB, 0x09));
        list.add(new NamedColor("Light Gold", 0xFF, 0xFD, 0xDC, 0x5C));
        list.add(new NamedColor("Puke Brown", 0xFF, 0x94, 0x77, 0x06));
        list.add(new NamedColor("Hazel", 0xFF, 0x8E, 0x76, 0x18));
        list.add(new NamedColor("Ocher", 0xFF, 0xBF, 0x9B, 0x0C));
        list.add(new NamedColor("Dark Gold", 0xFF, 0xB5, 0x94, 0x10));
        list.add(new NamedColor("Poo", 0xFF, 0x8F, 0x73, 0x03));
        list.add(new NamedColor("Bland", 0xFF, 0xAF, 0xA8, 0x8B));
        list.add(new NamedColor("Sandy", 0xFF, 0xF1, 0xDA, 0x7A));
        list.add(new NamedColor("Yellow Tan", 0xFF, 0xFF, 0xE3, 0x6E));
        list.add(new NamedColor("Yellow Brown", 0xFF, 0xB7, 0x94, 0x00));
        list.add(new NamedColor("Dark Mustard", 0xFF, 0xA8, 0x89, 0x05));
        list.add(new NamedColor("Gold", 0xFF, 0xDB, 0xB4, 0x0C));
        list.add(new NamedColor("Beige", 0xFF, 0xE6, 0xDA, 0xA6));
        list.add(new NamedColor("Sand Yellow", 0xFF, 0xFC, 0xE1, 0x66));
        list.add(new NamedColor("Dark Khaki", 0xFF, 0x9B, 0x8F, 0x55));
        list.add(new NamedColor("Olive Brown", 0xFF, 0x64, 0x54, 0x03));
        list.add(new NamedColor("Light Tan", 0xFF, 0xFB, 0xEE, 0xAC));
        list.add(new NamedColor("Brown Yellow", 0xFF, 0xB2, 0x97, 0x05));
        list.add(new NamedColor("Dark Yellow", 0xFF, 0xD5, 0xB6, 0x0A));
        list.add(new NamedColor("Sunflower Yellow", 0xFF, 0xFF, 0xDA, 0x03));
        list.add(new NamedColor("Sun Yellow", 0xFF, 0xFF, 0xDF, 0x22));
        list.add(new NamedColor("Mustard", 0xFF, 0xCE, 0xB3, 0x01));
        list.add(new NamedColor("Pale", 0xFF, 0xFF, 0xF9, 0xD0));
        list.add(new NamedColor("Brownish Yellow", 0xFF, 0xC9, 0xB0, 0x03));
        list.add(new NamedColor("Dandelion", 0xFF, 0xFE, 0xDF, 0x08));
        list.add(new NamedColor("Dull Yellow", 0xFF, 0xEE, 0xDC, 0x5B));
        list.add(new NamedColor("Dark Cream", 0xFF, 0xFF, 0xF3, 0x9A));
        list.add(new NamedColor("Sandy yellow", 0xFF, 0xFD, 0xEE, 0x73));
        list.add(new NamedColor("Mustard Yellow", 0xFF, 0xD2, 0xBD, 0x0A));
        list.add(new NamedColor("Muddy Yellow", 0xFF, 0xBF, 0xAC, 0x05));
        list.add(new NamedColor("Cement", 0xFF, 0xA5, 0xA3, 0x91));
        list.add(new NamedColor("Ugly Brown", 0xFF, 0x7D, 0x71, 0x03));
        list.add(new NamedColor("Greenish Brown", 0xFF, 0x69, 0x61, 0x12));
        list.add(new NamedColor("Greeny Brown", 0xFF, 0x69, 0x60, 0x06));
        list.add(new NamedColor("Buff", 0xFF, 0xFE, 0xF6, 0x9E));
        list.add(new NamedColor("Yellowish", 0xFF, 0xFA, 0xEE, 0x66));
        list.add(new NamedColor("Green Brown", 0xFF, 0x54, 0x4E, 0x03));
        list.add(new NamedColor("Ugly Yellow", 0xFF, 0xD0, 0xC1, 0x01));
        list.add(new NamedColor("Olive Yellow", 0xFF, 0xC2, 0xB7, 0x09));
        list.add(new NamedColor("Khaki", 0xFF, 0xAA, 0xA6, 0x62));
        list.add(new NamedColor("Egg Shell", 0xFF, 0xFF, 0xFC, 0xC4));
        list.add(new NamedColor("Straw", 0xFF, 0xFC, 0xF6, 0x79));
        list.add(new NamedColor("Brown Green", 0xFF, 0x70, 0x6C, 0x11));
        list.add(new NamedColor("Manilla", 0xFF, 0xFF, 0xFA, 0x86));
        list.add(new NamedColor("Dirty Yellow", 0xFF, 0xCD, 0xC5, 0x0A));
        list.add(new NamedColor("Piss Yellow", 0xFF, 0xDD, 0xD6, 0x18));
        list.add(new NamedColor("Browny Green", 0xFF, 0x6F, 0x6C, 0x0A));
        list.add(new NamedColor("Sunny Yellow", 0xFF, 0xFF, 0xF9, 0x17));
        list.add(new NamedColor("Parchment", 0xFF, 0xFE, 0xFC, 0xAF));
        list.add(new NamedColor("Puke Yellow", 0xFF, 0xC2, 0xBE, 0x0E));
        list.add(new NamedColor("Custard", 0xFF, 0xFF, 0xFD, 0x78));
        list.add(new NamedColor("Butter Yellow", 0xFF, 0xFF, 0xFD, 0x74));
        list.add(new NamedColor("Light Beige", 0xFF, 0xFF, 0xFE, 0xB6));
        list.add(new NamedColor("Sunshine Yellow", 0xFF, 0xFF, 0xFD, 0x37));
        list.add(new NamedColor("Bright Yellow", 0xFF, 0xFF, 0xFD, 0x01));
        list.add(new NamedColor("Light Yellow", 0xFF, 0xFF, 0xFE, 0x7A));
        list.add(new NamedColor("Pastel Yellow", 0xFF, 0xFF, 0xFE, 0x71));
        list.add(new NamedColor("Canary Yellow", 0xFF, 0xFF, 0xFE, 0x40));
        list.add(new NamedColor("Off White", 0xFF, 0xFF, 0xFF, 0xE4));
        list.add(new NamedColor("Egg Shell", 0xFF, 0xFF, 0xFF, 0xD4));
        list.add(new NamedColor("Ivory", 0xFF, 0xFF, 0xFF, 0xCB));
        list.add(new NamedColor("Cream", 0xFF, 0xFF, 0xFF, 0xC2));
        list.add(new NamedColor("Creme", 0xFF, 0xFF, 0xFF, 0xB6));
        list.add(new NamedColor("Pale Yellow", 0xFF, 0xFF, 0xFF, 0x84));
        list.add(new NamedColor("Yellowish Tan", 0xFF, 0xFC, 0xFC, 0x81));
        list.add(new NamedColor("Butter", 0xFF, 0xFF, 0xFF, 0x81));
        list.add(new NamedColor("Banana", 0xFF, 0xFF, 0xFF, 0x7E));
        list.add(new NamedColor("Yellow", 0xFF, 0xFF, 0xFF, 0x14));
        list.add(new NamedColor("Puke", 0xFF, 0xA5, 0xA5, 0x02));
        list.add(new NamedColor("Faded Yellow", 0xFF, 0xFE, 0xFF, 0x7F));
        list.add(new NamedColor("Lemon Yellow", 0xFF, 0xFD, 0xFF, 0x38));
        list.add(new NamedColor("Off Yellow", 0xFF, 0xF1, 0xF3, 0x3F));
        list.add(new NamedColor("Lemon", 0xFF, 0xFD, 0xFF, 0x52));
        list.add(new NamedColor("Canary", 0xFF, 0xFD, 0xFF, 0x63));
        list.add(new NamedColor("Drab", 0xFF, 0x82, 0x83, 0x44));
        list.add(new NamedColor("Ecru", 0xFF, 0xFE, 0xFF, 0xCA));
        list.add(new NamedColor("Banana Yellow", 0xFF, 0xFA, 0xFE, 0x4B));
        list.add(new NamedColor("Brownish Green", 0xFF, 0x6A, 0x6E, 0x09));
        list.add(new NamedColor("Pea Soap", 0xFF, 0x92, 0x99, 0x01));
        list.add(new NamedColor("Mud Green", 0xFF, 0x60, 0x66, 0x02));
        list.add(new NamedColor("Olive", 0xFF, 0x6E, 0x75, 0x0E));
        list.add(new NamedColor("Mustard Green", 0xFF, 0xA8, 0xB5, 0x04));
        list.add(new NamedColor("Bile", 0xFF, 0xB5, 0xC3, 0x06));
        list.add(new NamedColor("Snot", 0xFF, 0xAC, 0xBB, 0x0D));
        list.add(new NamedColor("Greenish Beige", 0xFF, 0xC9, 0xD1, 0x79));
        list.add(new NamedColor("Olive drab", 0xFF, 0x6F, 0x76, 0x32));
        list.add(new NamedColor("Sicky Yellow", 0xFF, 0xD0, 0xE4, 0x29));
        list.add(new NamedColor("Dark Olive", 0xFF, 0x37, 0x3E, 0x02));
        list.add(new NamedColor("Pea Soap Green", 0xFF, 0x94, 0xA6, 0x17));
        list.add(new NamedColor("Green Yellow", 0xFF, 0xB5, 0xCE, 0x08));
        list.add(new NamedColor("Swamp Green", 0xFF, 0x74, 0x85, 0x00));
        list.add(new NamedColor("Murky Green", 0xFF, 0x6C, 0x7A, 0x0E));
        list.add(new NamedColor("Barf Green", 0xFF, 0x94, 0xAC, 0x02));
        list.add(new NamedColor("Light Khaki", 0xFF, 0xE6, 0xF2, 0xA2));
        list.add(new NamedColor("Olive Green", 0xFF, 0x67, 0x7A, 0x04));
        list.add(new NamedColor("Bright Olive", 0xFF, 0x9C, 0xBB, 0x04));
        list.add(new NamedColor("Booger Green", 0xFF, 0x96, 0xB4, 0x03));
        list.add(new NamedColor("Pea", 0xFF, 0xA4, 0xBF, 0x20));
        list.add(new NamedColor("Gross Green", 0xFF, 0xA0, 0xBF, 0x16));
        list.add(new NamedColor("Greenish tan", 0xFF, 0xBC, 0xCB, 0x7A));
        list.add(new NamedColor("Snot Green", 0xFF, 0x9D, 0xC1, 0x00));
        list.add(new NamedColor("Pea Green", 0xFF, 0x8E, 0xAB, 0x12));
        list.add(new NamedColor("Neon Yellow", 0xFF, 0xCF, 0xFF, 0x04));
        list.add(new NamedColor("Greenish Yellow", 0xFF, 0xCD, 0xFD, 0x02));
        list.add(new NamedColor("Ugly Green", 0xFF, 0x7A, 0x97, 0x03));
        list.add(new NamedColor("Sick Green", 0xFF, 0x9D, 0xB9, 0x2C));
        list.add(new NamedColor("Sickly Green", 0xFF, 0x94, 0xB2, 0x1C));
        list.add(new NamedColor("Lime Yellow", 0xFF, 0xD0, 0xFE, 0x1D));
        list.add(new NamedColor("Dark Yellow Green", 0xFF, 0x72, 0x8F, 0x02));
        list.add(new NamedColor("Greeny Yellow", 0xFF, 0xC6, 0xF8, 0x08));
        list.add(new NamedColor("Booger", 0xFF, 0x9B, 0xB5, 0x3C));
        list.add(new NamedColor("Light Olive", 0xFF, 0xAC, 0xBF, 0x69));
        list.add(new NamedColor("Icky Green", 0xFF, 0x8F, 0xAE, 0x22));
        list.add(new NamedColor("Yellowish Green", 0xFF, 0xB0, 0xDD, 0x16));
        list.add(new NamedColor("Muddy Green", 0xFF, 0x65, 0x74, 0x32));
        list.add(new NamedColor("Dark Olive Green", 0xFF, 0x3C, 0x4D, 0x03));
        list.add(new NamedColor("Chartreuse", 0xFF, 0xC1, 0xF8, 0x0A));
        list.add(new NamedColor("Camo", 0xFF, 0x7F, 0x8F, 0x4E));
        list.add(new NamedColor("Yellowy Green", 0xFF, 0xBF, 0xF1, 0x28));
        list.add(new NamedColor("Green Yellow", 0xFF, 0xC9, 0xFF, 0x27));
        list.add(new NamedColor("Avocado green", 0xFF, 0x87, 0xA9, 0x22));
        list.add(new NamedColor("Pale Olive", 0xFF, 0xB9, 0xCC, 0x81));
        list.add(new NamedColor("Army Green", 0xFF, 0x4B, 0x5D, 0x16));
        list.add(new NamedColor("Slime Green", 0xFF, 0x99, 0xCC, 0x04));
        list.add(new NamedColor("Khaki Green", 0xFF, 0x72, 0x86, 0x39));
        list.add(new NamedColor("Avocado", 0xFF, 0x90, 0xB1, 0x34));
        list.add(new NamedColor("Yellowgreen", 0xFF, 0xBB, 0xF9, 0x0F));
        list.add(new NamedColor("Light Olive Green", 0xFF, 0xA4, 0xBE, 0x5C));
        list.add(new NamedColor("Tan Green", 0xFF, 0xA9, 0xBE, 0x70));
        list.add(new NamedColor("Yellow Green", 0xFF, 0xC8, 0xFD, 0x3D));
        list.add(new NamedColor("Dark Lime", 0xFF, 0x84, 0xB7, 0x01));
        list.add(new NamedColor("Camouflage Green", 0xFF, 0x4B, 0x61, 0x13));
        list.add(new NamedColor("Yellow Green", 0xFF, 0xC0, 0xFB, 0x2D));
        list.add(new NamedColor("Dirty Green", 0xFF, 0x66, 0x7E, 0x2C));
        list.add(new NamedColor("Pear", 0xFF, 0xCB, 0xF8, 0x5F));
        list.add(new NamedColor("Lemon Lime", 0xFF, 0xBF, 0xFE, 0x28));
        list.add(new NamedColor("Camo Green", 0xFF, 0x52, 0x65, 0x25));
        list.add(new NamedColor("Lemon Green", 0xFF, 0xAD, 0xF8, 0x02));
        list.add(new NamedColor("Dark Lime Green", 0xFF, 0x7E, 0xBD, 0x01));
        list.add(new NamedColor("Electric Lime", 0xFF, 0xA8, 0xFF, 0x04));
        list.add(new NamedColor("Swamp", 0xFF, 0x69, 0x83, 0x39));
        list.add(new NamedColor("Military Green", 0xFF, 0x66, 0x7C, 0x3E));
        list.add(new NamedColor("Pale Olive Green", 0xFF, 0xB1, 0xD2, 0x7B));
        list.add(new NamedColor("Bright Yellow Green", 0xFF, 0x9D, 0xFF, 0x00));
        list.add(new NamedColor("Light Yellow Green", 0xFF, 0xCC, 0xFD, 0x7F));
        list.add(new NamedColor("Sap Green", 0xFF, 0x5C, 0x8B, 0x15));
        list.add(new NamedColor("Mossy Green", 0xFF, 0x63, 0x8B, 0x27));
        list.add(new NamedColor("Light Moss Green", 0xFF, 0xA6, 0xC8, 0x75));
        list.add(new NamedColor("Navy Green", 0xFF, 0x35, 0x53, 0x0A));
        list.add(new NamedColor("Lime", 0xFF, 0xAA, 0xFF, 0x32));
        list.add(new NamedColor("Acid Green", 0xFF, 0x8F, 0xFE, 0x09));
        list.add(new NamedColor("Pale Lime", 0xFF, 0xBE, 0xFD, 0x73));
        list.add(new NamedColor("Light Lime Green", 0xFF, 0xB9, 0xFF, 0x66));
        list.add(new NamedColor("Moss Green", 0xFF, 0x65, 0x8B, 0x38));
        list.add(new NamedColor("Leaf Green", 0xFF, 0x5C, 0xA9, 0x04));
        list.add(new NamedColor("Light Pea Green", 0xFF, 0xC4, 0xFE, 0x82));
        list.add(new NamedColor("Lime Green", 0xFF, 0x89, 0xFE, 0x05));
        list.add(new NamedColor("Bright Lime", 0xFF, 0x87, 0xFD, 0x05));
        list.add(new NamedColor("Kiwi", 0xFF, 0x9C, 0xEF, 0x43));
        list.add(new NamedColor("Leaf", 0xFF, 0x71, 0xAA, 0x34));
        list.add(new NamedColor("Kermit Green", 0xFF, 0x5C, 0xB2, 0x00));
        list.add(new NamedColor("Drab Green", 0xFF, 0x74, 0x95, 0x51));
        list.add(new NamedColor("Pale Lime Green", 0xFF, 0xB1, 0xFF, 0x65));
        list.add(new NamedColor("Light Yellowish Green", 0xFF, 0xC2, 0xFF, 0x89));
        list.add(new NamedColor("Apple Green", 0xFF, 0x76, 0xCD, 0x26));
        list.add(new NamedColor("Pistachio", 0xFF, 0xC0, 0xFA, 0x8B));
        list.add(new NamedColor("Kiwi Green", 0xFF, 0x8E, 0xE5, 0x3F));
        list.add(new NamedColor("Moss", 0xFF, 0x76, 0x99, 0x58));
        list.add(new NamedColor("Light Lime", 0xFF, 0xAE, 0xFD, 0x6C));
        list.add(new NamedColor("Frog Green", 0xFF, 0xF8, 0xBC, 0x08));
        list.add(new NamedColor("Key Lime", 0xFF, 0xAE, 0xFF, 0x6E));
        list.add(new NamedColor("Lawn Green", 0xFF, 0x4D, 0xA4, 0x09));
        list.add(new NamedColor("Nasty Green", 0xFF, 0x70, 0xB2, 0x3F));
        list.add(new NamedColor("Celery", 0xFF, 0xC1, 0xFD, 0x95));
        list.add(new NamedColor("Dark Grass Green", 0xFF, 0x38, 0x80, 0x04));
        list.add(new NamedColor("Spring Green", 0xFF, 0xA9, 0xF9, 0x71));
        list.add(new NamedColor("Grassy Green", 0xFF, 0x41, 0x9C, 0x03));
        list.add(new NamedColor("Asparagus", 0xFF, 0x77, 0xAB, 0x56));
        list.add(new NamedColor("Bright Lime Green", 0xFF, 0x65, 0xFE, 0x06));
        list.add(new NamedColor("Grass", 0xFF, 0x5C, 0xAC, 0x2D));
        list.add(new NamedColor("Light Grass Green", 0xFF, 0x9A, 0xF7, 0x64));
        list.add(new NamedColor("Turtle Green", 0xFF, 0x75, 0xB8, 0x4F));
        list.add(new NamedColor("Grass Green", 0xFF, 0x3F, 0x9B, 0x0B));
        list.add(new NamedColor("Flat Green", 0xFF, 0x69, 0x9D, 0x4C));
        list.add(new NamedColor("Apple", 0xFF, 0x6E, 0xCB, 0x3C));
        list.add(new NamedColor("Light Grey Green", 0xFF, 0xB7, 0xE1, 0xA1));
        list.add(new NamedColor("Lichen", 0xFF, 0x8F, 0xB6, 0x7B));
        list.add(new NamedColor("Sage", 0xFF, 0x87, 0xAE, 0x73));
        list.add(new NamedColor("Green Apple", 0xFF, 0x5E, 0xDC, 0x1F));
        list.add(new NamedColor("Medium Grey", 0xFF, 0x7D, 0x7F, 0x7C));
        list.add(new NamedColor("Light Grey", 0xFF, 0xD8, 0xDC, 0xD6));
        list.add(new NamedColor("Tea Green", 0xFF, 0xBD, 0xF8, 0xA3));
        list.add(new NamedColor("Toxic Green", 0xFF, 0x61, 0xDE, 0x2A));
        list.add(new NamedColor("Light Light Green", 0xFF, 0xC8, 0xFF, 0xB0));
        list.add(new NamedColor("Very Light Green", 0xFF, 0xD1, 0xFF, 0xBD));
        list.add(new NamedColor("Off Green", 0xFF, 0x6B, 0xA3, 0x53));
        list.add(new NamedColor("Very Pale green", 0xFF, 0xCF, 0xFD, 0xBC));
        list.add(new NamedColor("Washed Out Green", 0xFF, 0xBC, 0xF5, 0xA6));
        list.add(new NamedColor("Greenish Grey", 0xFF, 0x96, 0xAE, 0x8D));
        list.add(new NamedColor("Sage Green", 0xFF, 0x88, 0xB3, 0x78));
        list.add(new NamedColor("Dull Green", 0xFF, 0x74, 0xA6, 0x62));
        list.add(new NamedColor("Grey Green", 0xFF, 0x86, 0xA1, 0x7D));
        list.add(new NamedColor("Light Sage", 0xFF, 0xBC, 0xEC, 0xAC));
        list.add(new NamedColor("Pale Green", 0xFF, 0xC7, 0xFD, 0xB5));
        list.add(new NamedColor("Grey", 0xFF, 0x92, 0x95, 0x91));
        list.add(new NamedColor("Pale Light Green", 0xFF, 0xB1, 0xFC, 0x99));
        list.add(new NamedColor("Forrest Green", 0xFF, 0x15, 0x44, 0x06));
        list.add(new NamedColor("Green Grey", 0xFF, 0x77, 0x92, 0x6F));
        list.add(new NamedColor("Fern Green", 0xFF, 0x54, 0x8D, 0x44));
        list.add(new NamedColor("Light Green", 0xFF, 0x96, 0xF9, 0x7B));
        list.add(new NamedColor("Fern", 0xFF, 0x63, 0xA9, 0x50));
        list.add(new NamedColor("Pastel Green", 0xFF, 0xB0, 0xFF, 0x9D));
        list.add(new NamedColor("Fresh Green", 0xFF, 0x69, 0xD8, 0x4F));
        list.add(new NamedColor("Poison Green", 0xFF, 0x40, 0xFD, 0x14));
        list.add(new NamedColor("Leafy Green", 0xFF, 0x51, 0xB7, 0x3B));
        list.add(new NamedColor("Tree Green", 0xFF, 0x2A, 0x7E, 0x19));
        list.add(new NamedColor("Muted Green", 0xFF, 0x5F, 0xA0, 0x52));
        list.add(new NamedColor("Light Pastel Green", 0xFF, 0xB2, 0xFB, 0xA5));
        list.add(new NamedColor("Vivid Green", 0xFF, 0x2F, 0xEF, 0x10));
        list.add(new NamedColor("Grey Green", 0xFF, 0x78, 0x9B, 0x73));
        list.add(new NamedColor("Greyish Green", 0xFF, 0x82, 0xA6, 0x7D));
        list.add(new NamedColor("Lighter Green", 0xFF, 0x75, 0xFD, 0x63));
        list.add(new NamedColor("Faded Green", 0xFF, 0x7B, 0xB2, 0x74));
        list.add(new NamedColor("Easter Green", 0xFF, 0x8C, 0xFD, 0x7E));
        list.add(new NamedColor("Greeny Green", 0xFF, 0x7E, 0xA0, 0x7A));
        list.add(new NamedColor("Celadon", 0xFF, 0xBE, 0xFD, 0xB7));
        list.add(new NamedColor("Mid Green", 0xFF, 0x50, 0xA7, 0x47));
        list.add(new NamedColor("Highlighter green", 0xFF, 0x1B, 0xFC, 0x06));
        list.add(new NamedColor("Electric Green", 0xFF, 0x21, 0xFC, 0x0D));
        list.add(new NamedColor("Very Dark Green", 0xFF, 0x06, 0x2E, 0x03));
        list.add(new NamedColor("Dark Sage", 0xFF, 0x59, 0x85, 0x56));
        list.add(new NamedColor("Radioactive Green", 0xFF, 0x2C, 0xFA, 0x1F));
        list.add(new NamedColor("Dark Green", 0xFF, 0x03, 0x35, 0x00));
        list.add(new NamedColor("Dusty Green", 0xFF, 0x76, 0xA9, 0x73));
        list.add(new NamedColor("Hunter Green", 0xFF, 0x0B, 0x40, 0x08));
        list.add(new NamedColor("Fluro Green", 0xFF, 0xAF, 0xFF, 0x02));
        list.add(new NamedColor("True Green", 0xFF, 0x08, 0x94, 0x04));
        list.add(new NamedColor("Forest", 0xFF, 0x0B, 0x55, 0x09));
        list.add(new NamedColor("Racing Green", 0xFF, 0x01, 0x46, 0x00));
        list.add(new NamedColor("Vibrant Green", 0xFF, 0x0A, 0xDD, 0x08));
        list.add(new NamedColor("Lightish Green", 0xFF, 0x61, 0xE1, 0x60));
        list.add(new NamedColor("Neon Green", 0xFF, 0x0C, 0xFF, 0x0C));
        list.add(new NamedColor("Fluorescent Green", 0xFF, 0x08, 0xFF, 0x08));
        list.add(new NamedColor("Dark Pastel Green", 0xFF, 0x56, 0xAE, 0x57));
        list.add(new NamedColor("Bottle Green", 0xFF, 0x04, 0x4A, 0x05));
        list.add(new NamedColor("Hot Green", 0xFF, 0x25, 0xFF, 0x29));
        list.add(new NamedColor("Bright Green", 0xFF, 0x01, 0xFF, 0x07));
        list.add(new NamedColor("Boring Green", 0xFF, 0x63, 0xB3, 0x65));
        list.add(new NamedColor("Dark Green", 0xFF, 0x05, 0x49, 0x07));
        list.add(new NamedColor("Green", 0xFF, 0x15, 0xB0, 0x1A));
        list.add(new NamedColor("Light Neon Green", 0xFF, 0x4E, 0xFD, 0x54));
        list.add(new NamedColor("Light Green", 0xFF, 0x76, 0xFF, 0x7B));
        list.add(new NamedColor("Light Bright Green", 0xFF, 0x53, 0xFE, 0x5C));
        list.add(new NamedColor("Light Forest Green", 0xFF, 0x4F, 0x91, 0x53));
        list.add(new NamedColor("Light Mint", 0xFF, 0xB6, 0xFF, 0xBB));
        list.add(new NamedColor("Soft Green", 0xFF, 0x6F, 0xC2, 0x76));
        list.add(new NamedColor("Dark Forest Green", 0xFF, 0x00, 0x2D, 0x04));
        list.add(new NamedColor("Forest Green", 0xFF, 0x06, 0x47, 0x0C));
        list.add(new NamedColor("British Racing Green", 0xFF, 0x05, 0x48, 0x0D));
        list.add(new NamedColor("Medium Green", 0xFF, 0x39, 0xAD, 0x48));
        list.add(new NamedColor("Light Mint Green", 0xFF, 0xA6, 0xFB, 0xB2));
        list.add(new NamedColor("Mint Green", 0xFF, 0x8F, 0xFF, 0x9F));
        list.add(new NamedColor("Deep Green", 0xFF, 0x02, 0x59, 0x0F));
        list.add(new NamedColor("Baby Green", 0xFF, 0x8C, 0xFF, 0x9E));
        list.add(new NamedColor("Light Seafoam Green", 0xFF, 0xA7, 0xFF, 0xB5));
        list.add(new NamedColor("Darkish Green", 0xFF, 0x28, 0x7C, 0x37));
        list.add(new NamedColor("Mint", 0xFF, 0x9F, 0xFE, 0xB0));
        list.add(new NamedColor("Pine", 0xFF, 0x2B, 0x5D, 0x34));
        list.add(new NamedColor("Bright Light Green", 0xFF, 0x2D, 0xFE, 0x54));
        list.add(new NamedColor("Emerald Green", 0xFF, 0x02, 0x8F, 0x1E));
        list.add(new NamedColor("Slate Green", 0xFF, 0x65, 0x8D, 0x6D));
        list.add(new NamedColor("Hospital Green", 0xFF, 0x9B, 0xE5, 0xAA));
        list.add(new NamedColor("Algae", 0xFF, 0x54, 0xAC, 0x68));
        list.add(new NamedColor("Foam Green", 0xFF, 0x90, 0xFD, 0xA9));
        list.add(new NamedColor("Light Sea Green", 0xFF, 0x98, 0xF6, 0xB0));
        list.add(new NamedColor("Kelly Green", 0xFF, 0x02, 0xAB, 0x2E));
        list.add(new NamedColor("Irish Green", 0xFF, 0x01, 0x95, 0x29));
        list.add(new NamedColor("Pine Green", 0xFF, 0x0A, 0x48, 0x1E));
        list.add(new NamedColor("Tea", 0xFF, 0x65, 0xAB, 0x7C));
        list.add(new NamedColor("Light Seafoam", 0xFF, 0xA0, 0xFE, 0xBF));
        list.add(new NamedColor("Dark Mint", 0xFF, 0x48, 0xC0, 0x72));
        list.add(new NamedColor("Cool Green", 0xFF, 0x33, 0xB8, 0x64));
        list.add(new NamedColor("Light Bluish Green", 0xFF, 0x76, 0xFD, 0xA8));
        list.add(new NamedColor("Seafoam", 0xFF, 0x80, 0xF9, 0xAD));
        list.add(new NamedColor("Kelly Green", 0xFF, 0x00, 0x93, 0x37));
        list.add(new NamedColor("Seafoam Green", 0xFF, 0x7A, 0xF9, 0xAB));
        list.add(new NamedColor("Shamrock Green", 0xFF, 0x02, 0xC1, 0x4D));
        list.add(new NamedColor("Weird Green", 0xFF, 0x3A, 0xE5, 0x7F));
        list.add(new NamedColor("Spearmint", 0xFF, 0x1E, 0xF8, 0x76));
        list.add(new NamedColor("Greenish", 0xFF, 0x40, 0xA3, 0x68));
        list.add(new NamedColor("Shamrock", 0xFF, 0x01, 0xB4, 0x4C));
        list.add(new NamedColor("Light Blue Green", 0xFF, 0x7E, 0xFB, 0xB3));
        list.add(new NamedColor("Seaweed Green", 0xFF, 0x35, 0xAD, 0x6B));
        list.add(new NamedColor("Emerald", 0xFF, 0x01, 0xA0, 0x49));
        list.add(new NamedColor("Light Green Blue", 0xFF, 0x56, 0xFC, 0xA2));
        list.add(new NamedColor("Sea Green", 0xFF, 0x53, 0xFC, 0xA1));
        list.add(new NamedColor("Wintergreen", 0xFF, 0x20, 0xF9, 0x86));
        list.add(new NamedColor("Jade Green", 0xFF, 0x2B, 0xAF, 0x6A));
        list.add(new NamedColor("Algae Green", 0xFF, 0x21, 0xC3, 0x6F));
        list.add(new NamedColor("Minty Green", 0xFF, 0x0B, 0xF7, 0x7D));
        list.add(new NamedColor("Tealish Green", 0xFF, 0x0C, 0xDC, 0x73));
        list.add(new NamedColor("Dark Seafoam Green", 0xFF, 0x3E, 0xAF, 0x76));
        list.add(new NamedColor("Silver", 0xFF, 0xC5, 0xC9, 0xC7));
        list.add(new NamedColor("Jungle Green", 0xFF, 0x04, 0x82, 0x43));
        list.add(new NamedColor("Dark Mint Green", 0xFF, 0x20, 0xC0, 0x73));
        list.add(new NamedColor("Seaweed", 0xFF, 0x18, 0xD1, 0x7B));
        list.add(new NamedColor("Spruce", 0xFF, 0x0A, 0xAF, 0x38));
        list.add(new NamedColor("Light Greenish Blue", 0xFF, 0x63, 0xF7, 0xB4));
        list.add(new NamedColor("Turquoise Green", 0xFF, 0x04, 0xF4, 0x89));
        list.add(new NamedColor("Pale Turquoise", 0xFF, 0xA5, 0xFB, 0xD5));
        list.add(new NamedColor("Evergreen", 0xFF, 0x05, 0x47, 0x2A));
        list.add(new NamedColor("Greenish Teal", 0xFF, 0x32, 0xBF, 0x84));
        list.add(new NamedColor("Bluey Green", 0xFF, 0x2B, 0xB1, 0x79));
        list.add(new NamedColor("Light Teal", 0xFF, 0x90, 0xE4, 0xC1));
        list.add(new NamedColor("Light Aquamarine", 0xFF, 0x7B, 0xFD, 0xC7));
        list.add(new NamedColor("Ocean Green", 0xFF, 0x3D, 0x99, 0x73));
        list.add(new NamedColor("Teal Green", 0xFF, 0x25, 0xA3, 0x6F));
        list.add(new NamedColor("Dark Seafoam", 0xFF, 0x1F, 0xB5, 0x7A));
        list.add(new NamedColor("Aqua Green", 0xFF, 0x12, 0xE1, 0x93));
        list.add(new NamedColor("Jade", 0xFF, 0x1F, 0xA7, 0x74));
        list.add(new NamedColor("Green Teal", 0xFF, 0x0C, 0xB5, 0x77));
        list.add(new NamedColor("Viridian", 0xFF, 0x1E, 0x91, 0x67));
        list.add(new NamedColor("Bright Sea Green", 0xFF, 0x05, 0xFF, 0xA6));
        list.add(new NamedColor("Dark Sea Green", 0xFF, 0x11, 0x87, 0x5D));
        list.add(new NamedColor("Green Blue", 0xFF, 0x23, 0xC4, 0x8B));
        list.add(new NamedColor("Pale Teal", 0xFF, 0x82, 0xCB, 0xB2));
        list.add(new NamedColor("Light Turquoise", 0xFF, 0x7E, 0xF4, 0xCC));
        list.add(new NamedColor("Greenish Cyan", 0xFF, 0x2A, 0xFE, 0xB7));
        list.add(new NamedColor("Bluish Green", 0xFF, 0x10, 0xA6, 0x74));
        list.add(new NamedColor("Light Aqua", 0xFF, 0x8C, 0xFF, 0xDB));
        list.add(new NamedColor("Greyish Teal", 0xFF, 0x71, 0x9F, 0x91));
        list.add(new NamedColor("Seafoam Blue", 0xFF, 0x78, 0xD1, 0xB6));
        list.add(new NamedColor("Greenish Turquoise", 0xFF, 0x00, 0xFB, 0xB0));
        list.add(new NamedColor("Pale Aqua", 0xFF, 0xB8, 0xFF, 0xEB));
        list.add(new NamedColor("Grey Teal", 0xFF, 0x5E, 0x9B, 0x8A));
        list.add(new NamedColor("Green Blue", 0xFF, 0x01, 0xC0, 0x8D));
        list.add(new NamedColor("Greeny Blue", 0xFF, 0x42, 0xB3, 0x95));
        list.add(new NamedColor("Charcoal", 0xFF, 0x34, 0x38, 0x37));
        list.add(new NamedColor("Aqua Marine", 0xFF, 0x2E, 0xE8, 0xBB));
        list.add(new NamedColor("Dull Teal", 0xFF, 0x5F, 0x9E, 0x8F));
        list.add(new NamedColor("Green Blue", 0xFF, 0x06, 0xB4, 0x8B));
        list.add(new NamedColor("Bright Teal", 0xFF, 0x01, 0xF9, 0xC6));
        list.add(new NamedColor("Tiffany Blue", 0xFF, 0x7B, 0xF2, 0xDA));
        list.add(new NamedColor("Aquamarine", 0xFF, 0x04, 0xD8, 0xB2));
        list.add(new NamedColor("Dark Green Blue", 0xFF, 0x1F, 0x63, 0x57));
        list.add(new NamedColor("Dusty Teal", 0xFF, 0x4C, 0x90, 0x85));
        list.add(new NamedColor("Blue Green", 0xFF, 0x13, 0x7E, 0x6D));
        list.add(new NamedColor("Aqua", 0xFF, 0x13, 0xEA, 0xC9));
        list.add(new NamedColor("Eggshell Blue", 0xFF, 0xC4, 0xFF, 0xF7));
        list.add(new NamedColor("Tealish", 0xFF, 0x24, 0xBC, 0xA8));
        list.add(new NamedColor("Duck Egg Blue", 0xFF, 0xC3, 0xFB, 0xF4));
        list.add(new NamedColor("Ice", 0xFF, 0xD6, 0xFF, 0xFA));
        list.add(new NamedColor("Turquoise", 0xFF, 0x06, 0xC2, 0xAC));
        list.add(new NamedColor("Dark Blue Green", 0xFF, 0x00, 0x52, 0x49));
        list.add(new NamedColor("Blue Green", 0xFF, 0x0F, 0x9B, 0x8E));
        list.add(new NamedColor("Teal", 0xFF, 0x02, 0x93, 0x86));
        list.add(new NamedColor("Light Light Blue", 0xFF, 0xCA, 0xFF, 0xFB));
        list.add(new NamedColor("Sea", 0xFF, 0x3C, 0x99, 0x92));
        list.add(new NamedColor("Topaz", 0xFF, 0x13, 0xBB, 0xAF));
        list.add(new NamedColor("Pale Cyan", 0xFF, 0xB7, 0xFF, 0xFA));
        list.add(new NamedColor("Bright Aqua", 0xFF, 0x0B, 0xF9, 0xEA));
        list.add(new NamedColor("Light Cyan", 0xFF, 0xAC, 0xFF, 0xFC));
        list.add(new NamedColor("Greenish Blue", 0xFF, 0x0B, 0x8B, 0x87));
        list.add(new NamedColor("Ice Blue", 0xFF, 0xD7, 0xFF, 0xFE));
        list.add(new NamedColor("Very Pale Blue", 0xFF, 0xD6, 0xFF, 0xFE));
        list.add(new NamedColor("Dark Turquoise", 0xFF, 0x04, 0x5C, 0x5A));
        list.add(new NamedColor("Bright Turquoise", 0xFF, 0x0F, 0xFE, 0xF9));
        list.add(new NamedColor("Dark Aquamarine", 0xFF, 0x01, 0x73, 0x71));
        list.add(new NamedColor("Bluegreen", 0xFF, 0x01, 0x7A, 0x79));
        list.add(new NamedColor("Dark Grey", 0xFF, 0x36, 0x37, 0x37));
        list.add(new NamedColor("Very Light Blue", 0xFF, 0xD5, 0xFF, 0xFF));
        list.add(new NamedColor("Really Light Blue", 0xFF, 0xD4, 0xFF, 0xFF));
        list.add(new NamedColor("Pale Blue", 0xFF, 0xD0, 0xFE, 0xFE));
        list.add(new NamedColor("Almost Black", 0xFF, 0x07, 0x0D, 0x0D));
        list.add(new NamedColor("Bright Cyan", 0xFF, 0x41, 0xFD, 0xFE));
        list.add(new NamedColor("Deep Turquoise", 0xFF, 0x01, 0x73, 0x74));
        list.add(new NamedColor("Dark Teal", 0xFF, 0x01, 0x4D, 0x4E));
        list.add(new NamedColor("Dark Cyan", 0xFF, 0x0A, 0x88, 0x8A));
        list.add(new NamedColor("Dark Aqua", 0xFF, 0x05, 0x69, 0x6B));
        list.add(new NamedColor("Bright Light Blue", 0xFF, 0x26, 0xF7, 0xFD));
        list.add(new NamedColor("Light Sky Blue", 0xFF, 0xC6, 0xFC, 0xFF));
        list.add(new NamedColor("Deep Teal", 0xFF, 0x00, 0x55, 0x5A));
        list.add(new NamedColor("Deep Aqua", 0xFF, 0x08, 0x78, 0x7F));
        list.add(new NamedColor("Aqua Blue", 0xFF, 0x02, 0xD8, 0xE9));
        list.add(new NamedColor("Turquoise Blue", 0xFF, 0x06, 0xB1, 0xC4));
        list.add(new NamedColor("Robin's Egg Blue", 0xFF, 0x98, 0xEF, 0xF9));
        list.add(new NamedColor("Petrol", 0xFF, 0x00, 0x5F, 0x6A));
        list.add(new NamedColor("Robin's Egg", 0xFF, 0x6D, 0xED, 0xFD));
        list.add(new NamedColor("Robin Egg Blue", 0xFF, 0x8A, 0xF1, 0xFE));
        list.add(new NamedColor("Pale Sky Blue", 0xFF, 0xBD, 0xF6, 0xFE));
        list.add(new NamedColor("Teal Blue", 0xFF, 0x01, 0x88, 0x9F));
        list.add(new NamedColor("Neon Blue", 0xFF, 0x04, 0xD9, 0xFF));
        list.add(new NamedColor("Ocean", 0xFF, 0x01, 0x7B, 0x92));
        list.add(new NamedColor("Charcoal Grey", 0xFF, 0x3C, 0x41, 0x42));
        list.add(new NamedColor("Cool Grey", 0xFF, 0x95, 0xA3, 0xA6));
        list.add(new NamedColor("Bright Sky Blue", 0xFF, 0x02, 0xCC, 0xFE));
        list.add(new NamedColor("Sea Blue", 0xFF, 0x04, 0x74, 0x95));
        list.add(new NamedColor("Gunmetal", 0xFF, 0x53, 0x62, 0x67));
        list.add(new NamedColor("Ocean Blue", 0xFF, 0x03, 0x71, 0x9C));
        list.add(new NamedColor("Dirty Blue", 0xFF, 0x3F, 0x82, 0x9D));
        list.add(new NamedColor("Steel Grey", 0xFF, 0x6F, 0x82, 0x8A));
        list.add(new NamedColor("Peacock Blue", 0xFF, 0x01, 0x67, 0x95));
        list.add(new NamedColor("Grey Blue", 0xFF, 0x77, 0xA1, 0xB5));
        list.add(new NamedColor("Blue Grey", 0xFF, 0x85, 0xA3, 0xB2));
        list.add(new NamedColor("Nice Blue", 0xFF, 0x10, 0x7A, 0xB0));
        list.add(new NamedColor("Bluish Grey", 0xFF, 0x74, 0x8B, 0x97));
        list.add(new NamedColor("Battleship Grey", 0xFF, 0x6B, 0x7C, 0x85));
        list.add(new NamedColor("Deep Sea Blue", 0xFF, 0x01, 0x54, 0x82));
        list.add(new NamedColor("Water Blue", 0xFF, 0x0E, 0x87, 0xCC));
        list.add(new NamedColor("Cerulean", 0xFF, 0x04, 0x85, 0xD1));
        list.add(new NamedColor("Light Blue", 0xFF, 0x7B, 0xC8, 0xF6));
        list.add(new NamedColor("Azure", 0xFF, 0x06, 0x9A, 0xF3));
        list.add(new NamedColor("Blue Grey", 0xFF, 0x60, 0x7C, 0x8E));
        list.add(new NamedColor("Dark Blue Grey", 0xFF, 0x1F, 0x3B, 0x4D));
        list.add(new NamedColor("Slate", 0xFF, 0x51, 0x65, 0x72));
        list.add(new NamedColor("Slate Grey", 0xFF, 0x59, 0x65, 0x6D));
        list.add(new NamedColor("Ugly Blue", 0xFF, 0x31, 0x66, 0x8A));
        list.add(new NamedColor("Grey/Blue", 0xFF, 0x64, 0x7D, 0x8E));
        list.add(new NamedColor("Dark Slate Blue", 0xFF, 0x21, 0x47, 0x61));
        list.add(new NamedColor("Sky", 0xFF, 0x82, 0xCA, 0xFC));
        list.add(new NamedColor("Bluey Grey", 0xFF, 0x89, 0xA0, 0xB0));
        list.add(new NamedColor("Dark Grey Blue", 0xFF, 0x29, 0x46, 0x5B));
        list.add(new NamedColor("Prussian Blue", 0xFF, 0x00, 0x45, 0x77));
        list.add(new NamedColor("Light Blue", 0xFF, 0x95, 0xD0, 0xFC));
        list.add(new NamedColor("Metallic Blue", 0xFF, 0x4F, 0x73, 0x8E));
        list.add(new NamedColor("Stormy Blue", 0xFF, 0x50, 0x7B, 0x9C));
        list.add(new NamedColor("Light Grey Blue", 0xFF, 0x9D, 0xBC, 0xD4));
        list.add(new NamedColor("Grey Blue", 0xFF, 0x6B, 0x8B, 0xA4));
        list.add(new NamedColor("Greyish Blue", 0xFF, 0x5E, 0x81, 0x9D));
        list.add(new NamedColor("Steel Blue", 0xFF, 0x5A, 0x7D, 0x9A));
        list.add(new NamedColor("Muted Blue", 0xFF, 0x3B, 0x71, 0x9F));
        list.add(new NamedColor("Slate Blue", 0xFF, 0x5B, 0x7C, 0x99));
        list.add(new NamedColor("Cool Blue", 0xFF, 0x49, 0x84, 0xB8));
        list.add(new NamedColor("Light Navy", 0xFF, 0x15, 0x50, 0x84));
        list.add(new NamedColor("Dusty Blue", 0xFF, 0x5A, 0x86, 0xAD));
        list.add(new NamedColor("Dull Blue", 0xFF, 0x49, 0x75, 0x9C));
        list.add(new NamedColor("Steel", 0xFF, 0x73, 0x85, 0x95));
        list.add(new NamedColor("Cadet Blue", 0xFF, 0x4E, 0x74, 0x96));
        list.add(new NamedColor("Bluish", 0xFF, 0x29, 0x76, 0xBB));
        list.add(new NamedColor("Marine Blue", 0xFF, 0x01, 0x38, 0x6A));
        list.add(new NamedColor("Off Blue", 0xFF, 0x56, 0x84, 0xAE));
        list.add(new NamedColor("Blue Grey", 0xFF, 0x75, 0x8D, 0xA3));
        list.add(new NamedColor("Sky Blue", 0xFF, 0x75, 0xBB, 0xFD));
        list.add(new NamedColor("Flat Blue", 0xFF, 0x3C, 0x73, 0xA8));
        list.add(new NamedColor("Twilight Blue", 0xFF, 0x0A, 0x43, 0x7A));
        list.add(new NamedColor("Darkish Blue", 0xFF, 0x01, 0x41, 0x82));
        list.add(new NamedColor("Denim", 0xFF, 0x3B, 0x63, 0x8C));
        list.add(new NamedColor("Baby Blue", 0xFF, 0xA2, 0xCF, 0xFE));
        list.add(new NamedColor("Light Navy Blue", 0xFF, 0x2E, 0x5A, 0x88));
        list.add(new NamedColor("Cloudy Blue", 0xFF, 0xAC, 0xC2, 0xD9));
        list.add(new NamedColor("Mid Blue", 0xFF, 0x27, 0x6A, 0xB3));
        list.add(new NamedColor("Windows Blue", 0xFF, 0x37, 0x78, 0xBF));
        list.add(new NamedColor("Medium Blue", 0xFF, 0x2C, 0x6F, 0xBB));
        list.add(new NamedColor("Dark Sky Blue", 0xFF, 0x44, 0x8E, 0xE4));
        list.add(new NamedColor("Marine", 0xFF, 0x04, 0x2E, 0x60));
        list.add(new NamedColor("Faded Blue", 0xFF, 0x65, 0x8C, 0xBB));
        list.add(new NamedColor("Cerulean Blue", 0xFF, 0x05, 0x6E, 0xEE));
        list.add(new NamedColor("Deep Sky Blue", 0xFF, 0x0D, 0x75, 0xF8));
        list.add(new NamedColor("Dusk Blue", 0xFF, 0x26, 0x53, 0x8D));
        list.add(new NamedColor("Powder Blue", 0xFF, 0xB1, 0xD1, 0xFC));
        list.add(new NamedColor("Light Blue Grey", 0xFF, 0xB7, 0xC9, 0xE2));
        list.add(new NamedColor("Dark", 0xFF, 0x1B, 0x24, 0x31));
        list.add(new NamedColor("Bright Blue", 0xFF, 0x01, 0x65, 0xFC));
        list.add(new NamedColor("Carolina Blue", 0xFF, 0x8A, 0xB8, 0xFE));
        list.add(new NamedColor("Clear Blue", 0xFF, 0x24, 0x7A, 0xFD));
        list.add(new NamedColor("French Blue", 0xFF, 0x43, 0x6B, 0xAD));
        list.add(new NamedColor("Cobalt", 0xFF, 0x1E, 0x48, 0x8F));
        list.add(new NamedColor("Denim Blue", 0xFF, 0x3B, 0x5B, 0x92));
        list.add(new NamedColor("Dodger Blue", 0xFF, 0x3E, 0x82, 0xFC));
        list.add(new NamedColor("Navy", 0xFF, 0x01, 0x15, 0x3E));
        list.add(new NamedColor("Lightish Blue", 0xFF, 0x3D, 0x7A, 0xFD));
        list.add(new NamedColor("Pastel Blue", 0xFF, 0xA2, 0xBF, 0xFE));
        list.add(new NamedColor("Dusky Blue", 0xFF, 0x47, 0x5F, 0x94));
        list.add(new NamedColor("Azul", 0xFF, 0x1D, 0x5D, 0xEC));
        list.add(new NamedColor("Electric Blue", 0xFF, 0x06, 0x52, 0xFF));
        list.add(new NamedColor("Blue", 0xFF, 0x03, 0x43, 0xDF));
        list.add(new NamedColor("Soft Blue", 0xFF, 0x64, 0x88, 0xEA));
        list.add(new NamedColor("Navy Blue", 0xFF, 0x00, 0x11, 0x46));
        list.add(new NamedColor("Cornflower Blue", 0xFF, 0x51, 0x70, 0xD7));
        list.add(new NamedColor("Vibrant Blue", 0xFF, 0x03, 0x39, 0xF8));
        list.add(new NamedColor("Blue Blue", 0xFF, 0x22, 0x42, 0xC7));
        list.add(new NamedColor("Sapphire", 0xFF, 0x21, 0x38, 0xAB));
        list.add(new NamedColor("Dusk", 0xFF, 0x4E, 0x54, 0x81));
        list.add(new NamedColor("Vivid Blue", 0xFF, 0x15, 0x2E, 0xFF));
        list.add(new NamedColor("Cornflower", 0xFF, 0x6A, 0x79, 0xF7));
        list.add(new NamedColor("Rich Blue", 0xFF, 0x02, 0x1B, 0xF9));
        list.add(new NamedColor("Periwinkle Blue", 0xFF, 0x8F, 0x99, 0xFB));
        list.add(new NamedColor("Light Periwinkle", 0xFF, 0xC1, 0xC6, 0xFC));
        list.add(new NamedColor("Warm Blue", 0xFF, 0x4B, 0x57, 0xDB));
        list.add(new NamedColor("Royal", 0xFF, 0x0C, 0x17, 0x93));
        list.add(new NamedColor("Dark Navy", 0xFF, 0x00, 0x04, 0x35));
        list.add(new NamedColor("True Blue", 0xFF, 0x01, 0x0F, 0x0C));
        list.add(new NamedColor("Twilight", 0xFF, 0x4E, 0x51, 0x8B));
        list.add(new NamedColor("Dark Navy Blue", 0xFF, 0x00, 0x02, 0x2E));
        list.add(new NamedColor("Cobalt Blue", 0xFF, 0x03, 0x0A, 0xA7));
        list.add(new NamedColor("Dark Blue", 0xFF, 0x03, 0x07, 0x64));
        list.add(new NamedColor("Dark Royal Blue", 0xFF, 0x02, 0x06, 0x6F));
        list.add(new NamedColor("Dark Blue", 0xFF, 0x00, 0x03, 0x5B));
        list.add(new NamedColor("Very Dark Blue", 0xFF, 0x00, 0x01, 0x33));
        list.add(new NamedColor("Pure Blue", 0xFF, 0x02, 0x03, 0xE2));
        list.add(new NamedColor("Pale Grey", 0xFF, 0xFD, 0xFD, 0xFE));
        list.add(new NamedColor("Royal Blue", 0xFF, 0x05, 0x04, 0xAA));
        list.add(new NamedColor("Night Blue", 0xFF, 0x04, 0x03, 0x48));
        list.add(new NamedColor("Primary Blue", 0xFF, 0x08, 0x04, 0xF9));
        list.add(new NamedColor("Deep Blue", 0xFF, 0x04, 0x02, 0x73));
        list.add(new NamedColor("Strong Blue", 0xFF, 0x0C, 0x06, 0xF7));
        list.add(new NamedColor("Lavender Blue", 0xFF, 0x8B, 0x88, 0xF8));
        list.add(new NamedColor("Perry Winkle", 0xFF, 0x8F, 0x8C, 0xE7));
        list.add(new NamedColor("Midnight Blue", 0xFF, 0x02, 0x00, 0x35));
        list.add(new NamedColor("Midnight", 0xFF, 0x03, 0x01, 0x2D));
        list.add(new NamedColor("Light Royal Blue", 0xFF, 0x3A, 0x2E, 0xFE));
        list.add(new NamedColor("Blueberry", 0xFF, 0x46, 0x41, 0x96));
        list.add(new NamedColor("Dark Periwinkle", 0xFF, 0x66, 0x5F, 0xD1));
        list.add(new NamedColor("Ultramarine Blue", 0xFF, 0x18, 0x05, 0xDB));
        list.add(new NamedColor("Iris", 0xFF, 0x62, 0x58, 0xC4));
        list.add(new NamedColor("Periwinkle", 0xFF, 0x8E, 0x82, 0xFE));
        list.add(new NamedColor("Light Indigo", 0xFF, 0x6D, 0x5A, 0xCF));
        list.add(new NamedColor("Blue with Purple", 0xFF, 0x53, 0x3C, 0xC6));
        list.add(new NamedColor("Ultramarine", 0xFF, 0x20, 0x00, 0xB1));
        list.add(new NamedColor("Purpleish Blue", 0xFF, 0x61, 0x40, 0xEF));
        list.add(new NamedColor("Indigo Blue", 0xFF, 0x3A, 0x18, 0xB1));
        list.add(new NamedColor("Purpley Blue", 0xFF, 0x5F, 0x34, 0xE7));
        list.add(new NamedColor("Bluey Purple", 0xFF, 0x62, 0x41, 0xC7));
        list.add(new NamedColor("Blue Purple", 0xFF, 0x57, 0x29, 0xCE));
        list.add(new NamedColor("Purple Blue", 0xFF, 0x63, 0x2D, 0xE9));
        list.add(new NamedColor("Dark Indigo", 0xFF, 0x1F, 0x09, 0x54));
        list.add(new NamedColor("Purplish Blue", 0xFF, 0x60, 0x1E, 0xF9));
        list.add(new NamedColor("Bluish Purple", 0xFF, 0x70, 0x3B, 0xE7));
        list.add(new NamedColor("Purpley", 0xFF, 0x87, 0x56, 0xE4));
        list.add(new NamedColor("Purply Blue", 0xFF, 0x66, 0x1A, 0xEE));
        list.add(new NamedColor("Blue Purple", 0xFF, 0x5A, 0x06, 0xEF));
        list.add(new NamedColor("Violet Blue", 0xFF, 0x51, 0x0A, 0xC9));
        list.add(new NamedColor("Blue Violet", 0xFF, 0x5D, 0x06, 0xE9));
        list.add(new NamedColor("Pale Violet", 0xFF, 0xCE, 0xAE, 0xFA));
        list.add(new NamedColor("Indigo", 0xFF, 0x38, 0x02, 0x82));
        list.add(new NamedColor("Pastel Purple", 0xFF, 0xCA, 0xA0, 0xFF));
        list.add(new NamedColor("Light Lavender", 0xFF, 0xDF, 0xC5, 0xFE));
        list.add(new NamedColor("Light Violet", 0xFF, 0xD6, 0xB4, 0xFC));
        list.add(new NamedColor("Pale Lilac", 0xFF, 0xE4, 0xCB, 0xFF));
        list.add(new NamedColor("Lilac", 0xFF, 0xCE, 0xA2, 0xFD));
        list.add(new NamedColor("Liliac", 0xFF, 0xC4, 0x8E, 0xFD));
        list.add(new NamedColor("Lighter Purple", 0xFF, 0xA5, 0x5A, 0xF4));
        list.add(new NamedColor("Lavender", 0xFF, 0xC7, 0x9F, 0xEF));
        list.add(new NamedColor("Light Purple", 0xFF, 0xB3, 0x6F, 0xF6));
        list.add(new NamedColor("Deep Lilac", 0xFF, 0x96, 0x6E, 0xBD));
        list.add(new NamedColor("Baby Purple", 0xFF, 0xCA, 0x9B, 0xF7));
        list.add(new NamedColor("Deep Lavender", 0xFF, 0x8D, 0x5E, 0xB7));
        list.add(new NamedColor("Easter Purple", 0xFF, 0xC0, 0x71, 0xFE));
        list.add(new NamedColor("Lightish Purple", 0xFF, 0xA5, 0x52, 0xE6));
        list.add(new NamedColor("Light Purple", 0xFF, 0xBF, 0x77, 0xF6));
        list.add(new NamedColor("Pale Purple", 0xFF, 0xB7, 0x90, 0xD4));
        list.add(new NamedColor("Vivid Purple", 0xFF, 0x99, 0x00, 0xFA));
        list.add(new NamedColor("Dark Lavender", 0xFF, 0x85, 0x67, 0x98));
        list.add(new NamedColor("Electric Purple", 0xFF, 0xAA, 0x23, 0xFF));
        list.add(new NamedColor("Amethyst", 0xFF, 0x9B, 0x5F, 0xC0));
        list.add(new NamedColor("Wisteria", 0xFF, 0xA8, 0x7D, 0xC2));
        list.add(new NamedColor("Violet", 0xFF, 0x9A, 0x0E, 0xEA));
        list.add(new NamedColor("Bright Lavender", 0xFF, 0xC7, 0x60, 0xFF));
        list.add(new NamedColor("Pale Lavender", 0xFF, 0xEE, 0xCF, 0xFE));
        list.add(new NamedColor("Bright Violet", 0xFF, 0xAD, 0x0A, 0xFD));
        list.add(new NamedColor("Light Lilac", 0xFF, 0xED, 0xC8, 0xFF));
        list.add(new NamedColor("Grey Purple", 0xFF, 0x82, 0x6D, 0x8C));
        list.add(new NamedColor("Bright Lilac", 0xFF, 0xC9, 0x5E, 0xFB));
        list.add(new NamedColor("Royal Purple", 0xFF, 0x4B, 0x00, 0x6E));
        list.add(new NamedColor("Greyish Purple", 0xFF, 0x88, 0x71, 0x91));
        list.add(new NamedColor("Neon Purple", 0xFF, 0xBC, 0x13, 0xFE));
        list.add(new NamedColor("Midnight Purple", 0xFF, 0x28, 0x01, 0x37));
        list.add(new NamedColor("Bright Purple", 0xFF, 0xBE, 0x03, 0xFD));
        list.add(new NamedColor("Light Lavender", 0xFF, 0xEF, 0xC0, 0xFE));
        // Transparent is added again here, among the purple names, with the same four numbers as
        // the entry after Quarter Transparent, so it also appears at two positions.
        list.add(new NamedColor("Transparent", 0x00, 0xFF, 0xFF, 0xFF));
        list.add(new NamedColor("Purple", 0xFF, 0x7E, 0x1E, 0x9C));
        list.add(new NamedColor("Purply", 0xFF, 0x98, 0x3F, 0xB2));
        list.add(new NamedColor("Vibrant Purple", 0xFF, 0xAD, 0x03, 0xDE));
        list.add(new NamedColor("Purplish Grey", 0xFF, 0x7A, 0x68, 0x7F));
        list.add(new NamedColor("Soft Purple", 0xFF, 0xA6, 0x6F, 0xB5));
        list.add(new NamedColor("Heather", 0xFF, 0xA4, 0x84, 0xAC));
        list.add(new NamedColor("Very Dark Purple", 0xFF, 0x2A, 0x01, 0x34));
        list.add(new NamedColor("Faded Purple", 0xFF, 0x91, 0x6E, 0x99));
        list.add(new NamedColor("Dark Violet", 0xFF, 0x34, 0x01, 0x3F));
        list.add(new NamedColor("Hot Purple", 0xFF, 0xCB, 0x00, 0xF5));
        list.add(new NamedColor("Heliotrope", 0xFF, 0xD9, 0x4F, 0xF5));
        list.add(new NamedColor("Dark Lilac", 0xFF, 0x9C, 0x6D, 0xA5));
        list.add(new NamedColor("Dark Purple", 0xFF, 0x35, 0x06, 0x3E));
        list.add(new NamedColor("Muted Purple", 0xFF, 0x80, 0x5B, 0x87));
        list.add(new NamedColor("Deep Purple", 0xFF, 0x36, 0x01, 0x3F));
        list.add(new NamedColor("Very Light Purple", 0xFF, 0xF6, 0xCE, 0xFC));
        list.add(new NamedColor("Dusty Purple", 0xFF, 0x82, 0x5F, 0x87));
        list.add(new NamedColor("Bamey", 0xFF, 0xAC, 0x1D, 0xB8));
        list.add(new NamedColor("Medium Purple", 0xFF, 0x9E, 0x43, 0xA2));
        list.add(new NamedColor("Purple Pink", 0xFF, 0xD7, 0x25, 0xDE));
        list.add(new NamedColor("Plum Purple", 0xFF, 0x4E, 0x05, 0x50));
        list.add(new NamedColor("Pinkish Purple", 0xFF, 0xD6, 0x48, 0xD7));
        list.add(new NamedColor("Violet Pink", 0xFF, 0xFB, 0x5F, 0xFC));
        list.add(new NamedColor("Purpley Grey", 0xFF, 0x94, 0x7E, 0x94));
        list.add(new NamedColor("Pink Purple", 0xFF, 0xDB, 0x4B, 0xDA));
        list.add(new NamedColor("Deep Violet", 0xFF, 0x49, 0x06, 0x48));
        list.add(new NamedColor("Light Magenta", 0xFF, 0xFA, 0x5F, 0xF7));
        list.add(new NamedColor("Darkish Purple", 0xFF, 0x75, 0x19, 0x73));
        list.add(new NamedColor("Eggplant Purple", 0xFF, 0x43, 0x05, 0x41));
        list.add(new NamedColor("Pink Purple", 0xFF, 0xEF, 0x1D, 0xE7));
        list.add(new NamedColor("Ugly Purple", 0xFF, 0xA4, 0x42, 0xA0));
        list.add(new NamedColor("Purple Grey", 0xFF, 0x86, 0x6F, 0x85));
        list.add(new NamedColor("Pale Mauve", 0xFF, 0xFE, 0xD0, 0xFC));
        list.add(new NamedColor("Orchid", 0xFF, 0xC8, 0x75, 0xC4));
        list.add(new NamedColor("Purple Pink", 0xFF, 0xE0, 0x3F, 0xD8));
        list.add(new NamedColor("Barney Purple", 0xFF, 0xA0, 0x04, 0x98));
        list.add(new NamedColor("Warm Purple", 0xFF, 0x95, 0x2E, 0x8F));
        list.add(new NamedColor("Light Eggplant", 0xFF, 0x89, 0x45, 0x85));
        list.add(new NamedColor("Eggplant", 0xFF, 0x38, 0x08, 0x35));
        list.add(new NamedColor("Lavender Pink", 0xFF, 0xDD, 0x85, 0xD7));
        list.add(new NamedColor("Purply Pink", 0xFF, 0xF0, 0x75, 0xE6));
        list.add(new NamedColor("Pinky Purple", 0xFF, 0xC9, 0x4C, 0xBE));
        list.add(new NamedColor("Fuchsia", 0xFF, 0xED, 0x0D, 0xD9));
        list.add(new NamedColor("Bright Magenta", 0xFF, 0xFF, 0x08, 0xE8));
        list.add(new NamedColor("Dusty Lavender", 0xFF, 0xAC, 0x86, 0xA8));
        list.add(new NamedColor("Purpley Pink", 0xFF, 0xC8, 0x3C, 0xB9));
        list.add(new NamedColor("Purplish", 0xFF, 0x94, 0x56, 0x8C));
        list.add(new NamedColor("Dull Purple", 0xFF, 0x84, 0x59, 0x7E));
        list.add(new NamedColor("Candy Pink", 0xFF, 0xFF, 0x63, 0xE9));
        list.add(new NamedColor("Purpleish Pink", 0xFF, 0xDF, 0x4E, 0xC8));
        list.add(new NamedColor("Grape Purple", 0xFF, 0x5D, 0x14, 0x51));
        list.add(new NamedColor("Purpleish", 0xFF, 0x98, 0x56, 0x8D));
        list.add(new NamedColor("Aubergine", 0xFF, 0x3D, 0x07, 0x34));
        list.add(new NamedColor("Hot Magenta", 0xFF, 0xF5, 0x04, 0xC9));
        list.add(new NamedColor("Grape", 0xFF, 0x6C, 0x34, 0x61));
        list.add(new NamedColor("Bruise", 0xFF, 0x7E, 0x40, 0x71));
        list.add(new NamedColor("Rich Purple", 0xFF, 0x72, 0x00, 0x58));
        list.add(new NamedColor("Purplish Pink", 0xFF, 0xCE, 0x5D, 0xAE));
        list.add(new NamedColor("Dusky Purple", 0xFF, 0x89, 0x5B, 0x7B));
        list.add(new NamedColor("Bright Pink", 0xFF, 0xFE, 0x01, 0xB1));
        list.add(new NamedColor("Dark Plum", 0xFF, 0x3F, 0x01, 0x2C));
        list.add(new NamedColor("Plum", 0xFF, 0x58, 0x0F, 0x41));
        list.add(new NamedColor("Velvet", 0xFF, 0x75, 0x08, 0x51));
        list.add(new NamedColor("Dirty Purple", 0xFF, 0x73, 0x4A, 0x65));
        list.add(new NamedColor("Red Violet", 0xFF, 0x9E, 0x01, 0x68));
        list.add(new NamedColor("Shocking Pink", 0xFF, 0xFE, 0x02, 0xA2));
        list.add(new NamedColor("Light Plum", 0xFF, 0x9D, 0x57, 0x83));
        list.add(new NamedColor("Pale Magenta", 0xFF, 0xD7, 0x67, 0xAD));
        list.add(new NamedColor("Magenta", 0xFF, 0xC2, 0x00, 0x78));
        list.add(new NamedColor("Neon Pink", 0xFF, 0xFE, 0x01, 0x9A));
        list.add(new NamedColor("Bubblegum Pink", 0xFF, 0xFE, 0x83, 0xCC));
        list.add(new NamedColor("Dark Magenta", 0xFF, 0x96, 0x00, 0x56));
        list.add(new NamedColor("Deep Magenta", 0xFF, 0xA0, 0x02, 0x5C));
        list.add(new NamedColor("Electric Pink", 0xFF, 0xFF, 0x04, 0x90));
        list.add(new NamedColor("Hot Pink", 0xFF, 0xFF, 0x02, 0x8D));
        list.add(new NamedColor("Dark Fuchsia", 0xFF, 0x9D, 0x07, 0x59));
        list.add(new NamedColor("Reddish Purple", 0xFF, 0x91, 0x09, 0x51));
        list.add(new NamedColor("Strong Pink", 0xFF, 0xFF, 0x07, 0x89));
        list.add(new NamedColor("Red Purple", 0xFF, 0x82, 0x07, 0x47));
        list.add(new NamedColor("Barbie Pink", 0xFF, 0xFE, 0x46, 0xA5));
        list.add(new NamedColor("Violet Red", 0xFF, 0xA5, 0x00, 0x55));
        list.add(new NamedColor("Pink", 0xFF, 0xFF, 0x81, 0xC0));
        list.add(new NamedColor("Mulberry", 0xFF, 0xFF, 0x6C, 0xB5));
        list.add(new NamedColor("Merlot", 0xFF, 0x73, 0x00, 0x39));
        list.add(new NamedColor("Wine", 0xFF, 0x80, 0x01, 0x3F));
        list.add(new NamedColor("Deep Pink", 0xFF, 0xCB, 0x01, 0x62));
        list.add(new NamedColor("Dark Hot Pink", 0xFF, 0xD9, 0x01, 0x66));
        list.add(new NamedColor("Bubble Gum Pink", 0xFF, 0xFF, 0x69, 0xAF));
        list.add(new NamedColor("Purple Red", 0xFF, 0x99, 0x01, 0x47));
        list.add(new NamedColor("Berry", 0xFF, 0x99, 0x0F, 0x4B));
        list.add(new NamedColor("Raspberry", 0xFF, 0xB0, 0x01, 0x49));
        list.add(new NamedColor("Cerise", 0xFF, 0xDE, 0x0C, 0x62));
        list.add(new NamedColor("Purplish Red", 0xFF, 0xB0, 0x05, 0x4B));
        list.add(new NamedColor("Powder Pink", 0xFF, 0xFF, 0xB2, 0xD0));
        list.add(new NamedColor("Dark Mauve", 0xFF, 0x87, 0x4C, 0x62));
        list.add(new NamedColor("Darkish Pink", 0xFF, 0xDA, 0x46, 0x7D));
        list.add(new NamedColor("Red Wine", 0xFF, 0x8C, 0x00, 0x34));
        list.add(new NamedColor("Cranberry", 0xFF, 0x9E, 0x00, 0x3A));
        list.add(new NamedColor("Medium Pink", 0xFF, 0xF3, 0x61, 0x96));
        list.add(new NamedColor("Burgundy", 0xFF, 0x61, 0x00, 0x23));
        list.add(new NamedColor("Bordeaux", 0xFF, 0x7B, 0x00, 0x2C));
        list.add(new NamedColor("Ruby", 0xFF, 0xCA, 0x01, 0x47));
        list.add(new NamedColor("Maroon", 0xFF, 0x65, 0x00, 0x21));
        list.add(new NamedColor("Baby Pink", 0xFF, 0xFF, 0xB7, 0xCE));
        list.add(new NamedColor("Light Mauve", 0xFF, 0xC2, 0x92, 0xA1));
        list.add(new NamedColor("Carnation pink", 0xFF, 0xFF, 0x7F, 0xA7));
        list.add(new NamedColor("Rose Red", 0xFF, 0xBE, 0x01, 0x3C));
        list.add(new NamedColor("Pink Red", 0xFF, 0xF5, 0x05, 0x4F));
        list.add(new NamedColor("Pinky", 0xFF, 0xFC, 0x86, 0xAA));
        list.add(new NamedColor("Light Pink", 0xFF, 0xFF, 0xD1, 0xDF));
        list.add(new NamedColor("Dark Pink", 0xFF, 0xCB, 0x41, 0x6B));
        list.add(new NamedColor("Dull Pink", 0xFF, 0xD5, 0x86, 0x9D));
        list.add(new NamedColor("Lipstick", 0xFF, 0xD5, 0x17, 0x4E));
        list.add(new NamedColor("Pastel Pink", 0xFF, 0xFF, 0xBA, 0xCD));
        list.add(new NamedColor("Muted Pink", 0xFF, 0xD1, 0x76, 0x8F));
        list.add(new NamedColor("Pale Pink", 0xFF, 0xFF, 0xCF, 0xDC));
        list.add(new NamedColor("Rosy Pink", 0xFF, 0xF6, 0x68, 0x8E));
        list.add(new NamedColor("Wine Red", 0xFF, 0x7B, 0x03, 0x23));
        list.add(new NamedColor("Warm Pink", 0xFF, 0xFB, 0x55, 0x81));
        list.add(new NamedColor("Mauve", 0xFF, 0xAE, 0x71, 0x81));
        list.add(new NamedColor("Pig Pink", 0xFF, 0xE7, 0x8E, 0xA5));
        list.add(new NamedColor("Rouge", 0xFF, 0xAB, 0x12, 0x39));
        list.add(new NamedColor("Light Burgundy", 0xFF, 0xA8, 0x41, 0x5B));
        list.add(new NamedColor("Rosa", 0xFF, 0xFE, 0x86, 0xA4));
        list.add(new NamedColor("Deep Rose", 0xFF, 0xC7, 0x47, 0x67));
        list.add(new NamedColor("Pinkish red", 0xFF, 0xF1, 0x0C, 0x45));
        list.add(new NamedColor("Cherry", 0xFF, 0xCF, 0x02, 0x34));
        list.add(new NamedColor("Lipstick Red", 0xFF, 0xC0, 0x02, 0x2F));
        list.add(new NamedColor("Faded Pink", 0xFF, 0xDE, 0x9D, 0xAC));
        list.add(new NamedColor("Brownish Purple", 0xFF, 0x76, 0x42, 0x4E));
        list.add(new NamedColor("Daret", 0xFF, 0x68, 0x00, 0x18));
        list.add(new NamedColor("Grey Pink", 0xFF, 0xC3, 0x90, 0x9B));
        list.add(new NamedColor("Soft Pink", 0xFF, 0xFD, 0xB0, 0xC0));
        list.add(new NamedColor("Dusty Pink", 0xFF, 0xCC, 0x7A, 0x8B));
        list.add(new NamedColor("Red Pink", 0xFF, 0xFA, 0x2A, 0x55));
        list.add(new NamedColor("Neon Red", 0xFF, 0xFF, 0x07, 0x3A));
        list.add(new NamedColor("Dark Rose", 0xFF, 0xB5, 0x48, 0x5D));
        list.add(new NamedColor("Reddish Pink", 0xFF, 0xFE, 0x2C, 0x54));
        list.add(new NamedColor("Pinkish", 0xFF, 0xD4, 0x6A, 0x7E));
        list.add(new NamedColor("Rose", 0xFF, 0xCF, 0x62, 0x75));
        list.add(new NamedColor("Ugly Pink", 0xFF, 0xCD, 0x75, 0x84));
        list.add(new NamedColor("Rose Pink", 0xFF, 0xF7, 0x87, 0x9A));
        list.add(new NamedColor("Old Pink", 0xFF, 0xC7, 0x79, 0x86));
        list.add(new NamedColor("Carnation", 0xFF, 0xFD, 0x79, 0x8F));
        list.add(new NamedColor("Light Maroon", 0xFF, 0xA2, 0x48, 0x57));
        list.add(new NamedColor("Cherry Red", 0xFF, 0xF7, 0x02, 0x2A));
        list.add(new NamedColor("Pinky Red", 0xFF, 0xFC, 0x26, 0x47));
        list.add(new NamedColor("Old Rose", 0xFF, 0xC8, 0x7F, 0x89));
        list.add(new NamedColor("Dusky Rose", 0xFF, 0xBA, 0x68, 0x73));
        list.add(new NamedColor("Dusty Pink", 0xFF, 0xD5, 0x8A, 0x94));
        list.add(new NamedColor("Dark Maroon", 0xFF, 0x3C, 0x00, 0x08));
        list.add(new NamedColor("Lightish Red", 0xFF, 0xFE, 0x2F, 0x4A));
        list.add(new NamedColor("Carmine", 0xFF, 0x9D, 0x02, 0x16));
        list.add(new NamedColor("Scarlet", 0xFF, 0xBE, 0x01, 0x19));
        list.add(new NamedColor("Strawberry", 0xFF, 0xFB, 0x29, 0x43));
        list.add(new NamedColor("Purplish Brown", 0xFF, 0x6B, 0x42, 0x47));
        list.add(new NamedColor("Greyish Pink", 0xFF, 0xC8, 0x8D, 0x94));
        list.add(new NamedColor("Purple Brown", 0xFF, 0x67, 0x3A, 0x3F));
        list.add(new NamedColor("Crimson", 0xFF, 0x8C, 0x00, 0x0F));
        list.add(new NamedColor("Watermelon", 0xFF, 0xFD, 0x46, 0x59));
        list.add(new NamedColor("Light Rose", 0xFF, 0xFF, 0xC5, 0xCB));
        list.add(new NamedColor("Dusty Rose", 0xFF, 0xC0, 0x73, 0x7A));
        list.add(new NamedColor("Blush Pink", 0xFF, 0xFE, 0x82, 0x8C));
        list.add(new NamedColor("Pale Rose", 0xFF, 0xFD, 0xC1, 0xC5));
        list.add(new NamedColor("Dirty Pink", 0xFF, 0xCA, 0x7B, 0x80));
        list.add(new NamedColor("Dusty Red", 0xFF, 0xB9, 0x48, 0x4E));
        list.add(new NamedColor("Bright red", 0xFF, 0xFF, 0x00, 0x0D));
        list.add(new NamedColor("Faded Red", 0xFF, 0xD3, 0x49, 0x4E));
        list.add(new NamedColor("Darkish Red", 0xFF, 0xA9, 0x03, 0x08));
        list.add(new NamedColor("Light Red", 0xFF, 0xFF, 0x47, 0x4C));
        list.add(new NamedColor("Blood Red", 0xFF, 0x98, 0x00, 0x02));
        list.add(new NamedColor("Coral Pink", 0xFF, 0xFF, 0x61, 0x63));
        list.add(new NamedColor("Blood", 0xFF, 0x77, 0x00, 0x01));
        list.add(new NamedColor("Fine Engine Red", 0xFF, 0xFE, 0x00, 0x02));
        // Last entry. The list is returned exactly as built, with no sorting and no removal of
        // repeated names.
        list.add(new NamedColor("Salmon Pink", 0xFF, 0xFE, 0x7B, 0x7C));
        return list;
    }

    /**
     * Accepts only the ASCII digits 0 to 9; chooseEncodingMode uses it to give digits their
     * half-unit rate in mode 0.
     */
    public static boolean isDigit(final char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Covers 0x80 to 0xFF, the upper half of Latin-1: é at 0xE9 is inside, while the euro sign
     * above 0xFF falls outside and takes each mode's catch-all rate in chooseEncodingMode.
     */
    public static boolean isLatin1Extended(char c) {
        return (c >= 0x80) && (c <= 0xFF);
    }

    /**
     * The set that mode 3 charges two thirds for: the three special characters, space, digits and
     * capital letters. Small letters and all other punctuation are excluded.
     */
    public static boolean isCodeChar(char c) {
        return isSpecialChar(c) ||
                (c == ' ') ||
                ((c >= '0') && (c <= '9')) ||
                ((c >= 'A') && (c <= 'Z'));
    }

    /**
     * Carriage return, asterisk and greater-than. In chooseEncodingMode one of these ahead tips a
     * tie between modes 1 and 3 towards 3.
     */
    public static boolean isSpecialChar(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    /**
     * stores the value under the key "value" as double, long or string
     */
    public static void putValue(@NonNull Bundle bundle, @NonNull Object value) {
        // Checked in this order, so a Double is stored as a double and a Long as a long. Any other
        // type, Integer and Float included, is stored as its toString text: Integer 5 becomes the
        // string 5. A null value fails in toString with a NullPointerException.
        if (value instanceof Double) {
            // The Bundle keeps a single value under a key, so this replaces whatever was stored
            // under value before, even if that value had another type.
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static void checkNotNullEntry(@Nullable Object key, @Nullable Object value) {
        // The key is tested first, so when both are null the message reports the null key. Both
        // messages build their text by string concatenation, which writes the other half as it is
        // and renders null as null.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static Object getConditionalProperty(@NonNull Bundle conditionalUserProperty,
                                                @NonNull String key, @NonNull Class<?> clazz,
                                                @Nullable Object defaultValue) {
        // Bundle.get returns null both for a missing key and for a stored null, and both cases
        // return defaultValue without any type check on it.
        Object value = conditionalUserProperty.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom accepts the exact class, its subclasses and its implementations. So
        // Object.class accepts anything, while Long.class rejects a stored Integer.
        if (!clazz.isAssignableFrom(value.getClass())) {
            // The message names the key, the expected class and the actual class. For key count
            // expecting java.lang.Long but holding an Integer it reads: Invalid conditional user
            // property field type. 'count' expected [java.lang.Long] but was [java.lang.Integer].
            throw new IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was" +
                            " [%s]",
                    key,
                    clazz.getCanonicalName(),
                    value.getClass().getCanonicalName()));
        }
        // Returned as Object. A caller that casts it to clazz cannot fail on a value from the
        // Bundle, since the check above ruled out any other type; a defaultValue is returned
        // without that check.
        return value;
    }
}
