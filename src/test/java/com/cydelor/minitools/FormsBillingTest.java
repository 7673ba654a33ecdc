package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.cydelor.minitools.Billing.BillingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormsBillingTest {
    final Application app = RuntimeEnvironment.getApplication();

    String s(int id) {
        return app.getString(id);
    }

    @Before
    public void offline() {
        // the forms send mail over SMTP when a network is up: no test may get that far
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    String unlockKey() {
        return s(R.string.minitools_pref_permanent_remove_ads_key);
    }

    SharedPreferences unlockPrefs() {
        return app.getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", Context.MODE_PRIVATE);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactFormNamesTheFirstBadFieldAndSendsNothingOffline() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        assertEquals(s(R.string.name_cannot_empty), click(contact, R.id.buttonSend));
        type(contact, R.id.your_name, "Ann");
        type(contact, R.id.your_email, "ann@mail");
        assertEquals(s(R.string.email_cannot_empty), click(contact, R.id.buttonSend));
        type(contact, R.id.your_email, "ann@mail.example");
        type(contact, R.id.your_subject, "Hello");
        assertEquals(s(R.string.subject_cannot_empty), click(contact, R.id.buttonSend));
        type(contact, R.id.your_subject, "Question");
        type(contact, R.id.your_message, "Hi!");
        assertEquals(s(R.string.message_cannot_empty), click(contact, R.id.buttonSend));

        type(contact, R.id.your_message, "How do I use the ruler?");
        int toasts = ShadowToast.shownToastCount();
        click(contact, R.id.buttonSend);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull("no sending dialog", ShadowDialog.getLatestDialog());
        assertTrue(MainShellTest.shows(contact.coordinatorLayout, s(R.string.no_network_check_connection)));
    }

    @Test
    public void contactDraftIsSavedClearedRetrievedAndRestored() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        assertEquals(s(R.string.no_data_saved), click(contact, R.id.buttonSave));
        assertEquals(s(R.string.no_data_retrieve), click(contact, R.id.buttonRetrieve));
        assertEquals(s(R.string.no_data_to_clear), click(contact, R.id.buttonClear));

        type(contact, R.id.your_name, "Ann");
        type(contact, R.id.your_message, "Draft text");
        assertEquals(s(R.string.data_saved), click(contact, R.id.buttonSave));
        SharedPreferences saved = app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        assertEquals("Ann", saved.getString("nameKey", null));
        assertEquals("", saved.getString("emailKey", null));

        assertEquals(s(R.string.data_cleared), click(contact, R.id.buttonClear));
        assertEquals("", text(contact, R.id.your_name));
        assertEquals(s(R.string.data_retrieved), click(contact, R.id.buttonRetrieve));
        assertEquals("Draft text", text(contact, R.id.your_message));

        ContactusActivity again = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        assertEquals("Ann", text(again, R.id.your_name));
        assertEquals("Draft text", text(again, R.id.your_message));
    }

    @Test
    public void contactMenuSharesTheAppAndOpensBugReport() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        Menu menu = new PopupMenu(contact, contact.toolbar).getMenu();
        contact.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.remove_ads).isVisible());
        contact.onOptionsItemSelected(menu.findItem(R.id.action_share1));
        Intent send = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(s(R.string.share_app_main_text)));

        contact.onOptionsItemSelected(menu.findItem(R.id.bug_found));
        assertEquals(BugReportForm.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void bugReportTakesTheIssueAreaAndChecksItsFields() {
        BugReportForm form = Robolectric.buildActivity(BugReportForm.class).setup().get();
        assertEquals(s(R.string.name_cannot_empty), click(form, R.id.bug_sendbutton));
        type(form, R.id.bug_your_name, "Ann");
        type(form, R.id.bug_your_email, "ann at mail");
        assertEquals(s(R.string.email_cannot_empty), click(form, R.id.bug_sendbutton));
        type(form, R.id.bug_your_email, "ann@mail.example");
        assertEquals(s(R.string.message_cannot_empty), click(form, R.id.bug_sendbutton));

        form.findViewById(R.id.etv_button).performClick();
        Dialog areas = dialog();
        MainShellTest.find(areas.getWindow().getDecorView(), ListView.class).performItemClick(null, 3, 3);
        assertEquals("Navigation Drawer", text(form, R.id.bug_your_message));
        assertFalse(areas.isShowing());

        ShadowDialog.reset();
        int toasts = ShadowToast.shownToastCount();
        click(form, R.id.bug_sendbutton);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull("no sending dialog", ShadowDialog.getLatestDialog());
        assertTrue(MainShellTest.shows(form.coordinatorLayout, s(R.string.no_network_check_connection)));
    }

    @Test
    public void buyingProReachesBillingWhichAnswersUnpaid() {
        ProVsLite lite = Robolectric.buildActivity(ProVsLite.class).setup().get();
        assertEquals(View.VISIBLE, lite.bannerAdView.getVisibility());
        lite.watchAdButton.performClick();
        Dialog notReady = dialog();
        notReady.findViewById(R.id.button_okay).performClick();
        assertFalse(notReady.isShowing());

        lite.buyProButton.performClick();
        Intent buy = shadowOf(lite).getNextStartedActivity();
        assertEquals(SetupBillingProcess.class.getName(), buy.getComponent().getClassName());
        SetupBillingProcess billing = Robolectric.buildActivity(SetupBillingProcess.class, buy).setup().get();
        assertEquals(s(R.string.connection_to_billing_failed), billing.statusText.getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(billing.isFinishing());
        assertFalse(unlockPrefs().getBoolean(unlockKey(), false));

        unlockPrefs().edit().putBoolean(unlockKey(), true).commit();
        lite = Robolectric.buildActivity(ProVsLite.class).setup().get();
        assertEquals(View.GONE, lite.buyProButton.getVisibility());
        assertEquals(s(R.string.you_are_already_a_premium_member), lite.rewardPointsText.getText().toString());
    }

    @Test
    public void billingScreenShowsNoPlanHeld() {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertEquals(View.GONE, billing.statusLifetimeActive.getVisibility());
        assertEquals(View.GONE, billing.status1YearActive.getVisibility());
        assertEquals(View.VISIBLE, billing.restoreLifetimeLink.getVisibility());
        assertEquals("-", billing.priceLifetime.getText().toString());
        billing.planLifetimeCard.performClick();
        assertEquals(s(R.string.no_network_check_connection), ShadowToast.getTextOfLatestToast());
    }

    static void clickPreference(SettingsPrefActivity settings, String key) {
        ListAdapter adapter = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                settings.getListView().performItemClick(null, i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void liteSettingsKeepLocalRemindersOnAndOfferTheFullVersion() {
        SettingsPrefActivity settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        String key = s(R.string.local_notifications_pref_key);
        clickPreference(settings, key);
        assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
        AlertDialog locked = (AlertDialog) dialog();
        locked.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(locked.isShowing());

        clickPreference(settings, key);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SetupBillingProcess.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        unlockPrefs().edit().putBoolean(unlockKey(), true).commit();
        settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        assertFalse(((CheckBoxPreference) settings.findPreference(key)).isChecked());
    }

    @Test
    public void settingsWarnAboutPushOffAndOpenLinksAndShowTheVersion() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(s(R.string.push_notifications), false).commit();
        SettingsPrefActivity settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        clickPreference(settings, s(R.string.push_notifications));
        assertEquals(s(R.string.missing_important_notifications), ShadowToast.getTextOfLatestToast());

        clickPreference(settings, "privacy_policy");
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().contains("privacy-policy"));
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("v" + version, settings.findPreference("version").getSummary().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndSaysSo() throws Exception {
        File junk = new File(app.getCacheDir(), "old/thumbnail.png");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[2048]);
        SettingsPrefActivity settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        clickPreference(settings, "clear_cache");
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(junk.exists());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertFalse(progress.isShowing());
        assertEquals(s(R.string.cache_files_are_cleared), ShadowToast.getTextOfLatestToast());
    }
}
