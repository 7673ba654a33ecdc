/*
 * Runs a contact screen with name, email, subject and message fields, a send button, and buttons
 * that open mail, social and store pages. onCreate sets the orientation, wires the views, restores
 * a stored draft from the "mypreferences" file and attaches the click listeners. onClick validates
 * the fields and, when a network is connected, passes a composed body to EmailTask. save, retrieve
 * and clear move the draft between the fields and that preferences file. The options menu hides
 * remove-ads once a stored unlock flag is set, and most menu and back actions start another
 * activity and finish this one.
 */
package com.cydelor.minitools;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.ActivityDelegate;
import app.data.AppHelpers;
import app.listeners.EmailTask;
import app.listeners.IntentFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public class ContactusActivity extends AppCompatActivity implements View.OnClickListener
{
    static {
        // Runs once, when the class is first loaded, so the assignment is in place before any
        // instance of this activity exists.
        VectorEnabledTintResources.a = true;
    }

    
    // Held per activity instance and applied once, as the very first step of onCreate, ahead of
    // super.onCreate and the layout.
    public ActivityDelegate helper = new ActivityDelegate(3);

    // Set in onCreate from the buttonSend view; the send listener is attached through a second
    // lookup of the same id.
    public Button sendButton;

    // The four inputs are assigned in onCreate and read by onClick, save, retrieve and clear, so
    // all of those depend on onCreate having run.
    public EditText nameInput;

    public EditText emailInput;

    public EditText subjectInput;

    public EditText messageInput;

    // Ends onCreate pointing at the private "mypreferences" file after first holding the default
    // preferences; save writes through this field and relies on that final value.
    public SharedPreferences preferences;

    // Anchor view for the Snackbar that onClick shows when there is no network.
    public CoordinatorLayout coordinatorLayout;

    public Toolbar toolbar;

    // Handles the send button. The checks run in a fixed order and only the first failure is
    // reported. The email is checked trimmed, as it is sent.
    @Override
    public void onClick(View v)
    {
        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        String subject = subjectInput.getText().toString();
        String message = messageInput.getText().toString();
        Toast toast;


        // Empty means zero characters, so a name of only spaces passes here and is then trimmed to
        // an empty string in the sent body.
        if (TextUtils.isEmpty(name)) {

            toast = Toast.makeText(ContactusActivity.this, R.string.name_cannot_empty, Toast.LENGTH_SHORT);
        } else {
            Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

            Matcher emailMatcher = emailPattern.matcher(email.trim());
            if (!emailMatcher.matches()) {

                toast = Toast.makeText(ContactusActivity.this, R.string.email_cannot_empty, Toast.LENGTH_LONG);
            } else if (TextUtils.isEmpty(subject) || subject.length() < 6) {
                // The subject must have at least six characters, counted before trimming: Hello is
                // rejected at five, while Hello! passes, and so do six spaces.
                toast = Toast.makeText(ContactusActivity.this, R.string.subject_cannot_empty, Toast.LENGTH_LONG);
            } else if (TextUtils.isEmpty(message) || message.length() < 6) {
                // The message has the same six-character minimum, also counted untrimmed.
                toast = Toast.makeText(ContactusActivity.this, R.string.message_cannot_empty, Toast.LENGTH_LONG);
            } else {

                // Reached only when all four checks pass. getActiveNetworkInfo returns null when
                // no network is active, which is why null is tested before isConnected.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected) {
                    // Name, email and subject are trimmed for sending, but the message goes into
                    // the body exactly as typed, followed by the device and build details.
                    String name1 = nameInput.getText().toString().trim();
                    String email1 = emailInput.getText().toString().trim();
                    String subject1 = subjectInput.getText().toString().trim();
                    String msg = "User Name: " + name1 + "\nUser Email: " + email1 + "\n" + "\nUser Message: "
                            + messageInput.getText().toString() + "\n\n---------" + "\nUser Mobile Device Information" + "\n---------" + "\nDEVICE OS: Android " + "\nDEVICE OS VERSION: " + android.os.Build.VERSION.RELEASE
                            + "\nVERSION SDK NUMBER : " + android.os.Build.VERSION.SDK_INT + "\nAPP VERSION CODE: " + 15 + "\nAPP VERSION NAME: " + "1.5" + "\nDEVICE BRAND: " + android.os.Build.BRAND
                            + "\nDEVICE MODEL: " + android.os.Build.MODEL + "\nDEVICE MANUFACTURER: " + android.os.Build.MANUFACTURER + "\nVERSION INCREMENTAL : " + android.os.Build.VERSION.INCREMENTAL;

                    // Hands the trimmed fields and composed body to EmailTask, then the return
                    // below keeps the shared toast code from running.
                    EmailTask emailTask = new EmailTask(ContactusActivity.this, name1, email1, subject1, msg);
                    emailTask.execute();
                    return;
                } else {
                    // Without a connection the user sees a Snackbar on the coordinator layout
                    // instead of a toast.
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.no_network_check_connection, Snackbar.LENGTH_LONG);
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    // Keeps the Snackbar text in its original letter case.
                    textView.setAllCaps(false);
                    snackbar.show();
                }

                // Neither network branch assigns toast, so this return keeps them from reaching
                // setGravity; without it the method would not compile, because toast would not be
                // definitely assigned there.
                return;
            }
        }
        // Each validation failure arrives here with exactly one toast, which is shown centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Empties all four fields when at least one holds non-blank text. Fields of only spaces count
    // as blank, so such a form reports nothing to clear and keeps its spaces. The stored draft is
    // left untouched.
    public void clear(View view)
    {
        Toast toast;
        // The non-short-circuit | reads every field, but the result is the same as with ||.
        boolean anyChange = (!nameInput.getText().toString().trim().equals("") | (!emailInput.getText().toString().trim().equals(""))
                | !(subjectInput.getText().toString().trim().equals("")) | !messageInput.getText().toString().trim().equals(""));

        if (anyChange) {
            nameInput.setText("");
            emailInput.setText("");
            subjectInput.setText("");
            messageInput.setText("");
            toast = Toast.makeText(ContactusActivity.this, R.string.data_cleared, Toast.LENGTH_SHORT);
            toast.show();

        } else {
            toast = Toast.makeText(ContactusActivity.this, R.string.no_data_to_clear,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // CLEAR_TOP brings an existing MainActivity in this task to the front and drops the
        // activities above it, and finish ends this screen, so Back leads to the main screen.
        Intent intent = new Intent(ContactusActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    public void onCreate(Bundle savedInstanceState)
    {
        // The first step of the lifecycle method, ahead of the base class setup and
        // setContentView.
        helper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        // Replaced by the "mypreferences" file further down before any read, so these default
        // preferences are never read here.
        preferences = PreferenceManager.getDefaultSharedPreferences(ContactusActivity.this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With rotation disabled, the screen locks to portrait when the portrait_only resource is
        // true and to landscape otherwise. With rotation enabled, the sensor may choose any
        // orientation.
        if (AppHelpers.isScreenRotationEnabled(ContactusActivity.this) == false)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //if not portrait only, set it to landscape
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        else if (AppHelpers.isScreenRotationEnabled(ContactusActivity.this) == true)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // Keeps the soft keyboard hidden when the screen opens, even though it has text fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        sendButton = findViewById(R.id.buttonSend);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        //Configuring toolbar
        toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.nav_contactus));
        setSupportActionBar(toolbar);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialize EditText fields
        nameInput = findViewById(R.id.your_name);
        emailInput = findViewById(R.id.your_email);
        subjectInput = findViewById(R.id.your_subject);
        messageInput = findViewById(R.id.your_message);

        //Add Icons in the EditText Fields
        Drawable drawableName = getResources().getDrawable(R.drawable.contactus_nameicon);
        // Each field and the send button get an icon on the right side only; the left, top and
        // bottom slots are null.
        nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableName, null);
        Drawable drawableEmail = getResources().getDrawable(R.drawable.contactus_emailicon);
        emailInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEmail, null);
        Drawable drawableSubject = getResources().getDrawable(R.drawable.contactus_subicon);
        subjectInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSubject, null);
        Drawable drawableMessage = getResources().getDrawable(R.drawable.contactus_messageicon);
        messageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableMessage, null);
        Drawable drawableSendButton = getResources().getDrawable(R.drawable.send_icon);
        sendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSendButton, null);

        Button buttonClear = findViewById(R.id.buttonClear);
        Button buttonRetrieve = findViewById(R.id.buttonRetrieve);
        Button buttonSave = findViewById(R.id.buttonSave);

        // Startup restore fills a field only when its key exists, so a missing key leaves the
        // layout's initial text. retrieve instead fills all four fields.
        preferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        if (preferences.contains("nameKey")) {
            nameInput.setText(preferences.getString("nameKey", ""));
        }
        if (preferences.contains("emailKey")) {
            emailInput.setText(preferences.getString("emailKey", ""));
        }
        if (preferences.contains("subjectKey")) {
            subjectInput.setText(preferences.getString("subjectKey", ""));
        }
        if (preferences.contains("messageKey")) {
            messageInput.setText(preferences.getString("messageKey", ""));
        }
        Button buttonSend = findViewById(R.id.buttonSend);

        // The activity itself handles send clicks in onClick; this is the same view already held
        // in sendButton.
        buttonSend.setOnClickListener(this);
        //Adding Click listeners for Buttons

        //Email us Button
        Button emailUsButton = findViewById(R.id.buttonCs);
        emailUsButton.setText(R.string.mail_for_queries);
        emailUsButton.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses; the
                // subject and body travel as query parameters of that URI.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                Uri mailTo = Uri.parse("mailto:" + Uri.encode("feedback@mail.example") + "?subject="
                        + Uri.encode("Reg. Query/Suggestion - MiNiTools") + "&body="
                        + Uri.encode("Dear Developer, \n")
                        + "\n\n---------" + "Please don't remove this Information" + "---------"
                        + "\nDEVICE OS: Android " + "\nDEVICE OS VERSION: " + android.os.Build.VERSION.RELEASE + "\nVERSION SDK NUMBER : "
                        + android.os.Build.VERSION.SDK_INT + "\nAPP VERSION CODE: " + 15 + "\nAPP VERSION NAME: "
                        + "1.5" + "\nDEVICE MODEL: " + android.os.Build.MODEL + "\nDEVICE BRAND and MANUFACTURER: "
                        + android.os.Build.BRAND + "\n");
                emailIntent.setData(mailTo);

                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.send_mail)));
            }
        });

        Button buttonFacebook = findViewById(R.id.buttonFacebook);
        buttonFacebook.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    // Pins the intent to the app's package. If that app is absent, startActivity
                    // throws ActivityNotFoundException and the catch opens the web profile with no
                    // package set, so a browser can handle it.
                    facebookIntent.setPackage("com.facebook.katana");
                    facebookIntent.setData(Uri.parse("fb://profile/123456789"));
                    startActivity(facebookIntent);

                } catch (ActivityNotFoundException a) { //If Facebook does not exist in mobile device
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.facebook.com/exampledev"));
                    startActivity(i);
                }
            }
        });
        Button buttonTwitter = findViewById(R.id.buttonTwitter);
        buttonTwitter.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Same app-first pattern. The app-specific URI scheme only works with that
                    // package, so the fallback switches to the https address.
                    intent.setPackage("com.twitter.android");
                    intent.setData(Uri.parse("twitter://user?screen_name=exampledev"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://twitter.com/exampledev"));
                    startActivity(intent);
                }

            }
        });
        Button buttonYTube = findViewById(R.id.buttonYouTube);
        buttonYTube.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
               try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Both attempts use the same address and differ only in the package pin, so
                    // the fallback lets any app that handles the link open it.
                    intent.setPackage("com.google.android.youtube");
                    intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    startActivity(intent);
                }

           }
       });
        //Rate App button
        Button btnRateApp = findViewById(R.id.rateApp);
        btnRateApp.setText(R.string.nav_rateapp);

        btnRateApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String downArrow = new String(Character.toChars(0x2B07));
                try {
                    // The market scheme is handled by a store app. When none is installed, the
                    // catch opens the same listing over https instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionsmenu2, menu);
        //Hide the Send Feedback option
        MenuItem menuItemSendFeedback = menu.findItem(R.id.send_feedback);
        // The feedback entry stays hidden on this screen.
        menuItemSendFeedback.setVisible(false);
        MenuItem menuItemRemoveAds = menu.findItem(R.id.remove_ads);
        MenuItem menuItemBugFound = menu.findItem(R.id.bug_found);
        //check if ads have been permanently removed
        SharedPreferences preferences;
        // The unlock flag lives in its own private preferences file. A missing key reads as false,
        // which shows the remove-ads item.
        preferences = getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", MODE_PRIVATE);
        //if its permanently removed then hide the menu.
        //else show the menu
        if (preferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),false))
        {
            menuItemRemoveAds.setVisible(false);
            // Once ads are removed, the bug-report item takes the action bar slot; otherwise it
            // stays in the overflow menu.
            menuItemBugFound.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        else
        {
            menuItemRemoveAds.setVisible(true);
            menuItemBugFound.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent intent;
        switch (id) {
            case R.id.action_settings:
                // finish after the launch removes this contact screen from the back stack behind
                // settings.
                intent = new Intent(this, SettingsPrefActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;

            case android.R.id.home:
                // Up navigation goes to the main screen, as Back does, with NEW_TASK added.
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case R.id.action_check_for_updates:
                try {
                    // Same store-app-then-web fallback as the rate button.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                }
                return true;
            case R.id.action_share1:
                // Shares a text/plain message made of the share text and the store web link built
                // from this app's package name.
                Intent intent1 = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
                intent1.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent1, getResources().getString(R.string.share_app)));
                return true;
            case R.id.remove_ads:
                Intent removeAdsIntent = new Intent(this, SetupBillingProcess.class);
                // finish comes before startActivity, but the launch still proceeds, because finish
                // only schedules this activity to end.
                finish();
                startActivity(removeAdsIntent);
                String pointer1 = new String(Character.toChars(0x261F));
                String pointer2 = new String(Character.toChars(0x261F));
                return true;
            case R.id.bug_found:
                // CLEAR_TASK with NEW_TASK empties the target task before the bug form starts, so
                // the form begins as the task's only activity.
                intent = new Intent(ContactusActivity.this, BugReportForm.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
            default:
                // Unhandled items go to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    // These three lifecycle overrides only call the base class and add no behaviour.
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    // Loads the stored draft into all four fields when any key is stored. Missing keys load as
    // empty. With no draft stored, the typed text stays.
    public void retrieve(View view)
    {
        // Reassigns the field to the same file that onCreate uses, so save and retrieve always
        // share one file.
        preferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        Toast toast;
        // | evaluates every operand. Toast says nothing to retrieve only when no key exists.
        boolean anyChange = preferences.contains("nameKey") | preferences.contains("emailKey")
                | preferences.contains("subjectKey") | preferences.contains("messageKey");

        if (anyChange) {
            // The empty default blanks any field whose key is absent.
            nameInput.setText(preferences.getString("nameKey", ""));
            emailInput.setText(preferences.getString("emailKey", ""));
            subjectInput.setText(preferences.getString("subjectKey", ""));
            messageInput.setText(preferences.getString("messageKey", ""));
            toast = Toast.makeText(ContactusActivity.this, R.string.data_retrieved,
                    Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(ContactusActivity.this, R.string.no_data_retrieve,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    // Stores all four fields, untrimmed, when at least one is non-empty. Unlike clear, a field of
    // only spaces counts as content here. Empty fields are saved as well, so after a save all four
    // keys exist.
    public void save(View view)
    {
        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        String subject = subjectInput.getText().toString();
        String message = messageInput.getText().toString();
        boolean anyChange = !name.isEmpty() | !email.isEmpty() | !subject.isEmpty() | !message.isEmpty();

        if (anyChange)
        {
            // Writes through the preferences field, which onCreate pointed at "mypreferences", the
            // file that retrieve and the startup restore read.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("nameKey", name);
            editor.putString("emailKey", email);
            editor.putString("subjectKey", subject);
            editor.putString("messageKey", message);
            // The toast appears before apply, which updates memory at once and writes the file in
            // the background.
            Toast toast = Toast.makeText(ContactusActivity.this, R.string.data_saved, Toast.LENGTH_SHORT);
            toast.show();
            editor.apply();
        } else {
            Toast toast = Toast.makeText(ContactusActivity.this, R.string.no_data_saved,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
