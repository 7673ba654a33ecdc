/*
 * Exercises MainActivity's shell under Robolectric: the toolbar options menu, drawer items, back
 * handling, language spinner, theme picker, rating and rewarded-ad prompts, and install-state
 * updates. Tests steer behaviour by writing SharedPreferences before start() builds a fresh
 * activity. They then read the outcome through helpers: dialog() and shownWith() for the latest
 * dialog, next() for the next started intent, and ShadowToast for toasts. The default night mode
 * and default Locale are process-wide statics, so resetStatics puts them back after each test.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * One day in milliseconds, used to backdate first-launch times in the prompt tests.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);
    final Application app = RuntimeEnvironment.getApplication();

    String s(int id) {
        return app.getString(id);
    }
    /**
     * Captured when the test instance is created, before the test body runs, so resetStatics can
     * restore it.
     */
    final Locale startLocale = Locale.getDefault();

    @After
    public void resetStatics() {
        // Night mode and the default Locale outlive a single activity and would otherwise carry
        // into later tests in the same process.
        AppCompatDelegate.setDefaultNightMode(-100);
        Locale.setDefault(startLocale);
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void unlock() {
        // Must run before start(), because the unlock test expects the Pro title and the hidden
        // banner from the first build.
        prefs("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY").edit()
                .putBoolean(s(R.string.minitools_pref_permanent_remove_ads_key), true).commit();
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so launch-time
        // prompts and launch counters have already run when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Menu menu(MainActivity main) {
        // A PopupMenu anchored on the toolbar supplies an empty Menu for onCreateOptionsMenu to
        // fill, so items can be checked for visibility and passed to onOptionsItemSelected.
        Menu menu = new PopupMenu(main, main.toolbar).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    static Dialog dialog() {
        // Idles the main looper first so that a dialog whose show() was posted gets created; the
        // result is null when no dialog has been shown.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static String next(MainActivity main) {
        // Takes, and so removes, the oldest intent the activity started, and returns null when
        // there is none.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) return null;
        // Explicit intents give their class name; other intents give their action and data, so a
        // chooser with no data gives "android.intent.action.CHOOSER null", which the drawer test
        // expects.
        return next.getComponent() != null ? next.getComponent().getClassName()
                : next.getAction() + " " + next.getDataString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View root, CharSequence text) {
        // Compares the whole text; a matching view counts only if it is shown, so a hidden match
        // yields null here and the caller goes on with its siblings.
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root.isShown() ? root : null;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(View root, CharSequence text) {
        return withText(root, text) != null;
    }

    @Test
    public void liteMenuOffersProVersionAndRateDialog() {
        MainActivity main = start();
        // No unlock preference is written in this test, so the title is expected to read Lite.
        assertEquals("MiniTools Lite", main.toolbar.getTitle().toString());
        Menu menu = menu(main);
        // In Lite, remove_ads is visible and action_share1 is hidden; the unlock test expects the
        // reverse.
        assertTrue(menu.findItem(R.id.remove_ads).isVisible());
        assertFalse(menu.findItem(R.id.action_share1).isVisible());

        main.onOptionsItemSelected(menu.findItem(R.id.rate_app));
        Dialog rate = dialog();
        assertTrue(shows(rate.getWindow().getDecorView(), s(R.string.rate_app_message)));
        // four stars or fewer ask for feedback
        find(rate.getWindow().getDecorView(), RatingBar.class).setRating(2);
        // Setting two stars alone, with no button press, toasts, starts ContactusActivity and
        // dismisses the dialog.
        assertEquals(s(R.string.rating_dialog_star2), ShadowToast.getTextOfLatestToast());
        assertEquals(ContactusActivity.class.getName(), next(main));
        assertFalse(rate.isShowing());

        main.onOptionsItemSelected(menu.findItem(R.id.rate_app));
        find(dialog().getWindow().getDecorView(), RatingBar.class).setRating(5);
        // Five stars opens the store listing for this package through ACTION_VIEW and finishes the
        // activity.
        assertEquals("android.intent.action.VIEW market://details?id=" + main.getPackageName(), next(main));
        assertTrue(main.isFinishing());

        // A fresh activity is needed because the previous one is finishing; remove_ads starts
        // ProVsLite and finishes this one.
        main = start();
        main.onOptionsItemSelected(menu(main).findItem(R.id.remove_ads));
        assertEquals(ProVsLite.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void lockedThemesOfferFullVersionAndDefaultThemeRestarts() {
        MainActivity main = start();
        main.onOptionsItemSelected(menu(main).findItem(R.id.theme_change));
        Dialog themes = dialog();
        // Without the unlock, theme_seven closes the picker and opens a second dialog with the
        // not-available message, which starts nothing until its positive button is pressed.
        themes.findViewById(R.id.theme_seven).performClick();
        assertFalse(themes.isShowing());
        Dialog locked = dialog();
        assertEquals(s(R.string.requested_feature_not_available), message(locked));
        assertNull(next(main));
        click(locked, DialogInterface.BUTTON_POSITIVE);
        assertEquals(SetupBillingProcess.class.getName(), next(main));
        assertTrue(main.isFinishing());
        // The theme preference is read under the decimal string of the resource id, not the
        // resource's text, and must still be false after the locked choice.
        assertFalse(new app.listeners.ThemePreferences(app).preferences.getBoolean(
                String.valueOf(R.string.minitools_theme_seven_preference_key), false));

        main = start();
        main.onOptionsItemSelected(menu(main).findItem(R.id.theme_change));
        dialog().findViewById(R.id.theme_default).performClick();
        assertEquals(SplashActivity.class.getName(), next(main));
    }

    @Test
    public void unlockHidesProEntriesAndLetsAThemeBeChosen() {
        unlock();
        MainActivity main = start();
        // With the unlock written first, the title, banner, drawer pro item and menu all show the
        // Pro state at creation.
        assertEquals("MiniTools Pro", main.toolbar.getTitle().toString());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertFalse(main.navigationView.getMenu().findItem(R.id.nav_proversion).isVisible());
        Menu menu = menu(main);
        assertFalse(menu.findItem(R.id.remove_ads).isVisible());
        assertTrue(menu.findItem(R.id.action_share1).isVisible());

        main.onOptionsItemSelected(menu.findItem(R.id.action_share1));
        // Share starts a chooser whose wrapped EXTRA_INTENT text must end with ?id= followed by
        // this package name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));

        main.onOptionsItemSelected(menu.findItem(R.id.theme_change));
        dialog().findViewById(R.id.theme_three).performClick();
        // An unlocked theme choice restarts through SplashActivity; a new activity then resolves
        // dark_color to theme3_dark, which shows the choice is stored and applied at creation.
        assertEquals(SplashActivity.class.getName(), next(main));
        TypedValue value = new TypedValue();
        main = start();
        main.getTheme().resolveAttribute(R.attr.dark_color, value, true);
        assertEquals(R.color.theme3_dark, value.resourceId);

        // backing out of the theme dialog keeps the chosen theme
        main.onOptionsItemSelected(menu(main).findItem(R.id.theme_change));
        dialog().onBackPressed();
        start().getTheme().resolveAttribute(R.attr.dark_color, value, true);
        assertEquals(R.color.theme3_dark, value.resourceId);
    }

    @Test
    public void ratePromptComesOnASecondLaunchADayLaterAndItsButtonsDecideItsReturn() {
        start();
        SharedPreferences rate = prefs("appRateDialog");
        // The first start records one launch in appRateDialog and shows no prompt.
        assertEquals(1, rate.getLong("appLaunchCount", 0));
        assertNull(shownWith(R.id.button_rateapp));
        start();
        assertNull("not before a day has passed", shownWith(R.id.button_rateapp));
        // a day after the first launch
        rate.edit().putLong("appLaunchCount", 1)
                .putLong("appDateFirstLaunch", System.currentTimeMillis() - DAY).commit();

        // With a count of 1 stored and the first launch a full day back, this start is expected to
        // show the prompt.
        MainActivity main = start();
        Dialog prompt = shownWith(R.id.button_rateapp);
        assertNotNull(prompt);
        // Not now closes the prompt and zeroes both the launch count and the first-launch time, so
        // the wait starts over.
        prompt.findViewById(R.id.button_notnow).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(0, rate.getLong("appLaunchCount", -1));
        assertEquals(0, rate.getLong("appDateFirstLaunch", -1));

        // A count of 5 and a first-launch time of 1 ms after the epoch put both limits far behind,
        // so the prompt shows.
        rate.edit().putLong("appLaunchCount", 5).putLong("appDateFirstLaunch", 1).commit();
        main = start();
        // Rate app opens the store listing and sets neverShowDialog, after which a further start
        // shows no prompt.
        shownWith(R.id.button_rateapp).findViewById(R.id.button_rateapp).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=" + main.getPackageName(), next(main));
        assertTrue(rate.getBoolean("neverShowDialog", false));
        start();
        assertNull(shownWith(R.id.button_rateapp));

        // Clearing neverShowDialog brings the prompt back so the don't-like button can be tested;
        // it toasts, starts ContactusActivity and sets the flag again.
        rate.edit().putBoolean("neverShowDialog", false).commit();
        main = start();
        shownWith(R.id.button_rateapp).findViewById(R.id.button_dontlike).performClick();
        assertEquals(s(R.string.sorry_for_diappointing_you), ShadowToast.getTextOfLatestToast());
        assertEquals(ContactusActivity.class.getName(), next(main));
        assertTrue(rate.getBoolean("neverShowDialog", false));
    }

    /** The shown dialog holding the view id, or null; forgets it afterwards. */
    static Dialog shownWith(int id) {
        Dialog latest = dialog();
        ShadowDialog.reset();
        // Requiring the view id tells this prompt apart from any other latest dialog; the reset
        // means a later call cannot return this same dialog again.
        return latest != null && latest.isShowing() && latest.findViewById(id) != null ? latest : null;
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsElseItWarnsAgain() {
        MainActivity main = start();
        // While the drawer is open, back only closes it and shows no toast.
        main.drawerLayout.openDrawer(Gravity.START);
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());

        main.onBackPressed();
        assertEquals(s(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 2001 ms is just past the two-second window, so the next back warns again instead of
        // exiting, which makes two toasts.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A second back inside the window starts a CATEGORY_HOME intent and finishes the activity.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitPreferenceMakesBackOpenTheRateDialog() {
        // When pref_exit is true in the default preferences, back shows the rate dialog instead of
        // the two-press exit, and only its positive button finishes the activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(s(R.string.pref_exit), true).commit();
        MainActivity main = start();
        main.onBackPressed();
        Dialog rate = dialog();
        assertEquals(s(R.string.rate_app_message), message(rate));
        assertFalse(main.isFinishing());
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rewardedAdPromptOnTheFourthLaunchAfterTwoDays() {
        SharedPreferences mt = prefs("mt_rewardedAdDialog");
        // With no first-launch time stored, this start records one and shows no prompt even at a
        // count of 3.
        mt.edit().putLong("mt_rewardedAd_appLaunchCount", 3).commit();
        start();
        assertNull("first launch time only now recorded", shownWith(R.id.unlock_adfree_button));
        // A count of 3 with the first launch two days back makes this start show the unlock
        // prompt.
        mt.edit().putLong("mt_rewardedAd_appLaunchCount", 3)
                .putLong("mt_rewardedAd_appDateFirstLaunch", System.currentTimeMillis() - 2 * DAY).commit();

        start();
        Dialog prompt = shownWith(R.id.unlock_adfree_button);
        prompt.findViewById(R.id.i_got_it_button).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(0, mt.getLong("mt_rewardedAd_appLaunchCount", -1));

        // A count of 9 and a first launch at 1 ms put both limits behind; the unlock button then
        // starts ProVsLite, finishes the activity and sets mt_rewardedAd_neverShowTextDialog.
        mt.edit().putLong("mt_rewardedAd_appLaunchCount", 9).putLong("mt_rewardedAd_appDateFirstLaunch", 1).commit();
        MainActivity main = start();
        shownWith(R.id.unlock_adfree_button).findViewById(R.id.unlock_adfree_button).performClick();
        assertEquals(ProVsLite.class.getName(), next(main));
        assertTrue(main.isFinishing());
        assertTrue(mt.getBoolean("mt_rewardedAd_neverShowTextDialog", false));

        // earned reward points hide the banner and the prompt
        mt.edit().putBoolean("mt_rewardedAd_neverShowTextDialog", false).commit();
        // Ten points stored in the OPTED_REWARD_POINTS file are expected to suppress the prompt,
        // even with the flag cleared, and to hide adView.
        prefs(s(R.string.OPTED_REWARD_POINTS)).edit()
                .putInt(s(R.string.OPTED_REWARD_POINTS_KEY), 10).commit();
        main = start();
        assertNull(shownWith(R.id.unlock_adfree_button));
        assertEquals(View.GONE, main.adView.getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity first = start();
        // the first tap on the menu button opens the drawer, and it stays open once laid out
        find(first.toolbar, ImageButton.class).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.drawerLayout.isDrawerOpen(Gravity.START));
        // Each row pairs a drawer item with the value next() should return; nav_share's chooser
        // has no component, so its value takes the action-plus-null form.
        Object[][] items = {
                {R.id.nav_settings, SettingsPrefActivity.class.getName()},
                {R.id.nav_contactus, ContactusActivity.class.getName()},
                {R.id.nav_pro_vs_lite, ProVsLite.class.getName()},
                {R.id.nav_proversion, SetupBillingProcess.class.getName()},
                {R.id.nav_share, Intent.ACTION_CHOOSER + " null"},
        };
        for (Object[] item : items) {
            // Each item gets a fresh activity with the drawer opened in code, and the drawer must
            // be closed after the click.
            MainActivity main = start();
            main.drawerLayout.openDrawer(Gravity.START);
            clickDrawer(main, (Integer) item[0]);
            assertEquals(item[1], next(main));
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        }
        MainActivity main = start();
        clickDrawer(main, R.id.nav_rateapp);
        assertEquals(s(R.string.rate_app_message), message(dialog()));
        // After the rate item shows its dialog, nav_home sets the title to navItemTitles[0] and
        // checks the home item.
        clickDrawer(main, R.id.nav_home);
        assertEquals(main.navItemTitles[0], main.toolbar.getTitle().toString());
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_home).isChecked());
    }

    static void clickDrawer(MainActivity main, int id) {
        // Finds the item's index in rowItems and clicks the row view at the same index in rows, so
        // the two lists must line up; an item that is not found gives index -1, and get then
        // throws.
        int row = main.navigationView.v.rowItems.indexOf(main.navigationView.getMenu().findItem(id));
        main.navigationView.v.rows.get(row).performClick();
    }

    @Test
    public void everySpinnerLanguageIsSavedAndAnnouncedUnderItsShownName() {
        MainActivity main = start();
        Spinner spinner = (Spinner) main.navigationView.getMenu().findItem(R.id.nav_spinner).getActionView();
        SharedPreferences lang = prefs(s(R.string.minitools_language_preference_key));
        String key = s(R.string.minitools_locale_language_selection);
        // Position 0 is skipped here; the next test shows that selecting it starts nothing.
        for (int position = 1; position < spinner.getCount(); position++) {
            // Clearing the language file first lets the later non-null check prove that this
            // selection wrote the key.
            lang.edit().clear().commit();
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String shown = spinner.getItemAtPosition(position).toString();
            String announced = ShadowToast.getTextOfLatestToast();
            // Compares first words: the shown name is cut at a space, underscore or newline, and
            // the toast at a space or hyphen, so an entry shown as "Name_x" must give a toast
            // starting "Name " or "Name-".
            assertEquals(shown, shown.split("[ _\n]")[0], announced.split("[ -]")[0]);
            assertNotNull(shown, lang.getString(key, null));
            assertEquals(SplashActivity.class.getName(), next(main));
        }
    }

    @Test
    public void chosenLanguageIsAppliedWhenTheAppComesBackThroughSplash() {
        MainActivity main = start();
        Spinner spinner = (Spinner) main.navigationView.getMenu().findItem(R.id.nav_spinner).getActionView();
        spinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertNull(next(main));

        // Entry 24 is expected to produce the language code fr once the splash runs, and to
        // restart through SplashActivity.
        spinner.setSelection(24);
        ShadowLooper.idleMainLooper();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // the restarted app starts from the device language
        app.getResources().getConfiguration().setLocale(Locale.ENGLISH);

        // The splash must turn the English configuration into fr and, after a second, go on to
        // MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().locale.getLanguage());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noUpdateShowsNothingADownloadedOneOffersARestartAFailedOneIsReported() {
        MainActivity main = start();
        String downloaded = s(R.string.app_update_downloaded);
        // Before any install state arrives, the downloaded message is not on screen and nothing
        // has been started.
        assertFalse(shows(main.getWindow().getDecorView(), downloaded));
        assertNull(next(main));

        // Passing a DOWNLOADED state straight to the listener and then idling puts the downloaded
        // message and its restart action on screen.
        main.installStateListener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main.getWindow().getDecorView(), downloaded));
        // no Play Store here: the restart asks the update service, which reports it unavailable
        withText(main.getWindow().getDecorView(), s(R.string.restart)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(next(main));
        assertFalse(main.isFinishing());

        // Request code 11 returning RESULT_CANCELED is expected to toast app_download_failed.
        main.onActivityResult(11, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(s(R.string.app_download_failed), ShadowToast.getTextOfLatestToast());
    }

    static String message(Dialog dialog) {
        // Returns the alert's message as a String; the dialog must be an AppCompat AlertDialog or
        // the cast throws.
        return ((androidx.appcompat.app.AlertDialog) dialog).alertController.f.toString();
    }

    static void click(Dialog dialog, int which) {
        ((android.app.AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
