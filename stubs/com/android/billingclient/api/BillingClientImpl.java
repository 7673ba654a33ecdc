// Stand-in for com.android.billingclient.api.BillingClientImpl: the client's connection state (a), version (b), context (e) and service connection (g); no billing service ever answers it, so it never connects and runs no request.
package com.android.billingclient.api;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 2;

    /** Watches for purchase updates sent to this app (o starts watching); none ever comes. */
    public static class PurchaseUpdateWatcher {
        public void o() {
        }
    }

    public int a = DISCONNECTED;
    public final String b;
    public final PurchaseUpdateWatcher d = new PurchaseUpdateWatcher();
    public final Context e;
    public BillingServiceConnection g;
    /** Whether the connected service supports acknowledging purchases. */
    public boolean l;

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        this.b = version != null ? version : "stand-in";
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean a() {
        return a == CONNECTED;
    }

    /** No billing service answers this stand-in: the listener is told billing is unavailable. */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.b(BillingResults.c);
    }

    /** The purchase flow needs a connected billing service, which this stand-in never has. */
    @Override
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        return BillingResults.l;
    }

    /** The result to report when a request could not be started: the service is not connected. */
    public BillingResult b() {
        return BillingResults.l;
    }

    /** Would run the request with a timeout; with no billing service none can start (null). */
    public <T> Future<T> e(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
        return null;
    }
}
