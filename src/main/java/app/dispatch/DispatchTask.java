/*
 * Runs one of ten unrelated deferred jobs, chosen by the kind each constructor fixes: menu
 * handling, a transition step on a view, model-download and client-info logging, measurement
 * service calls, an HTTP fetch and error-event logging. Each constructor stores its arguments in
 * the four generic Object fields, and what each field holds depends on kind, so run() casts them
 * back separately in every case. Several cases only prepare work and pass it on. Kind 6 enqueues a
 * kind 7 task on the service client, kinds 4 and 9 enqueue a ServiceTask, and kind 5 posts its
 * outcome to the fetcher's scheduler through deliverResult.
 */
package app.dispatch;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.h1_2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import availability.ServiceAvailability;

import builder.ModelInfoBuilder;

import bundle.BundleReceiver;

import client.ClientInfo;

import clock.WallClock;

import app.core.DispatchWrapper;

import events.LogEvent;

import app.core2.TaggedHolder;

import locale.LocaleSet;

import modellog.DownloadEventData;
import modellog.LogContext;
import modellog.LogEventType;
import modellog.ModelDownloadEvent;
import modellog.ModelDownloadLogger;
import modellog.ModelInfo;
import modellog.ModelOptions;
import modellog.ModelOrigin;
import modellog.ModelType;
import modellog.RemoteModelUtils;

import modelstate.DownloadTimes;
import modelstate.ModelKind;

import moon.MoonAgeCalculator;

import payload.EventPayload;

import app.proto.AppInitializer;
import proto.Capacities;
import proto.EventExtras;
import proto.EventRecord;
import app.proto.ImmutableList;
import proto.LogOptions;

import remotemodel.RemoteModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppMetadata;
import measurement.EventLogger;
import measurement.EventParcel;
import measurement.FetchCallback;
import measurement.FetchResultTask;
import measurement.MeasurementManager;
import measurement.MeasurementProxy;
import measurement.MeasurementService;
import measurement.NetworkFetcher;
import measurement.ServiceClient;
import measurement.ServiceTask;

import text.FontLoader;

public class DispatchTask implements Runnable {

    /**
     * The four slots below hold different roles per kind: kind 2 puts the wrapper in owner and the
     * logger in input, while kind 5 puts the fetcher in callback and the result callback in owner.
     */
    public final Object owner;
    public final Object input;
    public final Object extra;
    public final Object callback;
    // Selects which task run() performs.
    public final int kind;

    public DispatchTask(MoonAgeCalculator moonAgeCalculator, MenuEntry menuEntry, MenuItem menuItem, androidx.appcompat.view.menu.a_2 presenter) {
        this.kind = 0;
        this.owner = moonAgeCalculator;
        this.input = menuEntry;
        this.extra = menuItem;
        this.callback = presenter;
    }

    public DispatchTask(androidx.fragment.app.i_2 source, h1_2 transition, View view, Rect rect) {
        this.kind = 1;
        this.owner = source;
        this.input = transition;
        this.extra = view;
        this.callback = rect;
    }

