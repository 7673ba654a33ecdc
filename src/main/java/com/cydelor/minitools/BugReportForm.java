/*
 * Collects a bug report from name, email and message fields and validates them when the send
 * button is tapped. If a network is connected, it builds a text body from the message and device
 * details and hands it to SendFeedbackTask. A second button opens a single-choice dialog of app
 * areas, with item and cancel taps going to BugReportClickListener instances. onCreate must run
 * first, because it looks up every view that the click handlers later read through the public
 * fields. The toolbar menu, up arrow and back button each start another activity and finish this
 * one.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import app.data.AppHelpers;

import app.listeners.BugReportClickListener;
import app.listeners.IntentFactory;
import app.listeners.SendFeedbackTask;

import app.core.ActivityDelegate;

import java.util.regex.Pattern;

public class BugReportForm extends AppCompatActivity 
{
    /**
     * These views are looked up in onCreate and are null before it runs; the send handler reads
     * them again when it assembles the report.
     */
    public EditText nameField;
    public EditText emailField;
    public EditText messageField;
    public Button sendButton;
    public Button etvButton;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Labels for the issue-area dialog; the array is rebuilt on every tap of etvButton.
     */
    public String[] issueAreas;
    public Toolbar toolbar;
	

	@Override
	public void onBackPressed() {
        // Back returns to MainActivity with CLEAR_TOP, so an existing MainActivity instance is
        // reused and the activities above it are cleared; then this form finishes.
        Intent upIntent = new Intent(this,MainActivity.class).setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
      	this.startActivity(upIntent);
      	finish();
	}
	
	 
	public ActivityDelegate delegate = new ActivityDelegate(3);
    @SuppressLint("SourceLockedOrientationActivity")
  	@Override
  	    public void onCreate(Bundle savedInstanceState)
  	{
    	delegate.attach(this);
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.bugreport_form);
  		
		SharedPreferences sharedPrefs = getSharedPreferences(
				getResources().getString(R.string.minitools_language_preference_key), Context.MODE_PRIVATE);
		sharedPrefs.getString(getResources().getString(R.string.minitools_locale_language_selection), "");

		// *******************//
  	    // get app dimensions!
  	    // *******************//
		
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
  		
		// **********************//
  		// screen rotation
  		// **********************//
		
		if(!AppHelpers.isScreenRotationEnabled(BugReportForm.this)){ 
			// With rotation disabled, portrait is requested first and replaced by landscape when
			// the portrait_only resource is false, so only portrait_only devices stay in portrait.
			this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
			if(!getResources().getBoolean(R.bool.portrait_only)){ 
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
			} 
		} 
		else if(AppHelpers.isScreenRotationEnabled(BugReportForm.this)) { 
			// With rotation enabled, the sensor may pick any of the four orientations.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR); 
		} 
  		
        // Asks for the soft keyboard to start hidden rather than opening for the first field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
  		  	
  		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayoutBugReport);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.bug_report));
        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
  		nameField = (EditText) this.findViewById(R.id.bug_your_name);
  		emailField = (EditText) this.findViewById(R.id.bug_your_email);
  		messageField = (EditText) this.findViewById(R.id.bug_your_message);
  		
  		etvButton = (Button) findViewById(R.id.etv_button);
  		// Raises the issue-area button above overlapping siblings in its parent, so it is drawn on
  		// top and receives touches.
  		etvButton.bringToFront();
  		sendButton = (Button) findViewById(R.id.bug_sendbutton);
  		
  		
		   // ***************************************************//
		   // Attaching the icons to the input fields and buttons
		   // ***************************************************//
  		
		Drawable namelefticon = getResources().getDrawable(R.drawable.contactus_nameicon);
		// Icons sit on the left of the three inputs and the issue-area button, and on the right of
		// the send button (third argument).
		nameField.setCompoundDrawablesWithIntrinsicBounds(namelefticon, null, null, null);
  		
		Drawable nameleftemailicon = getResources().getDrawable(R.drawable.contactus_emailicon);
		emailField.setCompoundDrawablesWithIntrinsicBounds(nameleftemailicon, null, null, null);
		
		Drawable nameleftmessageicon = getResources().getDrawable(R.drawable.contactus_messageicon);
		messageField.setCompoundDrawablesWithIntrinsicBounds(nameleftmessageicon, null, null,null);
  		
		Drawable nameslightlefticon = getResources().getDrawable(R.drawable.etv_bugreport_options);
		etvButton.setCompoundDrawablesWithIntrinsicBounds(nameslightlefticon, null, null,null);
		
		Drawable namelasticon = getResources().getDrawable(R.drawable.bug_send_icon); 
		sendButton.setCompoundDrawablesWithIntrinsicBounds(null,null, namelasticon, null);
		
		etvButton.setOnClickListener(new BugReportIssueAreaListener(this) {

			@Override
			public void onClick(View v) 
			{
				// The labels are fixed English strings, not string resources, so they are not
				// translated.
				issueAreas = new String[] {
					         "Home Page",
					         "Calculation Page",
					         "AlertDialog Box",
					         "Navigation Drawer",
					         "Contact Us Page",
					         "Settings Page",
                             "ToolBar", 
                             "ToolBar Options Menu",
					         "Toast Message",
					         "SnackBar",
					         "Share Button",
					         "Floating Action"
					    };
				
			     AlertDialog.Builder builderBugReport = new AlertDialog.Builder(BugReportForm.this, R.style.AlertDialogCustomTheme);
			     
			     builderBugReport.setTitle("Bug found in");
			     
			     // Listener for choosing one of the issue areas
			     BugReportClickListener bugPairs = new BugReportClickListener(this, 0);
			     
			     // -1 means no item starts checked; each item tap goes to bugPairs.
			     builderBugReport.setSingleChoiceItems(issueAreas, -1, bugPairs);
			     
				 String negativeText = getString(R.string.cancel); // pre-set the negative button text
				 // Cancel is handled by a second BugReportClickListener, built with 1 instead of
				 // the 0 used for item taps.
				 BugReportClickListener negativeBugListener = new BugReportClickListener(this, 1);
				 builderBugReport.setNegativeButton(negativeText, negativeBugListener);
			     
			     AlertDialog dialogBug = builderBugReport.create();
			     dialogBug.show();
			}
  			
  		});
  		  
  		sendButton.setOnClickListener(new View.OnClickListener() {

	      /// User Inputs strings.
		 private String name_user;
		 private String user_email;
		 private String message_user;
  			
		 public void onClick(View v) 
		 {
			// Every path that reaches the show call at the end has assigned this, because the only
			// path that leaves it null returns first.
			Toast toast = null;
		 // Perform action on click
		 name_user = nameField.getText().toString();
		 user_email = emailField.getText().toString();
		 message_user = messageField.getText().toString();
		  
		 // Checks run in order and stop at the first failure: an empty name, then an invalid
		 // email, then a message shorter than six characters.
		 if(TextUtils.isEmpty(name_user)){
			 
		  toast = Toast.makeText(BugReportForm.this, getString(R.string.name_cannot_empty), Toast.LENGTH_SHORT);
		 }
		 else if(!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(user_email.trim()).matches()) {

		  toast = Toast.makeText(BugReportForm.this, getString(R.string.email_cannot_empty), Toast.LENGTH_LONG);
		 }
		 
		 else if (TextUtils.isEmpty(message_user) || (message_user.length() < 6)){
			 
		  // A message such as "crash" (5 characters) is rejected; six or more characters pass.
		  toast = Toast.makeText(BugReportForm.this, getString(R.string.message_cannot_empty), Toast.LENGTH_LONG);
		 }
		 else {
			 
		  // ************************************************** //
		  // Check for Internet availability before sending the
		  // bug report
		  // ************************************************** //
		  ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo networkinfo = manager.getActiveNetworkInfo();
		  // getActiveNetworkInfo returns null when no network is active, so both a null result and
		  // a disconnected network lead to the snackbar.
		  boolean isConnected = networkinfo != null && networkinfo.isConnected();
		  if(isConnected){

		      BugReportForm bugForm = BugReportForm.this;

              // Name and email are read again without trimming, so the report carries exactly what
              // was typed, including whitespace that the email check ignored.
              String name_user = bugForm.nameField.getText().toString();
              String contactEmail = bugForm.emailField.getText().toString();
       
              SharedPreferences bugformSharedPref = bugForm.getSharedPreferences(
                  "MyPrefs", Context.MODE_PRIVATE);
 
              // The subject comes from the "nameKey" entry of the "MyPrefs" file, with a fixed
              // default when that entry is absent.
              String subject = bugformSharedPref.getString(
                  "nameKey", "Bug found in App Store - MiNiTools");
              // Body layout: name, email, a blank line, the message, then a dashed header and one
              // device or build field per line; the last field has no trailing newline.
              StringBuilder sb = new StringBuilder();
			  sb.append("User Name: ").append(name_user).append("\n");
			  sb.append("User Email: ").append(contactEmail).append("\n");
			  sb.append("\n");
			  sb.append("Bug found at: ").append(bugForm.messageField.getText());
			  sb.append("\n");
			  sb.append("\n");
			  sb.append("---------").append("\n");
			  sb.append("User Mobile Device Information").append("\n");
			  sb.append("---------").append("\n");
			  sb.append("DEVICE OS: Android").append(" ").append("\n");
			  sb.append("DEVICE OS VERSION: ").append(Build.VERSION.RELEASE).append("\n");
			  sb.append("VERSION SDK NUMBER : ").append(Build.VERSION.SDK_INT)
			                    .append("\n");
			  sb.append("APP VERSION CODE: 15").append("\n");
			  sb.append("APP VERSION NAME: 1.5").append("\n");
			  sb.append("DEVICE BRAND: ").append(Build.BRAND).append("\n");
			  sb.append("DEVICE MODEL: ").append(Build.MODEL).append(
			                    "\n");
			  sb.append("DEVICE MANUFACTURER: ").append(Build.MANUFACTURER)
			                    .append("\n");
			  sb.append("VERSION INCREMENTAL : ").append(
			                    Build.VERSION.INCREMENTAL);
			  
			  

              // Name and email are passed on their own as well as inside the body text.
              new SendFeedbackTask(bugForm, name_user, contactEmail,
			                    subject, sb.toString()).execute();
	 
	    }
	    else { 
	    	 
	        Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.no_network_check_connection, Snackbar.LENGTH_LONG);
	        
	        // Restyles the snackbar's own text view to mixed case and the form's colour.
	        TextView textsnack = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
	        textsnack.setAllCaps(false);
	        textsnack.setTextColor(getResources().getColor(R.color.bugformSnackBarText));
	        snackbar.show();

		 }
		  // Returning here skips the toast code, which runs only after a failed check.
		  return;
		 }
		    
		  	// Validation toasts are centred on screen.
		  	toast.setGravity(Gravity.CENTER, 0 , 0);
		    toast.show();
		  
		 }
  			
  		});  	  
  	}
    
    
	// ******************************//
	// Creating Options Menu Inflater
	// ******************************//

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.optionsmenu, menu);
		final MenuItem bug = menu.findItem(R.id.bug_found);
		// The bug-report menu entry is hidden on this screen.
		bug.setVisible(false);

		final MenuItem shareIcon = menu.findItem(R.id.action_share1);
		final MenuItem removeadicon = menu.findItem(R.id.remove_ads);
		
		SharedPreferences adsfreeprefs = getSharedPreferences(
				"MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY",
				Context.MODE_PRIVATE);
		// The premium flag is read from its own preferences file; if the key is absent it counts
		// as false.
		boolean premiumuser = adsfreeprefs.getBoolean(
				getResources().getString(R.string.minitools_pref_permanent_remove_ads_key), false);

		// For premium users the remove-ads item is hidden and the share item is forced into the
		// toolbar.
		if(premiumuser){
			removeadicon.setVisible(false);
			shareIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		else {
			removeadicon.setVisible(true);
		}
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		
		case android.R.id.home:
			// Unlike the back button, up adds NEW_TASK to CLEAR_TOP before returning to
			// MainActivity and finishing.
			Intent upIntent = new Intent(this,MainActivity.class);
		    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(upIntent);
	        finish();
			return true;
		case R.id.action_settings:
			// Settings, and contact-us below, both start with NEW_TASK | CLEAR_TOP and finish this
			// form.
			Intent settingsIntent = new Intent(this, SettingsPrefActivity.class).setFlags
					(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(settingsIntent);
			finish();
			return true;
			
		case R.id.action_check_for_updates:
			try {
			    // Tries the store app's market URI first; if no activity handles it, startActivity
			    // throws ActivityNotFoundException and the same page opens as a web URL.
			    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			    Intent MarketIntent = new Intent(Intent.ACTION_VIEW,uri);
			    startActivity(MarketIntent);
			    return true;
			  } catch (ActivityNotFoundException e) {
			    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
			    Intent webIntent = new Intent(Intent.ACTION_VIEW,uri);
			    startActivity(webIntent);
			    return true;
			  } 
		
		case R.id.action_share1:
			// Shares plain text through a chooser: the share_app_main_text string followed by the
			// store web link.
			Intent shareEmail = IntentFactory.create(Intent.ACTION_SEND, "text/plain");
	        shareEmail.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_main_text)+" https://play.google.com/store/apps/details?id="+this.getPackageName());
	        startActivity(Intent.createChooser(shareEmail, getString(R.string.share_app)));
			return true;
		
		case R.id.remove_ads:
			
			final Intent intent = new Intent(this, SetupBillingProcess.class);
			// This activity finishes before the billing screen is started.
			finish();
			this.startActivity(intent);
			String code = new String(Character.toChars(0x261F));
			String code1 = new String(Character.toChars(0x261F));
			return true;
			
		case R.id.send_feedback:
        	
        	Intent contactusIntent = new Intent(this, ContactusActivity.class).setFlags
					(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(contactusIntent);
			finish();
		    return true;

		default:
		// Items not matched above fall through to the superclass handler.
		return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onResume(){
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
	
}
