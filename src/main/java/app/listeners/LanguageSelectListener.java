/*
 * Turns a selection in a language selector into a language switch on MainActivity, then closes the
 * activity's navigation drawers. Each handled position, 1 through 88, carries a fixed pair: a
 * locale tag passed to setLanguage and an uppercase English name passed to postDelayedLanguage,
 * with restartSplashActivity called between them. The positions follow the English names in
 * alphabetical order, so they must stay aligned with the entries of the adapter behind the
 * selector. Any other position changes no language but still closes the drawers.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.cydelor.minitools.MainActivity;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * The MainActivity whose language, splash restart, delayed call and drawer layout this
     * listener drives; it is set once and never replaced.
     */
    public final MainActivity activity;

    /**
     * The listener keeps this activity for as long as the selector keeps the listener.
     */
    public LanguageSelectListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * position is the index into the selector's adapter; view and id are not read, so only the
     * order of the entries matters here, not their text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // There is no case 0, so position 0 passes through the switch untouched. Selectors such as
        // Spinner report their initial selection through this callback once laid out, so an entry
        // at index 0 leaves the language alone on setup. Positions above 88 are ignored the same
        // way.
        switch (position) {

            // Each case is its own braced block ending in break. Without the break the next case
            // would run as well, applying the following language right after this one; for
            // example, position 1 would go on to set sq.
            case 1: {
                // Every case runs the same steps in the same order: set the tag, request the
                // splash activity restart, then pass the display name to postDelayedLanguage. Keep
                // this order when adding a case so the new entry behaves like the rest.
                activity.setLanguage("af");
                // The same MainActivity instance fills both parameters, here and in
                // postDelayedLanguage, in every case.
                MainActivity.restartSplashActivity(activity, activity);
                // The name passed here is the uppercase English one, not the tag: position 1 sends
                // af to setLanguage but AFRIKAANS here.
                MainActivity.postDelayedLanguage(activity, activity, "AFRIKAANS");
                break;
            }

            // Inserting a language anywhere above a case shifts every later entry down by one, so
            // each following case label would need renumbering to stay matched.
            case 2: {
                activity.setLanguage("sq");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ALBANIAN");
                break;
            }

            case 3: {
                activity.setLanguage("am");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "AMHARIC");
                break;
            }

            case 4: {
                activity.setLanguage("ar");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ARABIC");
                break;
            }

            case 5: {
                // hy is Armenian's ISO 639-1 code; its letters do not follow the English name,
                // unlike most tags here.
                activity.setLanguage("hy");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ARMENIAN");
                break;
            }

            case 6: {
                activity.setLanguage("az");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "AZERBAIJANI");
                break;
            }

            case 7: {
                activity.setLanguage("eu");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "BASQUE");
                break;
            }

            case 8: {
                activity.setLanguage("be");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "BELARUSIAN");
                break;
            }

            case 9: {
                activity.setLanguage("bn");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "BENGALI");
                break;
            }

            case 10: {
                activity.setLanguage("bs");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "BOSNIAN");
                break;
            }

            case 11: {
                activity.setLanguage("bg");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "BULGARIAN");
                break;
            }

            case 12: {
                activity.setLanguage("ca");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "CATALAN");
                break;
            }

            case 13: {
                // zh-rCN uses the Android resource-qualifier form, language then -r plus a region,
                // not zh-CN. Together with position 14 it is the only entry that carries a region.
                activity.setLanguage("zh-rCN");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "CHINESE-SIMPLIFIED");
                break;
            }

            case 14: {
                // Same language zh as position 13, with region TW; the two Chinese entries differ
                // only in the region after -r.
                activity.setLanguage("zh-rTW");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "CHINESE-TRADITIONAL");
                break;
            }

            case 15: {
                activity.setLanguage("hr");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "CROATIAN");
                break;
            }

            case 16: {
                activity.setLanguage("cs");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "CZECH");
                break;
            }

            case 17: {
                activity.setLanguage("da");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "DANISH");
                break;
            }

            case 18: {
                activity.setLanguage("nl");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "DUTCH");
                break;
            }

            case 19: {
                // English does not sit at the start of the list. It takes its alphabetical slot,
                // position 19, between DUTCH and ESPERANTO.
                activity.setLanguage("en");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ENGLISH");
                break;
            }

            case 20: {
                activity.setLanguage("eo");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ESPERANTO");
                break;
            }

            case 21: {
                activity.setLanguage("et");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ESTONIAN");
                break;
            }

            case 22: {
                // fil is a three-letter ISO 639-2 code; Filipino has no two-letter code, so this
                // tag is longer than most here.
                activity.setLanguage("fil");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "FILIPINO");
                break;
            }

            case 23: {
                activity.setLanguage("fi");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "FINNISH");
                break;
            }

            case 24: {
                activity.setLanguage("fr");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "FRENCH");
                break;
            }

            case 25: {
                activity.setLanguage("gl");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "GALICIAN");
                break;
            }

            case 26: {
                activity.setLanguage("ka");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "GEORGIAN");
                break;
            }

            case 27: {
                activity.setLanguage("de");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "GERMAN");
                break;
            }

            case 28: {
                activity.setLanguage("el");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "GREEK");
                break;
            }

            case 29: {
                activity.setLanguage("gu");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "GUJARATI");
                break;
            }

            case 30: {
                activity.setLanguage("ht");
                MainActivity.restartSplashActivity(activity, activity);
                // The display name uses a hyphen instead of a space, as the two Chinese names do.
                MainActivity.postDelayedLanguage(activity, activity, "HAITIAN-CREOLE");
                break;
            }

            case 31: {
                activity.setLanguage("ha");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "HAUSA");
                break;
            }

            case 32: {
                // haw is three letters long because Hawaiian has no two-letter ISO 639-1 code.
                activity.setLanguage("haw");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "HAWAIIAN");
                break;
            }

            case 33: {
                // iw is the older ISO 639 code for Hebrew, which was replaced by he; the older
                // form is the one used here.
                activity.setLanguage("iw");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "HEBREW");
                break;
            }

            case 34: {
                activity.setLanguage("hi");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "HINDI");
                break;
            }

            case 35: {
                activity.setLanguage("hu");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "HUNGARIAN");
                break;
            }

            case 36: {
                activity.setLanguage("is");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ICELANDIC");
                break;
            }

            case 37: {
                activity.setLanguage("ig");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "IGBO");
                break;
            }

            case 38: {
                // in is the older code for Indonesian, which is now id. The list makes the same
                // older-code choice as iw at position 33 and ji at position 86.
                activity.setLanguage("in");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "INDONESIAN");
                break;
            }

            case 39: {
                activity.setLanguage("ga");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "IRISH");
                break;
            }

            case 40: {
                activity.setLanguage("it");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ITALIAN");
                break;
            }

            case 41: {
                activity.setLanguage("ja");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "JAPANESE");
                break;
            }

            case 42: {
                activity.setLanguage("jv");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "JAVANESE");
                break;
            }

            case 43: {
                activity.setLanguage("kn");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KANNADA");
                break;
            }

            case 44: {
                activity.setLanguage("kk");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KAZAKH");
                break;
            }

            case 45: {
                activity.setLanguage("km");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KHMER");
                break;
            }

            case 46: {
                activity.setLanguage("ko");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KOREAN");
                break;
            }

            case 47: {
                activity.setLanguage("ku");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KURDISH");
                break;
            }

            case 48: {
                activity.setLanguage("ky");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "KYRGYZ");
                break;
            }

            case 49: {
                // Like most entries, la is a two-letter ISO 639-1 code. Only fil and haw use three
                // letters, and only the Chinese pair adds a region.
                activity.setLanguage("la");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "LATIN");
                break;
            }

            case 50: {
                activity.setLanguage("lv");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "LATVIAN");
                break;
            }

            case 51: {
                activity.setLanguage("lt");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "LITHUANIAN");
                break;
            }

            case 52: {
                activity.setLanguage("mk");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MACEDONIAN");
                break;
            }

            case 53: {
                activity.setLanguage("ms");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MALAY");
                break;
            }

            case 54: {
                activity.setLanguage("ml");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MALAYALAM");
                break;
            }

            case 55: {
                activity.setLanguage("mt");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MALTESE");
                break;
            }

            case 56: {
                activity.setLanguage("mr");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MARATHI");
                break;
            }

            case 57: {
                activity.setLanguage("mn");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "MONGOLIAN");
                break;
            }

            case 58: {
                activity.setLanguage("ne");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "NEPALI");
                break;
            }

            case 59: {
                // no is the code for Norwegian as a whole, not the narrower nb or nn.
                activity.setLanguage("no");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "NORWEGIAN");
                break;
            }

            case 60: {
                activity.setLanguage("or");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ORIYA");
                break;
            }

            case 61: {
                activity.setLanguage("fa");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "PERSIAN");
                break;
            }

            case 62: {
                activity.setLanguage("pl");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "POLISH");
                break;
            }

            case 63: {
                activity.setLanguage("pt");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "PORTUGUESE");
                break;
            }

            case 64: {
                activity.setLanguage("pa");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "PUNJABI");
                break;
            }

            case 65: {
                activity.setLanguage("ro");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ROMANIAN");
                break;
            }

            case 66: {
                activity.setLanguage("ru");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "RUSSIAN");
                break;
            }

            case 67: {
                activity.setLanguage("sr");
                // sr carries no script or region, so no choice between Cyrillic and Latin Serbian
                // is made here.
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SERBIAN");
                break;
            }

            case 68: {
                activity.setLanguage("sd");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SINDHI");
                break;
            }

            case 69: {
                activity.setLanguage("si");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SINHALA");
                break;
            }

            case 70: {
                activity.setLanguage("sk");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SLOVAK");
                break;
            }

            case 71: {
                activity.setLanguage("sl");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SLOVENIAN");
                break;
            }

            case 72: {
                activity.setLanguage("so");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SOMALI");
                break;
            }

            case 73: {
                activity.setLanguage("es");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SPANISH");
                break;
            }

            case 74: {
                activity.setLanguage("sw");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SWAHILI");
                break;
            }

            case 75: {
                activity.setLanguage("sv");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "SWEDISH");
                break;
            }

            case 76: {
                activity.setLanguage("ta");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "TAMIL");
                break;
            }

            case 77: {
                activity.setLanguage("te");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "TELUGU");
                break;
            }

            case 78: {
                activity.setLanguage("th");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "THAI");
                break;
            }

            case 79: {
                activity.setLanguage("tr");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "TURKISH");
                break;
            }

            case 80: {
                activity.setLanguage("tk");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "TURKMEN");
                break;
            }

            case 81: {
                activity.setLanguage("uk");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "UKRAINIAN");
                break;
            }

            case 82: {
                activity.setLanguage("ur");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "URDU");
                break;
            }

            case 83: {
                activity.setLanguage("uz");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "UZBEK");
                break;
            }

            case 84: {
                activity.setLanguage("vi");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "VIETNAMESE");
                break;
            }

            case 85: {
                // cy is Welsh's code even though the English name starts with W; the position
                // follows the name, not the tag.
                activity.setLanguage("cy");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "WELSH");
                break;
            }

            case 86: {
                // ji is the older ISO 639 code for Yiddish, which was replaced by yi; as with iw
                // and in, the older form is used.
                activity.setLanguage("ji");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "YIDDISH");
                break;
            }

            case 87: {
                activity.setLanguage("yo");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "YORUBA");
                break;
            }

            // Position 88 is the last handled one. An adapter with entries beyond index 88 reaches
            // no case for them, and selecting one only closes the drawers.
            case 88: {
                activity.setLanguage("zu");
                MainActivity.restartSplashActivity(activity, activity);
                MainActivity.postDelayedLanguage(activity, activity, "ZULU");
                break;
            }
        }

        // This runs after the switch for every position, handled or not, including 0. The drawers
        // therefore close even when no language changed, and they close only after the restart and
        // delayed calls have been issued.
        activity.drawerLayout.closeDrawers();
    }

    /**
     * This is called when the selection goes away, for example when the adapter empties. The
     * current language stays as it is, and the drawers are not closed on this path.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
