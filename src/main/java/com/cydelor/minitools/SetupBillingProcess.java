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

import app.core.p_2;

import helpers.ActivityDelegate;

import app.listeners.BillingAcknowledgeListener;
import app.listeners.BillingConnectionListener;

import x1.g_2;
import x1.i_2;
import x1.k_2;
import x1.m_2;
import x1.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SetupBillingProcess extends p_2 implements i_2 {

	public static final int DEFAULT_CODE = 0;
	public TextView statusText;
	public x1.c_2 billingClient;
	public List<String> productIds = new ArrayList<>();
	public String prefsName = "MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY";

	public SetupBillingProcess() {
		helper = new ActivityDelegate(3);
	}

    public ActivityDelegate helper;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		helper.attach(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_billing_process);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		q(toolbar);

		f.a_2 actionBar = o();
		Objects.requireNonNull(actionBar).n(true);
		SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		boolean premiumUnlocked = sharedPreferences.getBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),false);
		if (premiumUnlocked){
			Toast.makeText(this, this.getString(R.string.you_are_already_a_premium_member), Toast.LENGTH_SHORT).show();
			restartToActivity(SetupBillingProcess.this, SplashActivity.class);
		}
		statusText = findViewById(R.id.billing_text);


		productIds.add("minitools_inapp_product");

		// Connect to the Play billing service
		x1.d_2 client = new x1.d_2(null, this, this);
		billingClient = client;
		BillingConnectionListener billingListener = new BillingConnectionListener(this);
		g_2 fallbackResult;

		if (client.a()) {
			h4.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
			fallbackResult = n_2.k;
		} else {
			int state = client.a;
			if (state == 1) {
				h4.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
				fallbackResult = n_2.d;
			} else if (state == 3) {
				h4.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
				fallbackResult = n_2.l;
			} else {
				client.a = 1;
				client.d.o();
				h4.a_2.a("BillingClient", "Starting in-app billing setup.");
				client.g = new m_2(client, billingListener);
				Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
				serviceIntent.setPackage("com.android.vending");
				List intentServices = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);

				if (intentServices != null && !intentServices.isEmpty()) {
					ServiceInfo serviceInfo = ((ResolveInfo) intentServices.get(0)).serviceInfo;
					if (serviceInfo != null) {
						String packageName = serviceInfo.packageName;
						String className = serviceInfo.name;
						String reason;
						if (!"com.android.vending".equals(packageName) || className == null) {
							reason = "The device doesn't have valid Play Store.";
							h4.a_2.b("BillingClient", reason);
						} else {
							ComponentName componentToBind = new ComponentName(packageName, className);
							Intent bindIntent = new Intent(serviceIntent);
							bindIntent.setComponent(componentToBind);
							bindIntent.putExtra("playBillingLibraryVersion", client.b);
							if (client.e.bindService(bindIntent, client.g, 1)) {
								h4.a_2.a("BillingClient", "Service was bonded successfully.");
								return;
							}

							reason = "Connection to Billing service is blocked.";
							h4.a_2.b("BillingClient", reason);
						}
					}
				}

				client.a = 0;
				h4.a_2.a("BillingClient", "Billing service unavailable on device.");
				fallbackResult = n_2.c;
			}
		}

		BillingConnectionListener billingClientStateListener = billingListener;
		billingClientStateListener.b(fallbackResult);


	}

	public static void restartToActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		intent.addFlags(268468224);
		context.startActivity(intent);
		Runtime.getRuntime().exit(0);
	}

	@Override
	public void r(g_2 billingResult, List<Purchase> purchases) {
		int responseCode = billingResult.a;
		if (responseCode == 0 && purchases != null) {
			for (Purchase purchase : purchases) {
				String id = purchase.c.optString("productId");
				if (id.equals("minitools_inapp_product") && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
					// Acknowledge the purchase if it is not acknowledged yet
					if (!purchase.c.optBoolean("acknowledged", true)) {
						JSONObject jsonObject = purchase.c;
						String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
						if (token == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						x1.a_2 params = new x1.a_2();
						params.a = token;
						x1.c_2 client = billingClient;
						BillingAcknowledgeListener acknowledgeListener = new BillingAcknowledgeListener(this);
						x1.d_2 impl = (x1.d_2) client;

						g_2 result;
						if (!impl.a()) {
							result = n_2.l;
						} else if (TextUtils.isEmpty(params.a)) {
							h4.a_2.b("BillingClient", "Please provide a valid purchase token.");
							result = n_2.i;
						} else if (!impl.l) {
							result = n_2.b;
						} else {
							if (impl.e(new k_2(impl, params, acknowledgeListener), 30000L, new androidx.activity.b_2(acknowledgeListener)) != null) {
								continue;
							}

							result = impl.b();
						}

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
		Intent intent = new Intent(SetupBillingProcess.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SetupBillingProcess.this.finish();
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_preferences, menu);
		menu.findItem(R.id.theme_change).setVisible(false);
		menu.findItem(R.id.remove_ads).setVisible(false);
		menu.findItem(R.id.action_share1).setVisible(false);
		menu.findItem(R.id.rate_app).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if(menuItem.getItemId() == android.R.id.home)
			onBackPressed();
		return true;
	}

	public final void markPremiumUnlocked() {
		SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(getResources().getString(R.string.minitools_pref_permanent_remove_ads_key),true);
		editor.commit();
	}
}
