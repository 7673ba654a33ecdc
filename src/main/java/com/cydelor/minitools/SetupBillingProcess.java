/*
 * Runs the in-app purchase screen for a single product: it connects to the Play billing service
 * and reacts to purchase updates by acknowledging a valid purchase or sending the user elsewhere.
 * onCreate first reads a boolean preference; when it is already set, the app restarts into
 * SplashActivity. Otherwise it builds a BillingClientImpl with this activity as the
 * PurchasesUpdatedListener. It then either binds the Play Store billing service or passes a
 * fallback result to BillingConnectionListener. Purchase updates arrive in r, and
 * markPremiumUnlocked writes the same preference that onCreate reads, in the same prefsName file.
 */
package com.cydelor.minitools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityDelegate;

import app.listeners.BillingAcknowledgeListener;
import app.listeners.BillingConnectionListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.AcknowledgePurchaseTask;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingTimeoutTask;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SetupBillingProcess extends AppCompatActivity implements PurchasesUpdatedListener {

	public static final int DEFAULT_CODE = 0;
	public TextView statusText;
	public BillingClient billingClient;
	/**
	 * Holds the single product id that onCreate appends; it must match the literal that r compares
	 * against.
	 */
	public List<String> productIds = new ArrayList<>();
	/**
	 * Names the SharedPreferences file that both onCreate and markPremiumUnlocked open, so both
	 * read and write the same stored flag.
	 */
	public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

	public SetupBillingProcess() {
		helper = new ActivityDelegate(3);
	}

    public ActivityDelegate helper;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The delegate is attached before super.onCreate, so it is in place before any layout or
		// toolbar setup runs.
		helper.attach(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_billing_process);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		setSupportActionBar(toolbar);

		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// A missing key reads as false, so a fresh install always continues to the billing setup
		// below.
		boolean premiumUnlocked = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),false);
		if (premiumUnlocked){
			Toast.makeText(this, this.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show();
			// restartToActivity ends the process, so once the flag is set, none of the billing
			// setup after this point runs.
			restartToActivity(SetupBillingProcess.this, SplashActivity.class);
		}
		statusText = findViewById(R.id.billing_text);


		productIds.add("minitools_inapp_product");

		// Connect to the Play billing service
		BillingClientImpl client = new BillingClientImpl(null, this, this);
		billingClient = client;
		BillingConnectionListener billingListener = new BillingConnectionListener(this);
		BillingResult fallbackResult;

		// When client.a() is true, nothing is bound and BillingResults.k is handed to the listener
		// at the end of the method.
		if (client.a()) {
			BillingLogger.a("BillingClient", "Service connection is valid. No need to re-initialize.");
			fallbackResult = BillingResults.k;
		} else {
			// The integer field a decides the branch: 1 and 3 each log a message and pick a
			// result, and any other value starts a new bind.
			int state = client.a;
			if (state == 1) {
				BillingLogger.b("BillingClient", "Client is already in the process of connecting to billing service.");
				fallbackResult = BillingResults.d;
			} else if (state == 3) {
				BillingLogger.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
				fallbackResult = BillingResults.l;
			} else {
				// Field a is set to 1 before binding, so a second call arriving during setup takes
				// the state == 1 branch.
				client.a = 1;
				client.d.o();
				BillingLogger.a("BillingClient", "Starting in-app billing setup.");
				client.g = new BillingServiceConnection(client, billingListener);
				Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
				serviceIntent.setPackage("com.android.vending");
				// Only the first resolved service is used, and it must belong to
				// com.android.vending with a non-null class name.
				List intentServices = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);

				if (intentServices != null && !intentServices.isEmpty()) {
					ServiceInfo serviceInfo = ((ResolveInfo) intentServices.get(0)).serviceInfo;
					if (serviceInfo != null) {
						String packageName = serviceInfo.packageName;
						String className = serviceInfo.name;
						String reason;
						if (!"com.android.vending".equals(packageName) || className == null) {
							reason = "The device doesn't have valid Play Store.";
							BillingLogger.b("BillingClient", reason);
						} else {
							ComponentName componentToBind = new ComponentName(packageName, className);
							Intent bindIntent = new Intent(serviceIntent);
							bindIntent.setComponent(componentToBind);
							bindIntent.putExtra("playBillingLibraryVersion", client.b);
							if (client.e.bindService(bindIntent, client.g, 1)) {
								BillingLogger.a("BillingClient", "Service was bonded successfully.");
								// A successful bind returns early, so the fallback listener call
								// below is skipped on this path.
								return;
							}

							reason = "Connection to Billing service is blocked.";
							BillingLogger.b("BillingClient", reason);
						}
					}
				}

				// Each failed bind path, whether no service, the wrong package or a refused
				// bindService, resets a to 0 and reports BillingResults.c.
				client.a = 0;
				BillingLogger.a("BillingClient", "Billing service unavailable on device.");
				fallbackResult = BillingResults.c;
			}
		}

		BillingConnectionListener billingClientStateListener = billingListener;
		// Every path that did not return after a successful bind reports its chosen fallbackResult
		// through b.
		billingClientStateListener.b(fallbackResult);


	}

	public static void restartToActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// After the new activity is started, the running process is terminated with exit code 0.
		intent.addFlags(268468224);
		context.startActivity(intent);
		Runtime.getRuntime().exit(0);
	}

	@Override
	public void r(BillingResult billingResult, List<Purchase> purchases) {
		// Any code other than those tested below falls to the final else branch, which shows the
		// generic error and returns to MainActivity.
		int responseCode = billingResult.a;
		if (responseCode == 0 && purchases != null) {
			for (Purchase purchase : purchases) {
				String id = purchase.c.optString("productId");
				// The ternary yields 1 unless purchaseState is 4. A missing purchaseState defaults
				// to 1 and passes, while a value of 4 yields 2 and goes to the else branch, the
				// same as any other product id.
				if (id.equals("minitools_inapp_product") && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
					// Acknowledge the purchase if it is not acknowledged yet
					if (!purchase.c.optBoolean("acknowledged", true)) {
						JSONObject jsonObject = purchase.c;
						// The "token" key is read first, and "purchaseToken" is used only when
						// "token" is absent.
						String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
						if (token == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
						params.a = token;
						BillingClient client = billingClient;
						BillingAcknowledgeListener acknowledgeListener = new BillingAcknowledgeListener(this);
						BillingClientImpl impl = (BillingClientImpl) client;

						BillingResult result;
						// The checks run in order: a() false gives l, an empty token gives i, and
						// a false field l gives b. The first failing check decides the result.
						if (!impl.a()) {
							result = BillingResults.l;
						} else if (TextUtils.isEmpty(params.a)) {
							BillingLogger.b("BillingClient", "Please provide a valid purchase token.");
							result = BillingResults.i;
						} else if (!impl.l) {
							result = BillingResults.b;
						} else {
							// A non-null return from e makes the loop move on to the next purchase
							// without calling the listener here. The task, the 30000 ms value and
							// the timeout task are passed to e together.
							if (impl.e(new AcknowledgePurchaseTask(impl, params, acknowledgeListener), 30000L, new BillingTimeoutTask(acknowledgeListener)) != null) {
								continue;
							}

							result = impl.b();
						}

						// Every synchronous outcome, whether a failed check or the value of b(),
						// is reported through the same acknowledge listener.
						acknowledgeListener.a(result);
					}
				} else {
					this.statusText.setText(R.string.unable_to_handle_billing_process);
					Toast.makeText(this, this.getString(R.string.unable_to_handle_billing_process), Toast.LENGTH_SHORT).show();
					this.startActivity(new Intent(SetupBillingProcess.this, MainActivity.class));
					this.finish();
				}
			}
		} else if (responseCode == 1) {
			Log.d("InAppBilling", "User Canceled " + responseCode);
			this.statusText.setText(R.string.billing_cancelled);
			Toast.makeText(this, this.getString(R.string.billing_cancelled), Toast.LENGTH_SHORT).show();
			startActivity(new Intent(SetupBillingProcess.this, MainActivity.class));
			this.finish();
		} else if (responseCode == 7) {
			Toast.makeText(this, this.getString(R.string.premium_version_already_purchased), Toast.LENGTH_SHORT).show();
			this.statusText.setText(this.getString(R.string.premium_version_already_purchased));
			// The flag is stored before the restart because restartToActivity exits the process.
			// commit writes synchronously, so the value is saved first.
			markPremiumUnlocked();
			restartToActivity(SetupBillingProcess.this, SplashActivity.class);
		} else if (responseCode == -3) {
			this.statusText.setText(R.string.billing_service_timeout);
			Toast.makeText(this, this.getString(R.string.billing_service_timeout), Toast.LENGTH_SHORT).show();
			startActivity(new Intent(SetupBillingProcess.this, MainActivity.class));
			this.finish();
		} else {
			Log.d("InAppBilling", "Unable to process billing.!" + responseCode);
			this.statusText.setText(R.string.unable_to_process_billing);
			Toast.makeText(this, this.getString(R.string.unable_to_process_billing), Toast.LENGTH_SHORT).show();
			startActivity(new Intent(SetupBillingProcess.this, MainActivity.class));
			this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP removes activities above an existing MainActivity instead of stacking a new
		// one on top.
		Intent intent = new Intent(SetupBillingProcess.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SetupBillingProcess.this.finish();
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_preferences, menu);
		// Four items from the shared options menu are hidden, so this screen shows only the rest.
		menu.findItem(R.id.theme_change).setVisible(false);
		menu.findItem(R.id.remove_ads).setVisible(false);
		menu.findItem(R.id.action_share1).setVisible(false);
		menu.findItem(R.id.rate_app).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Only the toolbar's home button is handled, and true is returned for every item.
		if(menuItem.getItemId() == android.R.id.home)
			onBackPressed();
		return true;
	}

	public final void markPremiumUnlocked() {
		SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),true);
		// commit is used rather than apply so the write finishes before a following
		// restartToActivity ends the process.
		editor.commit();
	}
}
