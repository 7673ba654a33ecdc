/*
 * Holds two untyped slots whose meaning is set by the integer kind fixed at construction, so one
 * class serves as many small adapters: action-bar access for an activity, gradient color stops, a
 * table of script functions, content-provider lookups, a cross-process file lock, telemetry event
 * logging, auth-token refresh and task continuations. Each constructor stores a kind and fills
 * primary and secondary, and most methods cast those slots to the types their kind stored, so
 * calling a method on a holder of another kind fails on the casts. handleHttpStatus and
 * reportMissingService go through logDownloadStatus, and recordDuration goes through buildEvent,
 * before logEvent wraps the event and hands it to a dispatcher. The static caches in FlagsCache
 * and StringCache are shared across holders and guarded by locking on those classes.
 */
package app.tasks;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.t_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.n_2;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.messaging.FirebaseMessaging;

import app.script.ModFunction;
import app.script.PowFunction;
import app.script.Rule;
import app.script.EvalContext;
import app.script.ObserverStub;
import app.script.StringCache;
import app.script.DefaultFunctions;
import app.script.ServiceCallback;
import app.script.ValueFunction;
import app.script.FunctionStub;
import app.script.Resolvable;
import app.script.ToStringFunction;
import app.script.ContentSource;
import app.script.Evaluable;
import app.script.Value;
import app.script.FunctionCall;
import app.script.FunctionGroup;
import app.script.Function;
import app.script.Frame;
import app.script.NumberValue;

import app.core.DispatchWrapper;
import app.core.Listener;

import app.rpc.ExecutorProvider;
import app.rpc.MessengerClient;

import app.telemetry.ConfigStore;
import app.telemetry.ConfigFactory;
import app.telemetry.TaskSerializer;
import app.telemetry.TransportSupplier;

import app.proto.ClientEvent;
import app.proto.AuthToken;
import app.proto.ProtoDispatcher;
import app.proto.JsonObject;
import app.proto.JsonException;
import app.proto.TaskBridge;
import app.proto.ConfigEventBuilder;
import app.proto.AuthEventType;
import app.proto.DownloadStatus;
import app.proto.InstallationId;
import app.proto.InstallationClient;
import app.proto.EventSource;
import app.proto.ApiCallTrace;
import app.proto.ErrorCode;
import app.proto.ClientEventBuilder;
import app.proto.ConfigMessage;
import app.proto.EventMessage;
import app.proto.JsonParser;
import app.proto.MessageBuilder;
import app.proto.ConfigEvent;
import app.proto.ErrorKind;

import app.task.TaskRunner;

import app.data.ContextHolder;
import app.data.FlagsCache;
import app.data.Resettable;

import app.operation.StateSource;
import app.operation.ValueState;
import app.operation.ErrorState;
import app.operation.State;

import app.measurement.DelayedTask;
import app.measurement.AppProvider;
import app.measurement.Flags;

import app.inject.LazyProvider;

import app.async.TaskUtils;
import app.async.Task;
import app.async.TaskCompletionSource;
import app.async.TaskListenerRegistry;
import app.async.TaskListener;
import app.async.TaskCallback;
import app.async.Listenable;
import app.async.Handler;

import app.futures.ObserverRegistry;

import app.listeners.HttpRequest;

import app.billing.PurchaseListener;
import app.billing.BillingConfig;

import app.observer.ObserverAdapter;

import app.ads.Lifecycle;
import app.mediation.AdListener;
import app.util.NumberUtils;
import app.transport.ByteUtils;
import app.transport.Provider;
import app.schema.Schema;
import app.backend.ResponseHolder;
import app.backend.ServiceLocator;
import app.provider.Supplier;
import app.json.WriterSettings;
import app.json.JsonWriter;
import app.common.TextFormatter;
import app.common.Registry;
import app.arch.TypeAdapter;
import app.arch.MainThreadRunner;
import app.runtime.HttpException;
import app.runtime.ResponseContext;
import app.checks.ChecksException;
import app.logging.LoggerSource;
import app.logger.Logger;
import app.http.HeaderBuilder;
import app.scheduling.Schedulers;
import app.scheduling.Dispatcher;
import app.scope.ScopeHolder;
import app.env.Environment;
import app.intents.IntentSender;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * The interfaces a caller sees do not say which kind it got, so a holder must be built with the
 * constructor that fills the slots its methods will read.
 */
public class TaskHolder implements Listener, StateSource, Lifecycle, Evaluable, Resolvable, Resettable, ProtoDispatcher, Listenable, Handler {
    /**
     * Decides what the two slots hold and which branch dispatchTask, runPending and toString take;
     * it cannot change after construction.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example an Activity for kind 1, a color array for kind 2 and a
     * function map for kind 12; the field is public and not final, so other code may replace it.
     */
    public Object primary;
    /**
     * For the Context and LoggerSource holders this starts null and is filled on first use by
     * getPreferences or getLogger.
     */
    public Object secondary;

