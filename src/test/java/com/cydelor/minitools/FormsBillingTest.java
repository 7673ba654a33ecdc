/*
 * Robolectric tests of the contact and bug report forms, the pro and billing screens, and the
 * settings screen. A @Before clears the active network, so sends stop at the field checks or at a
 * no-network snackbar. Three tests call mailServer instead, which starts a local SMTPS server,
 * makes the JVM trust it, points the app at it through system properties, marks the network up and
 * runs AsyncTasks inline. The @After then stops the server, restores the earlier default
 * SSLContext and clears the properties. The helpers type, text, click and dialog drive views and
 * idle the main looper, so posted toasts and dialogs exist before they are checked.
 */
package com.cydelor.minitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.cydelor.minitools.Billing.BillingActivity;
import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormsBillingTest {
    /**
     * Robolectric's application for the running test; strings, system services and preference
     * files all come from it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves a string resource, so expectations follow the app's own texts instead of copies of
     * them.
     */
    String s(int id) {
        return app.getString(id);
    }

    @Before
    public void offline() {
        // the forms send mail over SMTP when a network is up: no test may get that far
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The unlock flag's key is itself a string resource. Together with the file name in
     * unlockPrefs, it addresses the flag that ProVsLite and SettingsPrefActivity react to in the
     * tests below.
     */
    String unlockKey() {
        return s(R.string.minitools_pref_permanent_remove_ads_key);
    }

    /**
     * Tests write this file with commit(), which is synchronous, so a screen built right
     * afterwards already sees the flag.
     */
    SharedPreferences unlockPrefs() {
        return app.getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", Context.MODE_PRIVATE);
    }

    /**
     * setText fills the field directly, with no key events or focus changes.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs work the click posted, so any toast it shows is already
     * recorded. If the click showed none, the result is an earlier toast's text or null, which is
     * why some tests compare toast counts instead.
     */
    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Idles first so a dialog shown from posted work is counted; it returns the latest dialog of
     * the test, which may be an older one still tracked.
     */
    static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactFormNamesTheFirstBadFieldAndSendsNothingOffline() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        // Checks run in the order name, email, subject, message, and only the first failing field
        // is named in a toast.
        assertEquals(s(R.string.name_cannot_empty), click(contact, R.id.buttonSend));
        type(contact, R.id.your_name, "Ann");
        type(contact, R.id.your_email, "ann@mail");
        assertEquals(s(R.string.email_cannot_empty), click(contact, R.id.buttonSend));
        // The first email is rejected and this one, ending in a space, passes, so a trailing space
        // does not fail the email check.
        type(contact, R.id.your_email, "ann@mail.example ");
        type(contact, R.id.your_subject, "Hello");
        assertEquals(s(R.string.subject_cannot_empty), click(contact, R.id.buttonSend));
        type(contact, R.id.your_subject, "Question");
        type(contact, R.id.your_message, "Hi!");
        assertEquals(s(R.string.message_cannot_empty), click(contact, R.id.buttonSend));

        type(contact, R.id.your_message, "How do I use the ruler?");
        // With every field valid and no network, the click adds no toast and opens no sending
        // dialog; the no-network text appears in a snackbar on the form's coordinator layout.
        int toasts = ShadowToast.shownToastCount();
        click(contact, R.id.buttonSend);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull("no sending dialog", ShadowDialog.getLatestDialog());
        assertTrue(MainShellTest.shows(contact.coordinatorLayout, s(R.string.no_network_check_connection)));
    }

    @Test
    public void contactDraftIsSavedClearedRetrievedAndRestored() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        // On an empty form, save and clear both refuse, each with its own toast.
        assertEquals(s(R.string.no_data_saved), click(contact, R.id.buttonSave));
        assertEquals(s(R.string.no_data_to_clear), click(contact, R.id.buttonClear));

        type(contact, R.id.your_name, "Ann");
        type(contact, R.id.your_message, "Draft text");
        // Retrieving before anything is saved says so and leaves the typed draft untouched.
        assertEquals(s(R.string.no_data_retrieve), click(contact, R.id.buttonRetrieve));
        assertEquals("Draft text", text(contact, R.id.your_message));
        assertEquals(s(R.string.data_saved), click(contact, R.id.buttonSave));
        // The draft lands in the file "mypreferences" under one key per field; an empty field is
        // saved as an empty string rather than left out.
        SharedPreferences saved = app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        assertEquals("Ann", saved.getString("nameKey", null));
        assertEquals("", saved.getString("emailKey", null));

        // Clear empties the fields but not the saved file, so retrieve brings the draft back.
        assertEquals(s(R.string.data_cleared), click(contact, R.id.buttonClear));
        assertEquals("", text(contact, R.id.your_name));
        assertEquals(s(R.string.data_retrieved), click(contact, R.id.buttonRetrieve));
        assertEquals("Draft text", text(contact, R.id.your_message));

        // A fresh activity fills its fields from the saved draft when it starts.
        ContactusActivity again = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        assertEquals("Ann", text(again, R.id.your_name));
        assertEquals("Draft text", text(again, R.id.your_message));
    }

    @Test
    public void contactMenuSharesTheAppAndOpensBugReport() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        // The options menu is inflated into a PopupMenu's Menu, so the activity's menu callbacks
        // can be called without an action bar.
        Menu menu = new PopupMenu(contact, contact.toolbar).getMenu();
        contact.onCreateOptionsMenu(menu);
        // remove_ads stays visible while the unlock flag is unset.
        assertTrue(menu.findItem(R.id.remove_ads).isVisible());
        contact.onOptionsItemSelected(menu.findItem(R.id.action_share1));
        // Share starts a chooser; the send intent sits in its EXTRA_INTENT, and its text begins
        // with the share_app_main_text string.
        Intent send = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(s(R.string.share_app_main_text)));

        contact.onOptionsItemSelected(menu.findItem(R.id.bug_found));
        assertEquals(BugReportForm.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        // Opening the bug report also finishes the contact screen.
        assertTrue(contact.isFinishing());
    }

    @Test
    public void bugReportTakesTheIssueAreaAndChecksItsFields() {
        BugReportForm form = Robolectric.buildActivity(BugReportForm.class).setup().get();
        // This form checks name, email and message only; there is no subject step.
        assertEquals(s(R.string.name_cannot_empty), click(form, R.id.bug_sendbutton));
        type(form, R.id.bug_your_name, "Ann");
        type(form, R.id.bug_your_email, "ann at mail");
        assertEquals(s(R.string.email_cannot_empty), click(form, R.id.bug_sendbutton));
        type(form, R.id.bug_your_email, "ann@mail.example ");
        assertEquals(s(R.string.message_cannot_empty), click(form, R.id.bug_sendbutton));

        // The area picker is a list dialog: picking position 3 writes "Navigation Drawer" into the
        // message field and closes the dialog.
        form.findViewById(R.id.etv_button).performClick();
        Dialog areas = dialog();
        MainShellTest.find(areas.getWindow().getDecorView(), ListView.class).performItemClick(null, 3, 3);
        assertEquals("Navigation Drawer", text(form, R.id.bug_your_message));
        assertFalse(areas.isShowing());

        // reset forgets the closed picker, so a non-null latest dialog after the send could only
        // be one the send opened.
        ShadowDialog.reset();
        int toasts = ShadowToast.shownToastCount();
        click(form, R.id.bug_sendbutton);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull("no sending dialog", ShadowDialog.getLatestDialog());
        assertTrue(MainShellTest.shows(form.coordinatorLayout, s(R.string.no_network_check_connection)));
    }

    /**
     * Only mailServer sets this. JUnit builds a new instance per test, so it stays null in tests
     * that never start a server, which stopMailServer checks.
     */
    GreenMail mail;
    /**
     * The JVM's default SSLContext from before mailServer replaced it; stopMailServer puts it
     * back.
     */
    SSLContext trusted;

    /** A mail server on this machine (SMTP over SSL, its certificate trusted here); the app's mail
     *  setting points at it, or at a port where nothing listens. Sending runs at once, network up.
     *  Its SSL server needs the JDK's TLS: its tests run with Conscrypt off. */
    void mailServer(boolean listening) throws Exception {
        // dynamicPort lets the server take a free port instead of the standard SMTPS one.
        mail = new GreenMail(ServerSetup.SMTPS.dynamicPort());
        // This account's login and password are the ones handed to the app in the properties
        // below.
        mail.setUser("app@localhost", "app", "secret");
        mail.start();
        // A trust manager built from the key store of GreenMail's dummy socket factory accepts the
        // server's certificate. The context made from it becomes the JVM default.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(((DummySSLServerSocketFactory) DummySSLServerSocketFactory.getDefault()).getKeyStore());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        trusted = SSLContext.getDefault();
        SSLContext.setDefault(context);
        int port = mail.getSmtps().getPort();
        if (!listening) {
            // Binding port 0 gets a free port, and closing it at once leaves a port number with
            // nothing listening.
            try (ServerSocket closed = new ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        }
        System.setProperty("minitools.smtp.host", mail.getSmtps().getServerSetup().getBindAddress());
        System.setProperty("minitools.smtp.port", String.valueOf(port));
        System.setProperty("minitools.smtp.user", "app");
        System.setProperty("minitools.smtp.password", "secret");
        // A connected Wi-Fi network lets the forms pass their network check and try to send.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        // AsyncTasks run on the calling thread, so the send and its result are done by the time
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopMailServer() throws Exception {
        // Tests without a server have nothing to stop or restore.
        if (mail == null) return;
        mail.stop();
        // Restores the JVM default and removes the four smtp properties, so no later test sees
        // this server.
        SSLContext.setDefault(trusted);
        for (String key : new String[] {"host", "port", "user", "password"}) {
            System.clearProperty("minitools.smtp." + key);
        }
    }

    /** The one message the server took (a copy for its To and one for its Cc): its Reply-To,
     *  subject and some of its body's lines. */
    void assertReceived(String replyTo, String subject, String... bodyLines) throws Exception {
        MimeMessage[] copies = mail.getReceivedMessages();
        // GreenMail keeps one copy per recipient, so two copies with the same message id mean one
        // message sent to two recipients.
        assertEquals(2, copies.length);
        assertEquals(copies[0].getMessageID(), copies[1].getMessageID());
        assertEquals(replyTo, copies[0].getHeader("Reply-To", null));
        assertEquals(subject, copies[0].getSubject());
        // The body is split on CRLF, and each expected line must equal one whole line.
        List<String> body = Arrays.asList(GreenMailUtil.getBody(copies[0]).split("\r\n"));
        for (String line : bodyLines) {
            assertTrue(line, body.contains(line));
        }
    }

    static ContactusActivity filledContactFromTheDrawer() {
        // Reaches the contact form the way a user does, through MainActivity's drawer, and builds
        // it from the intent MainActivity started. All four fields are then filled with values
        // that pass the checks.
        MainActivity main = MainShellTest.start();
        main.drawerLayout.openDrawer(Gravity.START);
        MainShellTest.clickDrawer(main, R.id.nav_contactus);
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        type(contact, R.id.your_name, "Ann");
        type(contact, R.id.your_email, "ann@mail.example");
        type(contact, R.id.your_subject, "Question");
        type(contact, R.id.your_message, "How do I use the ruler?");
        return contact;
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void contactFormReachesTheMailServer() throws Exception {
        mailServer(true);
        ContactusActivity contact = filledContactFromTheDrawer();
        // A received mail brings the success toast and a dismissed sending dialog; Reply-To
        // carries the typed email and the subject is the typed one.
        assertEquals(s(R.string.message_sent_succefully), click(contact, R.id.buttonSend));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertReceived("ann@mail.example", "Question", "User Name: Ann", "User Message: How do I use the ruler?");
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void bugReportReachesTheMailServerUnderItsDefaultSubject() throws Exception {
        mailServer(true);
        ContactusActivity contact = filledContactFromTheDrawer();
        // the contact form's saved draft is no part of the bug report
        assertEquals(s(R.string.data_saved), click(contact, R.id.buttonSave));
        Menu menu = new PopupMenu(contact, contact.toolbar).getMenu();
        contact.onCreateOptionsMenu(menu);
        contact.onOptionsItemSelected(menu.findItem(R.id.bug_found));
        // The bug form is built from the intent the contact screen started.
        BugReportForm form = Robolectric.buildActivity(BugReportForm.class,
                shadowOf(contact).getNextStartedActivity()).setup().get();
        type(form, R.id.bug_your_name, "Bob");
        type(form, R.id.bug_your_email, "bob@mail.example");
        form.findViewById(R.id.etv_button).performClick();
        // List position 9 is the area reported as "SnackBar" in the mail body; the subject is the
        // form's fixed one, since nothing is typed for it.
        MainShellTest.find(dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 9, 9);
        assertEquals(s(R.string.received_successfully_thankyou), click(form, R.id.bug_sendbutton));
        assertReceived("bob@mail.example", "Bug found in App Store - MiNiTools", "User Name: Bob", "Bug found at: SnackBar");
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void withNoMailServerListeningNothingArrivesAndTheFormStays() throws Exception {
        mailServer(false);
        ContactusActivity contact = filledContactFromTheDrawer();
        // the failure is told, not a success
        assertNotEquals(s(R.string.message_sent_succefully), click(contact, R.id.buttonSend));
        // The sending dialog is dismissed on failure too, the form stays open and the server holds
        // no mail.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(contact.isFinishing());
        assertEquals(0, mail.getReceivedMessages().length);
    }

    @Test
    public void buyingProReachesBillingWhichAnswersUnpaid() {
        ProVsLite lite = Robolectric.buildActivity(ProVsLite.class).setup().get();
        Menu menu = new PopupMenu(lite, lite.toolbar).getMenu();
        lite.onCreateOptionsMenu(menu);
        // Check for updates opens the store page for the package through a market URI.
        lite.onOptionsItemSelected(menu.findItem(R.id.action_check_for_updates));
        assertEquals("market://details?id=" + lite.getPackageName(), shadowOf(lite).getNextStartedActivity().getDataString());
        // The lite screen shows its banner ad.
        assertEquals(View.VISIBLE, lite.bannerAdView.getVisibility());
        lite.watchAdButton.performClick();
        // Watching an ad shows a dialog here, which its okay button closes.
        Dialog notReady = dialog();
        notReady.findViewById(R.id.button_okay).performClick();
        assertFalse(notReady.isShowing());

        lite.buyProButton.performClick();
        // Buying starts SetupBillingProcess. Built from that intent in this environment, it gets
        // no billing connection, reports this in its status text, sends the user to MainActivity
        // and finishes, and the unlock flag stays false.
        Intent buy = shadowOf(lite).getNextStartedActivity();
        assertEquals(SetupBillingProcess.class.getName(), buy.getComponent().getClassName());
        SetupBillingProcess billing = Robolectric.buildActivity(SetupBillingProcess.class, buy).setup().get();
        assertEquals(s(R.string.connection_to_billing_failed), billing.statusText.getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(billing.isFinishing());
        assertFalse(unlockPrefs().getBoolean(unlockKey(), false));

        // With the flag set, a new ProVsLite hides the buy button and says the user is already
        // premium.
        unlockPrefs().edit().putBoolean(unlockKey(), true).commit();
        lite = Robolectric.buildActivity(ProVsLite.class).setup().get();
        assertEquals(View.GONE, lite.buyProButton.getVisibility());
        assertEquals(s(R.string.you_are_already_a_premium_member), lite.rewardPointsText.getText().toString());
    }

    @Test
    public void billingScreenShowsNoPlanHeld() {
        // With no purchase, both plan status labels are hidden, the restore link is shown and the
        // lifetime price reads "-".
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertEquals(View.GONE, billing.statusLifetimeActive.getVisibility());
        assertEquals(View.GONE, billing.status1YearActive.getVisibility());
        assertEquals(View.VISIBLE, billing.restoreLifetimeLink.getVisibility());
        assertEquals("-", billing.priceLifetime.getText().toString());
        // Choosing a plan while offline gives the no-network toast.
        billing.planLifetimeCard.performClick();
        assertEquals(s(R.string.no_network_check_connection), ShadowToast.getTextOfLatestToast());
    }

    static void clickPreference(SettingsPrefActivity settings, String key) {
        // The root adapter lists the screen's preferences flattened. The one whose key matches is
        // clicked at its position in the list view, as a tap would, and the looper is idled so its
        // toasts and dialogs exist. A missing key fails the test.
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
        // In the lite app, clicking local reminders leaves the box checked and opens a dialog,
        // whose neutral button just closes it.
        clickPreference(settings, key);
        assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
        AlertDialog locked = (AlertDialog) dialog();
        locked.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(locked.isShowing());

        // On the second click, the positive button opens SetupBillingProcess and finishes
        // settings.
        clickPreference(settings, key);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SetupBillingProcess.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // Once unlocked, a new settings screen shows the same preference unchecked.
        unlockPrefs().edit().putBoolean(unlockKey(), true).commit();
        settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        assertFalse(((CheckBoxPreference) settings.findPreference(key)).isChecked());
    }

    @Test
    public void settingsWarnAboutPushOffAndOpenLinksAndShowTheVersion() throws Exception {
        SettingsPrefActivity settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        // Turning push notifications off writes false to the default preferences and shows a
        // warning toast.
        clickPreference(settings, s(R.string.push_notifications));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(s(R.string.push_notifications), true));
        assertEquals(s(R.string.missing_important_notifications), ShadowToast.getTextOfLatestToast());

        Menu menu = new PopupMenu(settings, settings.getListView()).getMenu();
        settings.onCreateOptionsMenu(menu);
        // Rate app opens the store page for the package through a market URI.
        settings.onOptionsItemSelected(menu.findItem(R.id.rate_app));
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        // The privacy policy preference opens a VIEW intent whose link contains "privacy-policy".
        clickPreference(settings, "privacy_policy");
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().contains("privacy-policy"));
        // The version preference's summary is "v" followed by the installed versionName.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("v" + version, settings.findPreference("version").getSummary().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndSaysSo() throws Exception {
        File junk = new File(app.getCacheDir(), "old/thumbnail.png");
        junk.getParentFile().mkdirs();
        // 2048 bytes in a nested internal cache folder plus 1024 bytes in the external cache make
        // 3072 bytes across both.
        Files.write(junk.toPath(), new byte[2048]);
        File log = new File(app.getExternalCacheDir(), "log.txt");
        Files.write(log.toPath(), new byte[1024]);
        SettingsPrefActivity settings = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
        // the size told is what the cache held, internal and external, before this clear
        for (String size : new String[] {"3 kB", "0 Bytes"}) {
            clickPreference(settings, "clear_cache");
            ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The files are gone as soon as the confirm click is handled, while the progress
            // dialog is still showing.
            assertFalse(junk.exists());
            assertFalse(log.exists());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            assertEquals(size + " " + s(R.string.clearing_cache_files_please_wait),
                    shadowOf((ProgressDialog) progress).getMessage().toString());
            // Advancing the main looper's clock by 2500 ms runs the delayed work that closes the
            // dialog and shows the cache-cleared toast.
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            assertFalse(progress.isShowing());
            assertEquals(s(R.string.cache_files_are_cleared), ShadowToast.getTextOfLatestToast());
        }
    }
}
