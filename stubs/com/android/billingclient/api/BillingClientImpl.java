// Stand-in for com.android.billingclient.api.BillingClientImpl: the client's connection state (a), version (b), context (e) and service connection (g); requests run on a background thread with a timeout.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientImpl extends BillingClient {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    /** Watches for purchase updates sent to this app (o starts watching). */
    public static class PurchaseUpdateWatcher {
        public final PurchasesUpdatedListener listener;
        public boolean watching;

        public PurchaseUpdateWatcher(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        public void o() {
            watching = true;
        }
    }

    public int a = DISCONNECTED;
    public final String b;
    public final PurchaseUpdateWatcher d;
    public final Context e;
    public BillingServiceConnection g;
    /** Whether the connected service supports acknowledging purchases. */
    public boolean l;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService executor;

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        this.b = version != null ? version : "stand-in";
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new PurchaseUpdateWatcher(listener);
    }

    @Override
    public boolean a() {
        return a == CONNECTED;
    }

    /** Binds the Play Store billing service; without one the listener is told billing is unavailable. */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (a()) {
            listener.b(BillingResults.k);
            return;
        }
        if (a == CONNECTING || a == CLOSED) {
            listener.b(a == CONNECTING ? BillingResults.d : BillingResults.l);
            return;
        }
        a = CONNECTING;
        d.o();
        g = new BillingServiceConnection(this, listener);
        android.content.Intent bindIntent = new android.content.Intent("com.android.vending.billing.InAppBillingService.BIND");
        bindIntent.setPackage("com.android.vending");
        java.util.List<android.content.pm.ResolveInfo> services = e.getPackageManager().queryIntentServices(bindIntent, 0);
        if (services != null && !services.isEmpty() && services.get(0).serviceInfo != null
                && services.get(0).serviceInfo.name != null) {
            bindIntent.setClassName("com.android.vending", services.get(0).serviceInfo.name);
            bindIntent.putExtra("playBillingLibraryVersion", b);
            if (e.bindService(bindIntent, g, Context.BIND_AUTO_CREATE)) {
                return;
            }
        }
        a = DISCONNECTED;
        listener.b(BillingResults.c);
    }

    /** The purchase flow needs a connected billing service, which this stand-in never has. */
    @Override
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        return a() ? BillingResults.c : BillingResults.l;
    }

    /** The result to report when a request could not be started. */
    public BillingResult b() {
        return a == DISCONNECTED || a == CLOSED ? BillingResults.l : BillingResults.INTERNAL_ERROR;
    }

    /** Runs the request in the background; onTimeout runs if it has not finished in time. Null if it could not start. */
    public <T> Future<T> e(Callable<T> request, long timeoutMillis, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        final Future<T> future;
        try {
            future = executor.submit(request);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }
}