    /**
     * Kind 8 leaves primary null with a HashMap in secondary, 12 builds a function table, 15 two
     * sorted maps for applyAll, 23 a concurrent map with a reference queue, and any other kind a
     * LiveData with an observer registry.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 12) {
                if (kind != 15) {
                    if (kind != 23) {
                        this.primary = new n_2();
                        this.secondary = new ObserverRegistry();
                        // setState casts primary to LiveData and secondary to ObserverRegistry, so
                        // it can only run after both assignments above.
                        setState(StateSource.NOT_SET);
                        return;
                    }
                    this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                    this.secondary = new ReferenceQueue();
                    return;
                }
                // Both maps sort by integer key; applyAll runs the primary map's functions first,
                // in ascending key order, then the secondary's.
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            }
            // Keys are rule codes as decimal strings; secondary is the fallback group resolveValue
            // uses when a name is not in the map.
            this.primary = new HashMap();
            this.secondary = new DefaultFunctions(1);
            // Registration order matters: a later group claiming the same code replaces the
            // earlier entry, so ValueFunction(1) wins for any code it shares with a group above.
            registerFunctions(new DefaultFunctions(0));
            registerFunctions(new ValueFunction(0));
            registerFunctions(new FunctionStub());
            registerFunctions(new ToStringFunction());
            registerFunctions(new ModFunction());
            registerFunctions(new PowFunction());
            registerFunctions(new ValueFunction(1));
            return;
        }
        // Kind 8 only uses secondary; primary stays null.
        this.secondary = new HashMap();
    }

    /**
     * Two-stop gradient: startColor at position 0 and endColor at 1, with the color and position
     * arrays kept the same length.
     */
    public TaskHolder(int startColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops at 0, 0.5 and 1, so centerColor sits exactly halfway.
     */
    public TaskHolder(int startColor, int centerColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 1 backs the action-bar methods below, which all read the activity from primary.
     */
    public TaskHolder(Activity activity) {
        this.kind = 1;
        this.primary = activity;
    }

    /**
     * Continuation whose behavior depends on kind: 10 may resend a message, 26 joins or starts a
     * keyed request, and every other kind, such as the 27 holder built in case 26, drops the keyed
     * entry and passes the task through.
     */
    @Override // app.async.Listenable
    public Object dispatchTask(Task task) {
        switch (this.kind) {
            case 10: {
                MessengerClient messengerClient = (MessengerClient) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                Objects.requireNonNull(messengerClient);
                // A failed task, a null result or a result bundle without the "google.messenger"
                // key returns the incoming task unchanged, so its result or failure reaches the
                // caller as is.
                if (task.isSuccessful()) {
                    Bundle bundle2 = (Bundle) task.getResult();
                    if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                        // The stored bundle is sent again through sendRequest; the cast below
                        // requires the returned task to be a TaskCompletionSource.
                        Task request = messengerClient.sendRequest(bundle);
                        Executor executor = Runnable::run;
                        TaskListener continuation = ExecutorProvider.continuation;
                        TaskCompletionSource source = (TaskCompletionSource) request;
                        Objects.requireNonNull(source);
                        TaskCompletionSource result = new TaskCompletionSource();
                        TaskListenerRegistry listeners = source.listeners;
                        int marker = TaskUtils.marker;
                        // The executor runs each Runnable directly on the thread that triggers it,
                        // and the TaskCallback ties ExecutorProvider.continuation to result, which
                        // is returned in place of the first task.
                        listeners.add(new TaskCallback(executor, continuation, result));
                        source.flushIfComplete();
                        task = result;
                    }
                }
                return task;
            }
            case 26: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.primary;
                String str = (String) this.secondary;
                com.google.firebase.messaging.c_2 cVar = firebaseMessaging.f;
                Task task2;
                // The whole lookup-or-create runs under the lock on cVar, and the kind-27 holder
                // removes the entry under the same lock, so two callers asking for the same string
                // at once share one task instead of starting two.
                synchronized (cVar) {
                    task2 = (Task) cVar.b.get(str);
                    if (task2 != null) {
                        // Level 3 is Log.DEBUG; the message is only built when that level is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String valueOf = String.valueOf(str);
                            Log.d("FirebaseMessaging", valueOf.length() != 0 ? "Joining ongoing request for: ".concat(valueOf) : new String("Joining ongoing request for: "));
                        }
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String valueOf2 = String.valueOf(str);
                            Log.d("FirebaseMessaging", valueOf2.length() != 0 ? "Making new request for: ".concat(valueOf2) : new String("Making new request for: "));
                        }
                        t_2 tVar = firebaseMessaging.e;
                        // Reads the incoming task's result as a String for the new request, which
                        // is chained on cVar.a with a kind-27 holder that removes the entry for
                        // str whenever it runs.
                        task2 = tVar.c(tVar.j((String) task.getResult(),
                                com.google.firebase.messaging.b_2.b((com.google.firebase.a_2) tVar.q), "*",
                                new Bundle())).continueWithTask(cVar.a, new TaskHolder(cVar, str));
                        // Stored before leaving the lock, so a concurrent caller for the same str
                        // finds it and logs that it is joining.
                        cVar.b.put(str, task2);
                    }
                }
                return task2;
            }
            default: {
                // Removing the entry lets the next request for str start fresh; the task is
                // returned untouched so callers who joined see the same result or failure.
                com.google.firebase.messaging.c_2 cVar = (com.google.firebase.messaging.c_2) this.primary;
                String str = (String) this.secondary;
                synchronized (cVar) {
                    cVar.b.remove(str);
                }
                return task;
            }
        }
    }

    /**
     * Kind 25: sends the stored intent when the task completes, without looking at whether it
     * succeeded.
     */
    @Override // app.async.Handler
    public void onTaskDone(Task task) {
        ((IntentSender) this.primary).send((Intent) this.secondary);
    }

    /**
     * Writes the new state under the LiveData's lock and posts its runnable to the main thread
     * only when the value held before was LiveData.k; a call that finds any other value just
     * overwrites it. The state is then mirrored into the ObserverRegistry: an ErrorState sets an
     * error, a ValueState sets its value, and any other State leaves the registry as it was.
     */
    public void setState(State state) {
        LiveData liveData = (n_2) this.primary;
        boolean wasNotSet;
        synchronized (liveData.a) {
            wasNotSet = liveData.f == LiveData.k;
            liveData.f = state;
        }
        if (wasNotSet) {
            MainThreadRunner runner = MainThreadRunner.getInstance();
            Runnable runnable = liveData.j;
            runner.delegate.postToMainThread(runnable);
        }
        if (state instanceof ErrorState) {
            ((ObserverRegistry) this.secondary).setError((ErrorState) state);
        } else if (state instanceof ValueState) {
            ValueState valueState = (ValueState) state;
            ((ObserverRegistry) this.secondary).setValue(valueState.value);
        }
    }

    /**
     * Kind 7 registers the purchase receiver; every other kind is treated as the AppProvider
     * holder of kind 21.
     */
    public void runPending() {
        switch (this.kind) {
            case 7:
                PurchaseListener purchaseListener = (PurchaseListener) this.secondary;
                Context context = (Context) this.primary;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag makes repeat calls do nothing, so the receiver is registered
                // at most once per listener.
                if (!purchaseListener.registered) {
                    context.registerReceiver((PurchaseListener) purchaseListener.holder.secondary, intentFilter);
                    purchaseListener.registered = true;
                }
                return;
            default:
                ((AppProvider) this.secondary).checkOnWorkerThread();
                DelayedTask delayedTask = (DelayedTask) this.primary;
                // Kind 21's constructor leaves primary null, so nothing is removed until a
                // DelayedTask is stored in the public primary field.
                if (delayedTask != null) {
                    ((AppProvider) this.secondary).handler.removeCallbacks(delayedTask);
                }
                // The pending flag in preferences is cleared only when the RESET_PENDING config
                // flag is on; otherwise it keeps its value.
                if (((AppProvider) this.secondary).service.config.getBoolean(null, Flags.RESET_PENDING)) {
                    ((AppProvider) this.secondary).service.preferences().pendingFlag.set(false);
                }
                return;
        }
    }

    /**
     * Kind 26 for dispatchTask: str keys the in-flight request that later calls with the same
     * string join.
     */
    public TaskHolder(FirebaseMessaging firebaseMessaging, String str) {
        this.kind = 26;
        this.primary = firebaseMessaging;
        this.secondary = str;
    }

    /**
     * Kind 27 is the cleanup continuation created by case 26 and shares cVar and str with it.
     */
    public TaskHolder(com.google.firebase.messaging.c_2 cVar, String str) {
        this.kind = 27;
        this.primary = cVar;
        this.secondary = str;
    }

    public TaskHolder(CustomEventAdapter adapter, AdListener listener) {
        this.kind = 9;
        this.primary = adapter;
        this.secondary = listener;
    }

    /**
     * Kind 22 stores the slots the other way round from most constructors: the service goes in
     * secondary and the callback in primary.
     */
    public TaskHolder(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceCallback callback) {
        this.kind = 22;
        this.secondary = appMeasurementDynamiteService;
        this.primary = callback;
    }

    /**
     * Kind 13 for createChild: str is the name bound in each child environment.
     */
    public TaskHolder(Environment environment, String str) {
        this.kind = 13;
        this.primary = environment;
        this.secondary = str;
    }

    /**
     * Kind 14 for fetchCachedValue: str is the key looked up in StringCache.
     */
    public TaskHolder(ContentSource contentSource, String str) {
        this.kind = 14;
        this.primary = contentSource;
        this.secondary = str;
    }

    /**
     * Kind 10 for dispatchTask: the bundle is what gets resent when the first task's result
     * carries the messenger key.
     */
    public TaskHolder(MessengerClient messengerClient, Bundle bundle) {
        this.kind = 10;
        this.primary = messengerClient;
        this.secondary = bundle;
    }

    /**
     * Kind 29: secondary starts null and getLogger fills it on first use.
     */
    public TaskHolder(LoggerSource loggerSource) {
        this.kind = 29;
        this.primary = loggerSource;
    }

    /**
     * Kind 18 for refreshAuthToken: the trace passed here receives error callbacks, while each
     * refresh makes its own ApiCallTrace for timing.
     */
    public TaskHolder(InstallationClient installationClient, ApiCallTrace apiCallTrace) {
        this.kind = 18;
        this.primary = installationClient;
        this.secondary = apiCallTrace;
    }

    /**
     * Kind 19 for queryValue: str is the key looked up in FlagsCache.
     */
    public TaskHolder(ContextHolder contextHolder, String str) {
        this.kind = 19;
        this.primary = contextHolder;
        this.secondary = str;
    }

    /**
     * Kind 21 for runPending; primary stays null.
     */
    public TaskHolder(AppProvider appProvider) {
        this.kind = 21;
        this.secondary = appProvider;
    }

    /**
     * Measures against SystemClock.elapsedRealtime, so startTime must come from the same clock; a
     * start of 1000 and a current reading of 1250 records 250. A non-null exception adds
     * ErrorKind.UNKNOWN_ERROR, and if its cause is an HttpException the status code is also set on
     * the outer event.
     */
    public void recordDuration(long startTime, Exception exc) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MessageBuilder builder = EventMessage.newBuilder();
        long duration = elapsedRealtime - startTime;
        // A builder marked built is copied and unmarked before each setter; the same two steps
        // precede every setter call on a builder in this class.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        EventMessage.setDuration((EventMessage) builder.instance, duration);
        if (exc != null) {
            ErrorKind errorKind = ErrorKind.UNKNOWN_ERROR;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            EventMessage.setErrorKind((EventMessage) builder.instance, errorKind);
        }
        // buildEvent returns an unbuilt builder, which is what lets the status code be added below
        // before logEvent builds it.
        ConfigEventBuilder eventBuilder = buildEvent((EventMessage) builder.build());
        // Only the direct cause is inspected; an HttpException passed as exc itself, or nested
        // deeper, adds no error code.
        if (exc != null && (exc.getCause() instanceof HttpException)) {
            int statusCode = ((HttpException) exc.getCause()).statusCode;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWriteInternal();
                eventBuilder.isBuilt = false;
            }
            ConfigEvent.setErrorCode((ConfigEvent) eventBuilder.instance, statusCode);
        }
        logEvent(eventBuilder, EventSource.ON_DEVICE_TRANSLATOR_LOAD);
    }

    /**
     * Indexes a group under each of its rules' codes as a decimal string, so a rule with code 42
     * is stored under "42" and is later found by a FunctionCall named "42"; an existing entry for
     * the same code is replaced.
     */
    public void registerFunctions(FunctionGroup functionGroup) {
        for (Rule rule : (List<Rule>) functionGroup.rules) {
            ((Map) this.primary).put(Integer.valueOf(rule.code).toString(), functionGroup);
        }
    }

    /**
     * Kind 19: returns the string for key str from FlagsCache, creating the cache on first use or
     * clearing it when invalidated. Keys under a known prefix are filled by one bulk query; other
     * keys use one query each, and the answer, including no row, is cached.
     */
    @Override
    public Object queryValue() {
        ContextHolder contextHolder = (ContextHolder) this.primary;
        String str = (String) this.secondary;
        ContentResolver contentResolver = contextHolder.context.getContentResolver();
        Uri uri = FlagsCache.CONTENT_URI;
        Object version;
        synchronized (FlagsCache.class) {
            // First use in the process: builds the map and registers a single observer on
            // CONTENT_URI with descendant URIs included.
            if (FlagsCache.values == null) {
                FlagsCache.invalidated.set(false);
                FlagsCache.values = new HashMap();
                FlagsCache.version = new Object();
                FlagsCache.prefixesLoaded = false;
                contentResolver.registerContentObserver(FlagsCache.CONTENT_URI, true, new ObserverAdapter(1));
            } else if (FlagsCache.invalidated.getAndSet(false)) {
                FlagsCache.values.clear();
                FlagsCache.booleanCache.clear();
                FlagsCache.intCache.clear();
                FlagsCache.longCache.clear();
                FlagsCache.floatCache.clear();
                FlagsCache.version = new Object();
                FlagsCache.prefixesLoaded = false;
            }
            // The version object is read under the lock and handed to putValue after the unlocked
            // query, tying the stored result to the cache generation seen here.
            version = FlagsCache.version;
            // containsKey rather than a null test tells a key cached as missing apart from one
            // never looked up, so the former returns null without a query.
            if (FlagsCache.values.containsKey(str)) {
                String str2 = (String) FlagsCache.values.get(str);
                if (str2 == null) {
                    return null;
                }
                return str2;
            }
            for (String prefix : FlagsCache.PREFIXES) {
                if (str.startsWith(prefix)) {
                    // Values under a known prefix are bulk-loaded once; a miss after that is final.
                    if (FlagsCache.prefixesLoaded && !FlagsCache.values.isEmpty()) {
                        return null;
                    }
                    String[] strArr = FlagsCache.PREFIXES;
                    HashMap hashMap = FlagsCache.values;
                    // PREFIXES go as selection arguments to PREFIX_URI; each row gives a key in
                    // column 0 and its value in column 1. If this load leaves the map empty, the
                    // check above fails next time and the load repeats.
                    Cursor query = contentResolver.query(FlagsCache.PREFIX_URI, null, null, strArr, null);
                    TreeMap treeMap = new TreeMap();
                    if (query != null) {
                        try {
                            while (query.moveToNext()) {
                                treeMap.put(query.getString(0), query.getString(1));
                            }
                        } finally {
                            query.close();
                        }
                    }
                    hashMap.putAll(treeMap);
                    FlagsCache.prefixesLoaded = true;
                    if (FlagsCache.values.containsKey(str)) {
                        String str4 = (String) FlagsCache.values.get(str);
                        if (str4 == null) {
                            return null;
                        }
                        return str4;
                    }
                    // A prefixed key absent after the bulk load is not queried on its own.
                    return null;
                }
            }
        }
        // Runs outside the lock, so other lookups are not held up by the provider call; the key is
        // the single selection argument.
        Cursor query2 = contentResolver.query(FlagsCache.CONTENT_URI, null, null, new String[]{str}, null);
        // A null cursor returns null without caching, so the next call queries again.
        if (query2 == null) {
            return null;
        }
        Object obj = null;
        try {
            if (!query2.moveToFirst()) {
                // No row caches null, so later lookups of this key return null from the map until
                // the cache is invalidated.
                FlagsCache.putValue(version, str, null);
            } else {
                String string = query2.getString(1);
                if (string != null && string.equals(null)) {
                    string = null;
                }
                FlagsCache.putValue(version, str, string);
                if (string != null) {
                    obj = string;
                }
            }
        } catch (Throwable th) {
            // The cursor is closed on both the failing and the normal path.
            query2.close();
            throw th;
        }
        query2.close();
        return obj;
    }

    /**
     * Serializes dispatchWrapper.value to JSON through TaskSerializer with the encoders
     * ConfigFactory sets up, and sends the UTF-8 bytes to the ResponseHolder taken from the
     * Supplier in primary.
     */
    public void logToUtf8(DispatchWrapper dispatchWrapper) {
        ResponseHolder responseHolder = (ResponseHolder) ((Supplier) this.primary).get();
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Creates the ConfigStore singleton once, under a class-level lock, before
            // serializing.
            synchronized (ConfigStore.class) {
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = new ConfigStore(0);
                }
            }
            TaskSerializer serializer = new TaskSerializer((t_2) dispatchWrapper.value);
            WriterSettings settings = new WriterSettings();
            ((ConfigFactory) ConfigFactory.INSTANCE).configure(settings);
            // Set after configure, so null fields are left out whatever ConfigFactory chose.
            settings.ignoreNullValues = true;
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWriter = new JsonWriter(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
                jsonWriter.add(serializer, false);
                jsonWriter.close();
                jsonWriter.writer.flush();
            } catch (IOException ignored) {
            }
            // UTF-8 is supported on every Java platform, so the catch below is not expected to
            // run.
            byte[] bytes = writer.toString().getBytes("utf-8");
            responseHolder.send(ByteUtils.ofBytes(bytes));
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Calls a FunctionCall through the group registered under its name, or through the fallback
     * group in secondary when no group claims it; any other Value is returned as is. Arguments go
     * to the group as the call holds them.
     */
    public Value resolveValue(Environment environment, Value value) {
        // The environment is validated first, even for values that need no call.
        NumberUtils.validate(environment);
        if (value instanceof FunctionCall) {
            FunctionCall functionCall = (FunctionCall) value;
            ArrayList arguments = functionCall.arguments;
            String name = functionCall.name;
            return (((Map) this.primary).containsKey(name) ? (FunctionGroup) ((Map) this.primary).get(name) : (DefaultFunctions) this.secondary).call(name, environment, arguments);
        }
        return value;
    }

    /**
     * Kind 15: runs every function in primary, then every one in secondary, each map in ascending
     * key order and all against one EvalContext built from responseContext. Only primary functions
     * can be undone, through a frame snapshot taken before each one; secondary results are
     * ignored.
     */
    public void applyAll(Environment environment, ResponseContext responseContext) {
        EvalContext evalContext = new EvalContext(responseContext);
        for (Integer num : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            // Cloned per function, so an undo reverts only the current function's changes; with
            // keys 1 and 5, if 5 returns 2 the frame goes back to how function 1 left it.
            Frame frame = ((Frame) responseContext.frame).clone();
            int result = evaluateFunction(environment, (Function) ((TreeMap) this.primary).get(num), evalContext);
            // Restore the saved frame when the function signals 2 or gives no number.
            if (result != 2 && result != -1) {
                continue;
            }
            responseContext.frame = frame;
        }
        for (Integer num2 : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            evaluateFunction(environment, (Function) ((TreeMap) this.secondary).get(num2), evalContext);
        }
    }

    /**
     * Kind 17 prints "Factory[type=<class name>,adapter=<adapter>]" and kind 29 prints its logger;
     * other kinds use Object.toString.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 17:
                String name = ((Class) this.primary).getName();
                String valueOf = String.valueOf((TypeAdapter) this.secondary);
                // 23 is the fixed text: 13 characters of "Factory[type=", 9 of ",adapter=" and the
                // closing bracket.
                StringBuilder sb = new StringBuilder(name.length() + 23 + valueOf.length());
                TextFormatter.append(sb, "Factory[type=", name, ",adapter=", valueOf);
                sb.append("]");
                return sb.toString();
            case 29:
                String str = "";
                try {
                    if (false) {
                        throw (ChecksException) null;
                    }
                    // May create the logger through getLogger; a ChecksException yields the empty
                    // string.
                    str = getLogger().toString();
                } catch (ChecksException unused) {
                }
                return str;
            default:
                return super.toString();
        }
    }

    /**
     * Maps an HTTP status to a DownloadStatus and logs it under ON_DEVICE_TRANSLATOR_DOWNLOAD.
     * Codes 400, 401, 403, 404, 408, 409, 429, 499 to 501, 503, 504 and 511 each get their own
     * value; anything else, such as 502 or 200, is logged as DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS.
     */
    public void handleHttpStatus(int statusCode) {
        DownloadStatus downloadStatus;
        EventSource eventSource = EventSource.ON_DEVICE_TRANSLATOR_DOWNLOAD;
        if (statusCode != 400) {
            if (statusCode != 401) {
                if (statusCode != 403) {
                    if (statusCode != 404) {
                        if (statusCode != 408) {
                            if (statusCode != 409) {
                                if (statusCode != 429) {
                                    if (statusCode != 511) {
                                        if (statusCode != 503) {
                                            if (statusCode != 504) {
                                                switch (statusCode) {
                                                    case 499:
                                                        downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_CANCELLED;
                                                        break;
                                                    case 500:
                                                        downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_INTERNAL_SERVICE_ERROR;
                                                        break;
                                                    case 501:
                                                        downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_UNIMPLEMENTED;
                                                        break;
                                                    default:
                                                        downloadStatus = null;
                                                        break;
                                                }
                                            } else {
                                                downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_DEADLINE_EXCEEDED;
                                            }
                                        } else {
                                            downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_SERVICE_UNAVAILABLE;
                                        }
                                    } else {
                                        downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_NETWORK_AUTHENTICATION_REQUIRED;
                                    }
                                } else {
                                    downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_TOO_MANY_REQUESTS;
                                }
                            } else {
                                downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_ABORTED;
                            }
                        } else {
                            downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_REQUEST_TIMEOUT;
                        }
                    } else {
                        downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_NOT_FOUND;
                    }
                } else {
                    downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_FORBIDDEN;
                }
            } else {
                downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_UNAUTHORIZED;
            }
        } else {
            downloadStatus = DownloadStatus.DOWNLOAD_MANAGER_HTTP_BAD_REQUEST;
        }
        // A null from the switch means the code was not mapped, so the unknown status is logged in
        // its place.
        if (downloadStatus != null) {
            logDownloadStatus(downloadStatus, eventSource);
        } else {
            logDownloadStatus(DownloadStatus.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, eventSource);
        }
    }

    /**
     * Kind 28: builds a ConfigEvent from the stored ConfigMessage and the given status, then hands
     * it to logEvent; handleHttpStatus and reportMissingService both end here.
     */
    public void logDownloadStatus(DownloadStatus downloadStatus, EventSource eventSource) {
        ConfigEventBuilder builder = ConfigEvent.newBuilder();
        ConfigMessage configMessage = (ConfigMessage) this.secondary;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ConfigEvent.setConfig((ConfigEvent) builder.instance, configMessage);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ConfigEvent.setDownloadStatus((ConfigEvent) builder.instance, downloadStatus);
        logEvent(builder, eventSource);
    }

    /**
     * Wraps the built ConfigEvent in a ClientEvent, with defaults set first, and hands the
     * still-unbuilt ClientEvent builder to Dispatcher.INSTANCE inside a TaskRunner along with the
     * bridge and event source.
     */
    public void logEvent(ConfigEventBuilder configEventBuilder, EventSource eventSource) {
        TaskBridge taskBridge = (TaskBridge) this.primary;
        ClientEventBuilder builder = ClientEvent.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ClientEvent.setDefaults((ClientEvent) builder.instance);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ClientEvent.setConfigEvent((ClientEvent) builder.instance, (ConfigEvent) configEventBuilder.build());
        // Checked here so a missing TaskBridge fails on the caller's thread rather than later
        // inside the runner.
        Objects.requireNonNull(taskBridge);
        Object lock = Schedulers.LOCK;
        Dispatcher.INSTANCE.execute(new TaskRunner(taskBridge, builder, eventSource));
    }

    /**
     * Same config-plus-payload shape as logDownloadStatus but carrying an EventMessage; it returns
     * the builder unbuilt so recordDuration can still add an error code.
     */
    public ConfigEventBuilder buildEvent(EventMessage eventMessage) {
        ConfigEventBuilder builder = ConfigEvent.newBuilder();
        ConfigMessage configMessage = (ConfigMessage) this.secondary;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ConfigEvent.setConfig((ConfigEvent) builder.instance, configMessage);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ConfigEvent.setEventMessage((ConfigEvent) builder.instance, eventMessage);
        return builder;
    }

    /**
     * Kind 14: the same cache-then-query lookup as queryValue against StringCache, without the
     * bulk prefix load; a key already in the map, even with a null value, returns without a query.
     */
    @Override // app.script.Resolvable
    public Object fetchCachedValue() {
        ContentSource contentSource = (ContentSource) this.primary;
        String str = (String) this.secondary;
        ContentResolver contentResolver = contentSource.context.getContentResolver();
        Uri uri = StringCache.CONTENT_URI;
        Object version;
        Object obj = null;
        synchronized (StringCache.class) {
            if (StringCache.values == null) {
                StringCache.invalidated.set(false);
                StringCache.values = new HashMap();
                StringCache.version = new Object();
                // Observer registered only on the first call in the process, with descendant URIs
                // included.
                contentResolver.registerContentObserver(StringCache.CONTENT_URI, true, new ObserverStub(0));
            } else if (StringCache.invalidated.getAndSet(false)) {
                StringCache.values.clear();
                StringCache.booleanCache.clear();
                StringCache.intCache.clear();
                StringCache.longCache.clear();
                StringCache.floatCache.clear();
                StringCache.version = new Object();
            }
            // Version captured under the lock and passed to putValue after the unlocked query
            // below.
            version = StringCache.version;
            if (StringCache.values.containsKey(str)) {
                String str2 = (String) StringCache.values.get(str);
                if (str2 == null) {
                    return null;
                }
                return str2;
            }
            int length = StringCache.PREFIXES.length;
        }
        Cursor query = contentResolver.query(StringCache.CONTENT_URI, null, null, new String[]{str}, null);
        // A null cursor returns null and caches nothing; no row caches null, so the key is not
        // queried again until invalidation.
        if (query != null) {
            try {
                if (!query.moveToFirst()) {
                    StringCache.putValue(version, str, null);
                } else {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    StringCache.putValue(version, str, string);
                    if (string != null) {
                        obj = string;
                    }
                }
            } finally {
                query.close();
            }
        }
        return obj;
    }

    /**
     * Kind 18: requests a new auth token with the stored refresh token and replaces
     * installationClient.token on success. Returns true only when the response parses and holds
     * string "token" and "expiresIn" fields; a null response, malformed JSON or missing fields
     * return false, the last two also reporting an ErrorCode to both traces. The finally block
     * records the auth event on every path.
     */
    @Override // app.proto.ProtoDispatcher
    public boolean refreshAuthToken() {
        InstallationClient installationClient = (InstallationClient) this.primary;
        ApiCallTrace requestTrace = (ApiCallTrace) this.secondary;
        AuthEventType authEventType = AuthEventType.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN;
        Objects.requireNonNull(installationClient.options);
        String format = String.format("%s/projects/%s/installations/%s/authTokens:generate", installationClient.baseUrl, "YOUR_PROJECT_NUMBER", installationClient.token.installationId.id);
        HeaderBuilder headerBuilder = new HeaderBuilder();
        String valueOf = String.valueOf(installationClient.token.refreshToken);
        headerBuilder.set("authorization", valueOf.length() != 0 ? "FIS_v2 ".concat(valueOf) : new String("FIS_v2 "));
        headerBuilder.set("x-goog-api-key", installationClient.options.apiKey);
        HttpRequest request = headerBuilder.build();
        String format2 = String.format("{installation:{sdkVersion:'%s'}}", "o:a:mlkit:1.0.0");
        // Taken before the request, so the expiry is computed from the send time.
        long currentTimeMillis = System.currentTimeMillis();
        ApiCallTrace apiCallTrace = new ApiCallTrace();
        apiCallTrace.start();
        String response = installationClient.execute(request, format, format2, requestTrace, apiCallTrace);
        apiCallTrace.stop();
        try {
            if (response != null) {
                JsonObject jsonObject;
                try {
                    jsonObject = JsonParser.parse(response).getAsObject();
                } catch (JsonException e2) {
                    int length = format.length();
                    int length2 = response.length();
                    StringBuilder sb2 = new StringBuilder(length + 44 + length2);
                    sb2.append("Error parsing JSON object returned from <").append(format).append(">:\n").append(response);
                    Log.e("MLKitFbInstsRestClient", sb2.toString(), e2);
                    ErrorCode errorCode2 = ErrorCode.RPC_RETURNED_MALFORMED_RESULT;
                    apiCallTrace.setError(errorCode2);
                    requestTrace.callback.onError(errorCode2);
                    return false;
                }
                try {
                    String token = jsonObject.get("token").getAsString();
                    String expiresIn = jsonObject.get("expiresIn").getAsString();
                    long expiry = InstallationClient.parseExpiry(currentTimeMillis, expiresIn);
                    Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                    Log.d("MLKitFbInstsRestClient", expiresIn.length() != 0 ? "auth token expires in: ".concat(expiresIn) : new String("auth token expires in: "));
                    Log.d("MLKitFbInstsRestClient", new StringBuilder(39).append("auth token expiry: ").append(expiry).toString());
                    AuthToken authToken = installationClient.token;
                    InstallationId installationId = authToken.installationId;
                    String refreshToken = authToken.refreshToken;
                    // A new AuthToken keeps the installation id and refresh token and swaps in the
                    // new access token and expiry; the old object is not changed.
                    installationClient.token = new AuthToken(installationId, refreshToken, token, expiry);
                    return true;
                } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                    ErrorCode errorCode = ErrorCode.RPC_RETURNED_INVALID_RESULT;
                    apiCallTrace.setError(errorCode);
                    requestTrace.callback.onError(errorCode);
                    String valueOf2 = String.valueOf(jsonObject);
                    // 71 is the length of the fixed labels, added to the URL, raw response and
                    // parsed text; it is only a starting capacity.
                    StringBuilder sb = new StringBuilder(format.length() + 71 + response.length() + valueOf2.length());
                    sb.append("Error traversing JSON object returned from <").append(format).append(">:\n").append("raw json:\n").append(response).append("\n").append("parsed json:\n").append(valueOf2);
                    Log.e("MLKitFbInstsRestClient", sb.toString(), e);
                }
            }
            return false;
        } finally {
            // Runs after every return and exception above, so each attempt is recorded once with
            // its timing trace.
            installationClient.eventLogger.record(authEventType, apiCallTrace);
        }
    }

    /**
     * getActionBar returns null when the activity has no action bar, so these methods do nothing
     * or fall back in that case.
     */
    @Override // app.core.Listener
    public void setActionBarDescription(int resId) {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    @Override // app.core.Listener
    public void setActionBarIndicator(Drawable drawable, int resId) {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    /**
     * Falls back to the activity itself when there is no action bar.
     */
    @Override // app.core.Listener
    public Context getThemedContext() {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : (Activity) this.primary;
    }

    /**
     * True only when an action bar exists and the bit with value 4 is set in its display options.
     */
    @Override // app.core.Listener
    public boolean isHomeEnabled() {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    /**
     * Kind 13: each call asks the stored environment for a new child via newChild and binds the
     * stored name to value in that child before returning it.
     */
    @Override // app.script.Evaluable
    public Environment createChild(Value value) {
        Environment child = ((Environment) this.primary).newChild();
        child.set((String) this.secondary, value);
        return child;
    }

    /**
     * Reads one drawable attribute through the themed context, so the result follows the action
     * bar's theme when there is one; the TypedArray is recycled once the drawable is taken.
     */
    @Override // app.core.Listener
    public Drawable getHomeIndicator() {
        TypedArray obtainStyledAttributes = getThemedContext().obtainStyledAttributes(null, new int[]{16843531}, 16843470, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        return drawable;
    }

    /**
     * Kind 29: creates the logger from the LoggerSource on the first call and returns the same one
     * afterwards.
     */
    public Logger getLogger() {
        if (((Logger) this.secondary) == null) {
            this.secondary = ((LoggerSource) this.primary).create();
        }
        return (Logger) this.secondary;
    }

    /**
     * Opens the preferences file once and reuses it; the lock is on TaskHolder.class, so it is
     * shared by every holder, and both the check and the assignment happen under it.
     */
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences;
        synchronized (TaskHolder.class) {
            if (((SharedPreferences) this.secondary) == null) {
                this.secondary = ((Context) this.primary).getSharedPreferences("androidx.work.util.preferences", 0);
            }
            sharedPreferences = (SharedPreferences) this.secondary;
        }
        return sharedPreferences;
    }

    /**
     * Kind 24: releases the file lock, then closes its channel; an IOException is logged and not
     * rethrown.
     */
    public void unlock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * openLock builds this once the lock is held.
     */
    public TaskHolder(FileChannel fileChannel, FileLock fileLock) {
        this.kind = 24;
        this.primary = fileChannel;
        this.secondary = fileLock;
    }

    /**
     * Kind 25 for onTaskDone.
     */
    public TaskHolder(IntentSender intentSender, Intent intent) {
        this.kind = 25;
        this.primary = intentSender;
        this.secondary = intent;
    }

    /**
     * The color list sets the size, so the position list must have at least as many entries, and
     * neither may hold null, which would fail when unboxed.
     */
    public TaskHolder(List list, List list2) {
        this.kind = 2;
        int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) list.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) list2.get(i)).floatValue();
        }
    }

    /**
     * Kind 6 pairs the registry with a ScopeHolder that receives this holder while it is still
     * being built; any other kind pairs it with a set that compares by identity (==), not equals.
     */
    public TaskHolder(Registry registry, int kind) {
        this.kind = kind;
        if (kind == 6) {
            this.primary = registry;
            this.secondary = new ScopeHolder(this, registry);
            return;
        }
        this.primary = Collections.newSetFromMap(new IdentityHashMap());
        this.secondary = registry;
    }

    /**
     * Logs DOWNLOAD_MANAGER_SERVICE_MISSING under the download event source.
     */
    public void reportMissingService() {
        logDownloadStatus(DownloadStatus.DOWNLOAD_MANAGER_SERVICE_MISSING, EventSource.ON_DEVICE_TRANSLATOR_DOWNLOAD);
    }

    /**
     * Opens or creates the named file in the app's files directory and blocks in FileChannel.lock
     * until an exclusive lock is held, which keeps other processes from locking the same file. Any
     * IOException, Error or OverlappingFileLockException, the last thrown when this process
     * already holds an overlapping lock, is logged, whatever was opened is released, and null is
     * returned, so callers must check for null before calling unlock.
     */
    public static TaskHolder openLock(Context context, String str) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), str), "rw").getChannel();
            fileLock = fileChannel.lock();
            return new TaskHolder(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused) {
                }
            }
            return null;
        }
    }

    /**
     * Passes value as the only argument and converts a NumberValue result to an int; any other
     * result gives -1, which applyAll treats like a returned 2 and undoes the frame changes.
     */
    public static final int evaluateFunction(Environment environment, Function function, Value value) {
        Value result = function.invoke(environment, Collections.singletonList(value));
        if (result instanceof NumberValue) {
            return NumberUtils.toInt(result.asNumber());
        }
        return -1;
    }

    /**
     * Kind 28: the TaskBridge receives logged events, and the ConfigMessage is set on every event
     * built by logDownloadStatus and buildEvent.
     */
    public TaskHolder(TaskBridge taskBridge, ConfigMessage configMessage) {
        this.kind = 28;
        this.primary = taskBridge;
        this.secondary = configMessage;
    }

    /**
     * For kind 16 the service locator is initialized from the context and two LazyProvider
     * wrappers share one default-schema provider, differing only in the TransportSupplier variant;
     * every other kind just stores the context, which getPreferences reads.
     */
    public TaskHolder(Context context, int kind) {
        this.kind = kind;
        if (kind != 16) {
            this.primary = context;
            return;
        }
        ServiceLocator.initialize(context);
        Provider provider = ServiceLocator.getInstance().forSchema(Schema.DEFAULT);
        this.primary = new LazyProvider(new TransportSupplier(provider, 0));
        this.secondary = new LazyProvider(new TransportSupplier(provider, 1));
    }

    /**
     * Kind 7: the PurchaseListener is given this holder and the billing config, and runPending
     * later uses it to register a receiver for purchase updates.
     */
    public TaskHolder(Context context, BillingConfig billingConfig) {
        this.kind = 7;
        this.primary = context;
        this.secondary = new PurchaseListener(this, billingConfig);
    }
}