    /**
     * Kind 9 has no case of its own in run() and is handled by the default branch.
     */
    public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver receiver, String first, String second) {
        this.kind = 9;
        this.owner = appMeasurementDynamiteService;
        this.input = receiver;
        this.extra = first;
        this.callback = second;
    }

    public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver receiver, EventParcel event, String target) {
        this.kind = 6;
        this.owner = appMeasurementDynamiteService;
        this.input = receiver;
        this.extra = event;
        this.callback = target;
    }

    public DispatchTask(ModelDownloadLogger logger, DispatchWrapper wrapper, DownloadEventData eventData, RemoteModel remoteModel) {
        this.kind = 2;
        this.input = logger;
        this.owner = wrapper;
        this.extra = eventData;
        this.callback = remoteModel;
    }

    public DispatchTask(AppInitializer initializer, LogEvent event, EventRecord record) {
        this.kind = 3;
        this.input = initializer;
        this.owner = event;
        this.extra = record;
        // Kind 3 takes no caller-supplied callback, so this slot holds a fixed version string, and
        // run() assigns the same literal to the client info.
        this.callback = "o:a:mlkit:1.0.0";
    }

    public DispatchTask(MeasurementProxy proxy, AtomicReference atomicReference, String first, String second) {
        this.kind = 4;
        this.owner = proxy;
        this.input = atomicReference;
        this.extra = first;
        this.callback = second;
    }

    /**
     * The key is passed to d_2.e before any field is stored, and deliverResult depends on callback
     * holding the fetcher.
     */
    public DispatchTask(NetworkFetcher fetcher, String key, URL url, FetchCallback resultCallback) {
        this.kind = 5;
        this.callback = fetcher;
        com.google.android.gms.common.internal.d_2.e(key);
        this.input = url;
        this.owner = resultCallback;
        this.extra = key;
    }

    public DispatchTask(ServiceClient client, EventParcel event, String target, BundleReceiver receiver) {
        this.kind = 7;
        this.owner = client;
        this.input = event;
        this.extra = target;
        this.callback = receiver;
    }

    public DispatchTask(EventLogger eventLogger, String name, Bundle bundle) {
        // The extra slot is fixed to the "_err" literal, which run() also passes directly when
        // building the event.
        this.kind = 8;
        this.owner = eventLogger;
        this.input = name;
        this.extra = "_err";
        this.callback = bundle;
    }

    /**
     * Wraps this task and the fetch outcome in a FetchResultTask and posts it to the fetcher
     * host's scheduler. It is only meaningful for kind 5, because callback is cast to
     * NetworkFetcher and any other kind fails that cast.
     */
    public void deliverResult(final int responseCode, final Exception error, final byte[] body, final Map headers) {
        ((NetworkFetcher) this.callback).host.scheduler().post(new FetchResultTask(this, responseCode, error, body, headers));
    }


    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                MenuEntry entry = (MenuEntry) this.input;
                MenuItem menuItem = (MenuItem) this.extra;
                if (entry != null) {
                    ((MenuPopup) ((MoonAgeCalculator) this.owner).popup).closingSubmenu = true;
                    entry.menuPresenter.c(false);
                    ((MenuPopup) ((MoonAgeCalculator) this.owner).popup).closingSubmenu = false;
                }
                // This check runs whether or not entry was null. The item goes to presenter.q with
                // 4 only when it is both enabled and has a submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    androidx.appcompat.view.menu.a_2 presenter = (androidx.appcompat.view.menu.a_2) this.callback;
                    presenter.q(menuItem, 4);
                }
                return;
            case 1:
                h1_2 transition = (h1_2) this.input;
                View view = (View) this.extra;
                Rect bounds = (Rect) this.callback;
                transition.j(view, bounds);
                return;
            case 2:
                ModelDownloadLogger logger = (ModelDownloadLogger) this.input;
                DispatchWrapper analyticsDispatch = (DispatchWrapper) this.owner;
                DownloadEventData eventData = (DownloadEventData) this.extra;
                RemoteModel remoteModel = (RemoteModel) this.callback;
                Objects.requireNonNull(logger);
                LogEventType analyticsLog = LogEventType.MODEL_DOWNLOAD;
                ((androidx.appcompat.widget.t_2) analyticsDispatch.target).r = analyticsLog;
                // The wrapper's target receives the event type and a context built from the event
                // source first; the download payload is attached to it at the end of this case.
                LogContext logContext = logger.createContext(eventData.source, 0);
                ((androidx.appcompat.widget.t_2) analyticsDispatch.target).q = logContext;
                DownloadTimes downloadTimes = logger.downloadTimes;
                String localModelHash = eventData.modelHash;
                ModelKind currentStatus = eventData.modelKind;
                Objects.requireNonNull(remoteModel);
                TaggedHolder holder = new TaggedHolder(15);
                ModelInfoBuilder cloudVersionInfo = new ModelInfoBuilder(10);
                cloudVersionInfo.name = remoteModel.getModelName();
                cloudVersionInfo.origin = ModelOrigin.CLOUD;
                cloudVersionInfo.hash = "";
                // The logged model type follows the position of the model kind.
                ModelType version;
                // Example: a kind with ordinal 3 logs BASE_TRANSLATE, while ordinals 0, 1, 4 and
                // anything above 6 fall back to TYPE_UNKNOWN.
                switch (currentStatus.ordinal()) {
                    case 2:
                        version = ModelType.AUTOML_IMAGE_LABELING;
                        break;
                    case 3:
                        version = ModelType.BASE_TRANSLATE;
                        break;
                    case 5:
                        version = ModelType.CUSTOM;
                        break;
                    case 6:
                        version = ModelType.BASE_DIGITAL_INK;
                        break;
                    default:
                        version = ModelType.TYPE_UNKNOWN;
                        break;
                }
                cloudVersionInfo.type = version;
                ModelInfo cloudModelInfo = new ModelInfo(cloudVersionInfo);
                holder.target = cloudModelInfo;
                ModelOptions base = new ModelOptions(holder);
                // This object collects the local hash, queue time, download time in seconds and
                // the cloud model options. Its r and t fields are filled below only when their
                // flags are set.
                androidx.appcompat.widget.t_2 remoteModelBase = new androidx.appcompat.widget.t_2(2);
                remoteModelBase.s_3 = localModelHash;
                remoteModelBase.u = eventData.queueTimeMs;
                remoteModelBase.v = (long) eventData.downloadTimeSeconds;
                remoteModelBase.q = base;
                if (eventData.recordDownloadTime) {
                    long downloadBeginMs = downloadTimes.getBeginTime(remoteModel);
                    // A begin time of 0 counts as not recorded, so the duration is skipped and
                    // only a log line is written.
                    if (downloadBeginMs == 0) {
                        RemoteModelUtils.logger.log("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long downloadEndMs = downloadTimes.getEndTime(remoteModel);
                        // When no end time is stored yet, the current elapsed realtime is saved as
                        // the end, so later reads see the same value. Example: begin 1000, no end,
                        // now 4000 stores 4000 and sets r to 3000.
                        if (downloadEndMs == 0) {
                            downloadEndMs = SystemClock.elapsedRealtime();
                            downloadTimes.setEndTime(remoteModel, downloadEndMs);
                        }
                        remoteModelBase.r = downloadEndMs - downloadBeginMs;
                    }
                }
                // Unlike r, t always measures up to the present moment and neither reads nor
                // writes the stored end time. Both durations use SystemClock.elapsedRealtime.
                if (eventData.recordElapsedTime) {
                    long l = downloadTimes.getBeginTime(remoteModel);
                    if (l == 0) {
                        RemoteModelUtils.logger.log("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        remoteModelBase.t = elapsedRealtime - l;
                    }
                }
                ModelDownloadEvent remoteModelDownload = new ModelDownloadEvent(remoteModelBase);
                ((androidx.appcompat.widget.t_2) analyticsDispatch.target).s_3 = remoteModelDownload;
                // The wrapper is sent only after its type, context and download payload are all
                // set on its target.
                logger.transport.send(analyticsDispatch);
                return;
            case 3:
                AppInitializer initializer = (AppInitializer) this.input;
                LogEvent event = (LogEvent) this.owner;
                EventRecord record = (EventRecord) this.extra;
                String sdkVersion = (String) this.callback;
                Objects.requireNonNull(initializer);
                // The record is attached to the event's payload before the client info is built.
                EventPayload payload = (EventPayload) event.payload;
                payload.record = record;
                LogOptions moneyModel = (LogOptions) payload.options;
                EventExtras extras = (EventExtras) payload.extras;
                // The label defaults to "NA" unless the options exist and carry a non-empty label.
                String isoCurrencyCode = "NA";
                if (moneyModel != null) {
                    String charSequence = moneyModel.label;
                    if (!(charSequence == null || charSequence.isEmpty())) {
                        isoCurrencyCode = moneyModel.label;
                        Objects.requireNonNull(isoCurrencyCode, "null reference");
                    }
                }
                ClientInfo clientInfo = new ClientInfo();
                clientInfo.packageName = initializer.packageName;
                clientInfo.installId = initializer.installId;
                ImmutableList languages;
                // The language tags of the system locales are computed once and cached.
                synchronized (AppInitializer.class) {
                    languages = AppInitializer.localeTags;
                    if (languages == null) {
                        LocaleSet locales = FontLoader.getLocales(Resources.getSystem().getConfiguration());
                        // Tags start in a four-slot array, and Capacities.expand grows it whenever
                        // the next tag would not fit. With five locales, the fifth tag triggers
                        // growth beyond 4.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                tags = Arrays.copyOf(tags, Capacities.expand(length, newCount));
                            }
                            tags[count] = tag;
                            count = newCount;
                        }
                        languages = ImmutableList.fromArray(tags, count);
                        AppInitializer.localeTags = languages;
                    }
                }
                clientInfo.languages = languages;
                clientInfo.enabled = Boolean.TRUE;
                clientInfo.label = isoCurrencyCode;
                clientInfo.sdkVersion = "o:a:mlkit:1.0.0";
                // The instance id comes from the task's result when the task succeeded, and from
                // the listener's get() otherwise.
                String qualifiedCategory2 = initializer.task.isSuccessful() ? (String) initializer.task.getResult() : initializer.listener.get();
                clientInfo.instanceId = qualifiedCategory2;
                // Masking with Integer.MAX_VALUE clears only the sign bit, so the level stays 10.
                clientInfo.level = Integer.valueOf(10).intValue() & Integer.MAX_VALUE;
                event.clientInfo = clientInfo;
                // The event is enqueued only after its client info is attached.
                initializer.config.enqueue(event);
                return;
            case 4: {
                ServiceClient client = ((MeasurementProxy) this.owner).host.serviceClient();
                AtomicReference atomicReference = (AtomicReference) this.input;
                String first = (String) this.extra;
                String second = (String) this.callback;
                // The thread and initialization checks run before the metadata is read, and the
                // ServiceTask is queued rather than run here.
                client.checkThread();
                client.checkInitialized();
                AppMetadata appMetadata = client.getAppMetadata(false);
                client.enqueue(new ServiceTask(client, atomicReference, first, second, appMetadata));
                return;
            }
            case 5: {
                NetworkFetcher fetcher = (NetworkFetcher) this.callback;
                URL url = (URL) this.input;
                fetcher.checkWorker();

                HttpURLConnection httpURLConnection = null;
                Map<String, List<String>> map = null;
                // The response code and headers stay 0 and null if openConnection or
                // getResponseCode fails, and they are reported that way.
                int i = 0;
                byte[] body;
                try {
                    httpURLConnection = fetcher.openConnection(url);

                    i = httpURLConnection.getResponseCode();
                    map = httpURLConnection.getHeaderFields();

                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    InputStream inputStream = httpURLConnection.getInputStream();

                    try {
                        byte[] buffer = new byte[1024];

                        // Reads in 1024-byte chunks until read returns -1 at the end of the
                        // stream. For example, a 2500-byte body needs at least three reads before
                        // the -1.
                        int available = inputStream.read(buffer);

                        while (available > 0) {
                            byteArrayOutputStream.write(buffer, 0, available);
                            available = inputStream.read(buffer);
                        }

                        body = byteArrayOutputStream.toByteArray();
                    } finally {
                        // The stream is closed even when reading fails, and the outer handlers
                        // then disconnect.
                        inputStream.close();
                    }
                } catch (IOException e) {
                    // IO failures, including getInputStream throwing for an error status, are
                    // reported with the exception and no body. The task then returns normally,
                    // with whatever code and headers were already read.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    deliverResult(i, e, null, map);
                    return;
                } catch (Throwable th) {
                    // Any other throwable is reported with no exception and no body, then rethrown
                    // to whoever called run().
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    deliverResult(i, null, null, map);
                    throw th;
                }

                // On success the connection is closed before delivery, and the whole body is
                // passed on with the code and headers.
                httpURLConnection.disconnect();
                deliverResult(i, null, body, map);
                return;
            }
            case 6: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).p.serviceClient();
                BundleReceiver receiver = (BundleReceiver) this.input;
                EventParcel event = (EventParcel) this.extra;
                String target = (String) this.callback;
                client.checkThread();
                client.checkInitialized();
                com.google.android.gms.measurement.internal.e_2 utils = client.host.utils();
                Objects.requireNonNull(utils);
                // A nonzero result from the availability check leads to a logged warning, and the
                // receiver gets an empty byte array instead of a queued kind 7 task.
                if (ServiceAvailability.instance.check(utils.a.a, 12451000) != 0) {
                    client.host.logs().warning.log("Not bundling data. Service unavailable or out of date");
                    client.host.utils().S(receiver, new byte[0]);
                } else {
                    // The kind 7 task makes the actual service call later, from the client's
                    // queue.
                    client.enqueue(new DispatchTask(client, event, target, receiver));
                }
                return;
            }
            case 7: {
                // bundled stays null when the service is missing or the call throws a
                // RemoteException. The finally block always passes the current value to S together
                // with the receiver.
                byte[] bundled = null;
                try {
                    MeasurementService service = ((ServiceClient) this.owner).service;
                    if (service == null) {
                        ((ServiceClient) this.owner).host.logs().error.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        // onServiceCall runs only after bundleEvent returns without throwing.
                        bundled = service.bundleEvent((EventParcel) this.input, (String) this.extra);
                        ((ServiceClient) this.owner).onServiceCall();
                    }
                } catch (RemoteException e2) {
                    ((ServiceClient) this.owner).host.logs().error.logWithValue("Failed to send event to the service to bundle", e2);
                } finally {
                    ((ServiceClient) this.owner).host.utils().S((BundleReceiver) this.callback, bundled);
                }
                return;
            }
            case 8: {
                com.google.android.gms.measurement.internal.f_2 eventUtils = ((EventLogger) this.owner).manager.eventUtils();
                String name = (String) this.input;
                Bundle params = (Bundle) this.callback;
                // The clock is only checked for null here, and the event's timestamp comes from
                // System.currentTimeMillis.
                Objects.requireNonNull((WallClock) ((EventLogger) this.owner).manager.clock());
                // The event uses the name from input, the "_err" literal, the bundle and the
                // "auto" origin, and passes false for both trailing flags.
                EventParcel event = eventUtils.J(name, "_err", params, "auto", System.currentTimeMillis(), false, false);
                MeasurementManager builder = ((EventLogger) this.owner).manager;
                Objects.requireNonNull(event, "null reference");
                // The same name is passed again alongside the built event.
                builder.logEvent(event, (String) this.input);
                return;
            }
            // Reached by kind 9. It follows the same check and metadata steps as kind 4, but the
            // ServiceTask carries a receiver instead of an AtomicReference.
            default: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).p.serviceClient();
                BundleReceiver receiver = (BundleReceiver) this.input;
                String first = (String) this.extra;
                String second = (String) this.callback;
                client.checkThread();
                client.checkInitialized();
                AppMetadata appMetadata = client.getAppMetadata(false);
                client.enqueue(new ServiceTask(client, first, second, appMetadata, receiver));
                return;
            }
        }
    }
}
