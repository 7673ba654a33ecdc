/*
 * Each instance runs one deferred job: a constructor fixes taskId and stores its three arguments
 * in payload, extra and owner, and run() switches on taskId and casts those fields back to the
 * types that constructor took. The jobs cover font and lifecycle callbacks, handing a callable's
 * result to a handler, starting work, ad measurement setup, model loading, building and sending a
 * log event, the install referrer lookup, and analytics storage, logging and service calls. Id 2
 * chains into id 1 by posting a new runner that delivers its result. Ids 15 and 16 delegate to the
 * two private helpers, and later id-8 runs reuse the language list cached statically in
 * LoggingContext.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.t_2;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.play.core.assetpacks.az;

import app.common.AnalyticsClient;
import app.common.BundleProto;
import app.common.BundleProtoBuilder;
import app.common.EesEvaluator;
import app.common.EesEvent;
import app.common.EesException;
import app.common.EesFeature;
import app.common.InstallReferrerProxy;
import app.common.InstallReferrerService;
import app.common.ParamProto;
import app.common.ParamProtoBuilder;
import app.common.ParcelHelper;
import app.common.ResultSink;

import app.core.DispatchWrapper;

import app.ml.ModelInfo;
import app.ml.ModelLoader;
import app.ml.ModelOptions;
import app.ml.ModelResult;
import app.ml.ModelSource;

import app.proto.ClientInfo;
import app.proto.ClientInfoBuilder;
import app.proto.EventPayload;
import app.proto.LogEvent;
import app.proto.LogEventBuilder;
import app.proto.LoggingContext;

import app.lifecycle.CallbackFragment;
import app.lifecycle.SupportCallbackFragment;

import app.config.VersionRegistry;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsDatabase;
import app.analytics.AnalyticsEngine;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsService;
import app.analytics.AnalyticsServiceImpl;
import app.analytics.AppMetadata;
import app.analytics.CameraHelper;
import app.analytics.ConditionalProperty;
import app.analytics.ConfigStore;
import app.analytics.EventNames;
import app.analytics.EventParams;
import app.analytics.EventUtils;
import app.analytics.FeatureFlag;
import app.analytics.FeatureFlags;
import app.analytics.InstallReferrerClient;
import app.analytics.JobHost;
import app.analytics.JobRunner;
import app.analytics.ServiceClient;
import app.analytics.StatusUpdateTask;
import app.analytics.UserProperty;

import ads.mediation.ProxyBase;
import ads.mediation.ParcelUtils;
import ads.mediation.AppMeasurementStub;
import ads.mediation.AdRuntimeException;
import ads.mediation.AdServiceLocator;
import ads.mediation.MeasurementManagerProxy;
import ads.mediation.MeasurementManager;
import ads.mediation.AdsFlags;

import app.assetpacks.FontLoader;
import app.assetpacks.PackManager;
import app.assetpacks.PackSyncer;
import app.assetpacks.SerialExecutor;

import app.flags.Flag;

import app.core2.TaggedHolder;

import app.callbacks.ResultCallback;
import app.compat.BundleTask;
import app.compat.FontCallback;
import app.connection.ServiceBinder;
import app.dynamic.ObjectWrapper;
import app.fonts.FontCallbackHolder;
import app.intents.IntentHandler;
import app.lazy.LazyValue;
import app.locale.Locales;
import app.log.Log2;
import app.streams.StreamRequest;
import app.streams.StreamWriter;
import app.tasks.TaskCompletion;
import app.text.TypefaceTarget;
import app.util.StringMapper;
import app.views.ViewAttacher;
import app.work.WorkLauncher;

// Runs one of several deferred tasks; taskId selects which one and how payload, extra and owner are read.
public class TaskRunner implements Runnable {
  /**
   * Chooses the branch of run(). Each constructor sets it once, so an instance always runs the
   * same job; id 22, and any id without its own case, reaches the default branch.
   */
  public final int taskId;
  /**
   * The types held by these three slots differ per taskId, and several constructors store an
   * argument in a field other than its parameter's name, so check the constructor before changing
   * a branch; a mismatch shows up only as a ClassCastException inside run().
   */
  public Object payload;
  public Object extra;
  public Object owner;

  /**
   * Id 2: owner is the Handler, payload is the Callable that runs on the current thread, and extra
   * is the callback that the id-1 runner posted to the handler will receive.
   */
  public TaskRunner(Handler owner, Callable<?> payload, ResultCallback extra) {
    this.taskId = 2;
    this.payload = payload;
    this.extra = extra;
    this.owner = owner;
  }

  /**
   * Id 1: the id-2 branch passes itself as the first argument, so owner is the producing runner,
   * payload is the callback and extra is the callable's result, which is null if the call threw.
   */
  public TaskRunner(TaskRunner payload, ResultCallback owner, Object extra) {
    this.taskId = 1;

    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 7: payload is the loader, owner is the wrapper whose target receives both the result and
   * the loaded model, and extra is the result.
   */
  public TaskRunner(ModelLoader payload, DispatchWrapper owner, ModelResult extra) {
    this.taskId = 7;
    this.payload = payload;
    this.owner = owner;
    this.extra = extra;
  }

  /**
   * Id 4: extra is the key used to look up the callback's entry in the fragment's saved bundle.
   */
  public TaskRunner(CallbackFragment owner, LifecycleCallback payload, String extra) {
    this.taskId = 4;
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
  }

  /**
   * Id 5 uses the same slot layout as id 4, but for the support fragment type.
   */
  public TaskRunner(SupportCallbackFragment owner, LifecycleCallback payload, String extra) {
    this.taskId = 5;
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
  }

  /**
   * Id 3: the String parameter goes into extra and the worker parameters go into owner, the
   * reverse of their parameter names.
   */
  public TaskRunner(WorkLauncher payload, String owner, WorkerParameters.a_2 extra) {
    this.taskId = 3;
    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  /**
   * Id 9: owner is the helper that supplies the client and package name, payload is the bound
   * referrer service, and extra is the connection that the job unbinds when it ends.
   */
  public TaskRunner(CameraHelper payload, InstallReferrerService owner, ServiceConnection extra) {
    this.taskId = 9;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 11: owner is the service impl, payload is the conditional property to save or remove, and
   * extra is the app metadata.
   */
  public TaskRunner(AnalyticsServiceImpl payload, ConditionalProperty owner, AppMetadata extra) {
    this.taskId = 11;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 14 has the same layout as id 11, except that payload is a user property.
   */
  public TaskRunner(AnalyticsServiceImpl payload, UserProperty owner, AppMetadata extra) {
    this.taskId = 14;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 12: payload is the event that may be renamed, evaluated and edited before it is logged with
   * the metadata in extra.
   */
  public TaskRunner(AnalyticsServiceImpl payload, AnalyticsEvent owner, AppMetadata extra) {
    this.taskId = 12;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 13: extra is the String passed straight to logEventForApp.
   */
  public TaskRunner(AnalyticsServiceImpl payload, AnalyticsEvent owner, String extra) {
    this.taskId = 13;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 10: payload is the service, extra is the app id, and owner is the default parameters
   * bundle, which may be null or empty.
   */
  public TaskRunner(AnalyticsServiceImpl payload, String extra, Bundle owner) {
    this.taskId = 10;
    this.payload = payload;
    this.extra = extra;
    this.owner = owner;
  }

  /**
   * Id 21: the Intent goes into extra and the completion goes into owner.
   */
  public TaskRunner(IntentHandler payload, Intent owner, TaskCompletion extra) {
    this.taskId = 21;
    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  /**
   * Id 15: payload is the reference that loadAppInstanceId fills and then notifies on.
   */
  public TaskRunner(ServiceClient payload, AtomicReference owner, AppMetadata extra) {
    this.taskId = 15;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 17: payload is the metadata and extra is the Bundle of default event parameters sent to the
   * service.
   */
  public TaskRunner(ServiceClient payload, AppMetadata owner, Bundle extra) {
    this.taskId = 17;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 16: extra is the sink that sendAppInstanceId hands the id to.
   */
  public TaskRunner(ServiceClient payload, AppMetadata owner, ResultSink extra) {
    this.taskId = 16;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 0: payload holds the font callback and extra holds the typeface it receives.
   */
  public TaskRunner(TypefaceTarget payload, FontCallbackHolder owner, Typeface extra) {
    this.taskId = 0;
    this.owner = payload;
    this.payload = owner;
    this.extra = extra;
  }

  /**
   * Id 8: payload supplies the app name, version, overrides and sink, extra is the event builder
   * to finish, and owner is the payload placed on the event.
   */
  public TaskRunner(LoggingContext payload, LogEventBuilder owner, EventPayload extra) {
    this.taskId = 8;
    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  /**
   * Id 18: the b_2 argument goes into extra and is used only for logging, and the job parameters
   * go into owner.
   */
  public TaskRunner(JobRunner payload, com.google.android.gms.measurement.internal.b_2 owner, JobParameters extra) {
    this.taskId = 18;
    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  /**
   * Id 6: extra is the Context and owner is the String passed to AnalyticsClient.getInstance as
   * its fourth argument.
   */
  public TaskRunner(TaggedHolder payload, Context owner, String extra) {
    this.taskId = 6;

    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  /**
   * Id 22: payload carries the input and options, extra is the pipe that is written to and then
   * closed, and owner is the writer.
   */
  public TaskRunner(StreamRequest payload, PipedOutputStream extra, StreamWriter owner) {
    this.taskId = 22;

    this.payload = payload;
    this.extra = extra;
    this.owner = owner;
  }

  /**
   * Id 20: the Bundle goes into extra, and the az value goes into owner; that is the value posted
   * with the status update.
   */
  public TaskRunner(PackManager payload, Bundle owner, az extra) {
    this.taskId = 20;

    this.payload = payload;
    this.extra = owner;
    this.owner = extra;
  }

  // Fetches the app instance id into the reference and wakes up whoever waits on it.
  private void loadAppInstanceId() {
    AtomicReference reference = (AtomicReference) this.payload;
    // The notify in finally needs the reference's monitor to be held. A thread waiting for the id
    // must wait on this same object to be woken.
    synchronized (reference) {
      try {
        ServiceClient client = (ServiceClient) this.owner;
        try {
          // If this check fails, the path below logs the consent denial, writes null to both
          // stored ids and sets the reference to null.
          if (client.host.q().s().e()) {
            AnalyticsService service = client.service;
            if (service == null) {
              client.host.e().f.log("Failed to get app instance id");
              // Returning here leaves the reference unchanged, but finally still notifies, so a
              // waiter wakes and sees whatever value was already there.
              return;
            }
            Objects.requireNonNull((AppMetadata) this.extra, "null reference");
            // The service may return null; only a non-null id is also written to s().g and q().g.
            reference.set(service.getAppInstanceId((AppMetadata) this.extra));
            String id = (String) reference.get();
            if (id != null) {
              client.host.s().g.set(id);
              client.host.q().g.g(id);
            }
            // This is reached only after a successful call, not on the null-service or
            // RemoteException paths.
            client.markServiceUsed();
            return;
          }
          client.host.e().k.log("Analytics storage consent denied; will not get app instance id");
          client.host.s().g.set(null);
          client.host.q().g.g(null);
          reference.set(null);
        } catch (RemoteException e) {
          // A RemoteException also leaves the reference unchanged; it is only logged.
          client.host.e().f.log("Failed to get app instance id", e);
        }
      } finally {
        // This runs on every exit, including the early return, and wakes one thread waiting on the
        // reference.
        reference.notify();
      }
    }
  }

  // Fetches the app instance id and always hands the result (possibly null) to the receiver.
  private void sendAppInstanceId() {
    ServiceClient client = (ServiceClient) this.owner;
    // The id stays null on the denial, null-service and RemoteException paths, so the sink
    // receives null in each of them.
    String id = null;
    try {
      // This is the inverse of the check in loadAppInstanceId: when it fails, both stored ids are
      // cleared.
      if (!client.host.q().s().e()) {
        client.host.e().k.log("Analytics storage consent denied; will not get app instance id");
        client.host.s().g.set(null);
        client.host.q().g.g(null);
      } else {
        AnalyticsService service = client.service;
        if (service == null) {
          client.host.e().f.log("Failed to get app instance id");
        } else {
          // Here the metadata is in payload and the sink is in extra, whereas id 15 keeps the
          // metadata in extra.
          Objects.requireNonNull((AppMetadata) this.payload, "null reference");
          id = service.getAppInstanceId((AppMetadata) this.payload);
          if (id != null) {
            client.host.s().g.set(id);
            client.host.q().g.g(id);
          }
          client.markServiceUsed();
        }
      }
    } catch (RemoteException e) {
      client.host.e().f.log("Failed to get app instance id", e);
    } finally {
      // This runs even when the service call throws, so the sink gets a value on the
      // RemoteException path too.
      client.host.t().P((ResultSink) this.extra, id);
    }
  }

  @Override
  public void run() {
    // Every case ends in its own return, so no branch falls through into the next.
    switch (this.taskId) {
      case 0: {
        FontCallbackHolder holder = (FontCallbackHolder) this.payload;
        Typeface typeface = (Typeface) this.extra;
        // If there is no callback, the typeface is dropped without error.
        FontCallback callback = (FontCallback) holder.callback;
        if (callback != null) {
          callback.onTypeface(typeface);
          return;
        }
        return;
      }
      case 1: {
        ResultCallback callback = (ResultCallback) this.payload;
        Object result = this.extra;
        // The ResultCallback must be a ResultForwarder and the stored result a TaskResult, or
        // these casts throw. A null result from a failed call still reaches deliver.
        ResultForwarder forwarder = (ResultForwarder) callback;
        switch (forwarder.mode) {
          case 0:
            forwarder.deliver((TaskResult) result);
            break;
          default:
            forwarder.deliver((TaskResult) result);
            break;
        }
        return;
      }
      // Any Exception from the callable becomes a null result instead of propagating. Either way
      // the result is posted, so the callback runs on the handler's thread.
      case 2: {
        Object ret;
        try {
          ret = ((Callable) this.payload).call();
        } catch (Exception e) {
          ret = null;
        }
        ((Handler) this.owner).post(new TaskRunner(this, ((ResultCallback) this.extra), ret));
        return;
      }
      // The worker parameters are read from owner and the String from extra, following the id-3
      // constructor.
      case 3:
        ((WorkLauncher) this.payload).processor.startWork((String) this.extra, (WorkerParameters.a_2) this.owner);
        return;
      case 4:
        // Replays, in order, each lifecycle step the fragment has already reached, bringing the
        // callback up to the fragment's current state. For example, state 3 calls c, then f, then
        // d, but not g; state 0 calls nothing.
        if (((CallbackFragment) this.owner).state > 0) {
          Bundle inBundle;
          Bundle bundle = ((CallbackFragment) this.owner).savedState;
          if (bundle != null) {
            // If there is no saved bundle, or no entry under the key in extra, c receives null.
            inBundle = bundle.getBundle((String) this.extra);
          } else {
            inBundle = null;
          }
          ((LifecycleCallback) this.payload).c(inBundle);
        }
        if (((CallbackFragment) this.owner).state >= 2) {
          ((LifecycleCallback) this.payload).f();
        }
        if (((CallbackFragment) this.owner).state >= 3) {
          ((LifecycleCallback) this.payload).d();
        }
        if (((CallbackFragment) this.owner).state >= 4) {
          ((LifecycleCallback) this.payload).g();
        }
        if (((CallbackFragment) this.owner).state >= 5) {
          Objects.requireNonNull((LifecycleCallback) this.payload);
        }
        return;
      case 5:
        // This is the same replay as id 4, reading state and savedState from the support fragment.
        if (((SupportCallbackFragment) this.owner).state > 0) {
          Bundle inBundle;
          Bundle bundle = ((SupportCallbackFragment) this.owner).savedState;
          if (bundle != null) {
            inBundle = bundle.getBundle((String) this.extra);
          } else {
            inBundle = null;
          }
          ((LifecycleCallback) this.payload).c(inBundle);
        }
        if (((SupportCallbackFragment) this.owner).state >= 2) {
          ((LifecycleCallback) this.payload).f();
        }
        if (((SupportCallbackFragment) this.owner).state >= 3) {
          ((LifecycleCallback) this.payload).d();
        }
        if (((SupportCallbackFragment) this.owner).state >= 4) {
          ((LifecycleCallback) this.payload).g();
        }
        if (((SupportCallbackFragment) this.owner).state >= 5) {
          Objects.requireNonNull((LifecycleCallback) this.payload);
        }
        return;
      case 6: {
        Context context = (Context) this.extra;
        String adUnitId = (String) this.owner;
        AdsFlags.initialize(context);
        Bundle options = new Bundle();
        Flag measurementFlag = AdsFlags.measurementEnabled;
        AdServiceLocator locator = AdServiceLocator.instance;
        options.putBoolean("measurementEnabled", (Boolean) locator.flags.get(measurementFlag));
        Flag denyFlag = AdsFlags.denyStorage;
        // When the deny flag is set, both storage keys are sent as "denied"; otherwise they are
        // left out of the options.
        if ((Boolean) locator.flags.get(denyFlag)) {
          options.putString("ad_storage", "denied");
          options.putString("analytics_storage", "denied");
        }
        // The dispatcher obtained here is wrapped in the stub that is handed to the remote manager
        // below.
        DispatchWrapper appLogger = AnalyticsClient.getInstance(context, "FA-Ads", "am", adUnitId, options).dispatcher;
        try {
          MeasurementManager iMeasurementManager;
          try {
            DynamiteModule dynamiteModule;
            try {
              // The dynamite module is loaded by name. A failure becomes an AdRuntimeException
              // that the outer catch logs, so it is not thrown from run().
              dynamiteModule = DynamiteModule.c(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
            } catch (Exception e) {
              throw new AdRuntimeException(e);
            }
            IBinder ibinder = dynamiteModule.b("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
            // A null binder leaves the manager null; the proxy calls below then throw
            // NullPointerException, which the outer catch also logs.
            if (ibinder == null) {
              iMeasurementManager = null;
            } else {
              IInterface iInterface = ibinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
              // An implementation in the same process is used directly; otherwise the binder is
              // wrapped in a proxy.
              if (iInterface instanceof MeasurementManager) {
                iMeasurementManager = (MeasurementManager) iInterface;
              } else {
                iMeasurementManager = new MeasurementManagerProxy(ibinder);
              }
            }
          } catch (Exception e) {
            // Loading failures end up wrapped twice, lookup failures once.
            throw new AdRuntimeException(e);
          }
          ObjectWrapper objectWrapper = new ObjectWrapper(context);
          AppMeasurementStub stub = new AppMeasurementStub(appLogger);
          ProxyBase proxy = (MeasurementManagerProxy) iMeasurementManager;
          // The context wrapper and the logger stub are written as binders and sent in a one-way
          // transaction, so no reply is read.
          Parcel obtain = proxy.obtainData();
          ParcelUtils.writeBinder(obtain, objectWrapper);
          ParcelUtils.writeBinder(obtain, stub);
          proxy.transactOneWay(2, obtain);
        } catch (AdRuntimeException | NullPointerException | RemoteException e) {
          Log2.warn("#007 Could not call remote method.", e);
        }
        return;
      }
      case 7: {
        ModelLoader loader = (ModelLoader) this.payload;
        DispatchWrapper wrapper = (DispatchWrapper) this.owner;
        ModelResult result = (ModelResult) this.extra;
        Objects.requireNonNull(loader);
        t_2 target = (t_2) wrapper.target;
        // The result is stored on the target before the model is loaded and the wrapper is queued.
        target.r = result;
        // info is read before q is overwritten by the load below, so the model name comes from the
        // previous value of q.
        ModelInfo info = (ModelInfo) target.q;
        ModelOptions options = (ModelOptions) target.s_3;
        ModelSource source = (ModelSource) target.v;
        String modelName;
        // A missing info, or a null or empty name, loads the model under "NA".
        if (info != null) {
          String storedName = info.name;
          if (storedName != null && !storedName.isEmpty()) {
            modelName = info.name;
            Objects.requireNonNull(modelName, "null reference");
          } else {
            modelName = "NA";
          }
        } else {
          modelName = "NA";
        }
        ((t_2) wrapper.target).q = loader.loadModel(modelName, 0);
        // The same wrapper, now carrying both the result and the new model, is submitted to the
        // loader's queue.
        loader.queue.submit(wrapper);
        return;
      }
      case 8: {
        LoggingContext languageInfoSource = (LoggingContext) this.payload;
        LogEventBuilder eventBuilder = (LogEventBuilder) this.extra;
        EventPayload eventPayload = (EventPayload) this.owner;
        Objects.requireNonNull(languageInfoSource);
        // The event header's id becomes the client app id; an empty id is normalised to "NA", the
        // same as an explicit "NA".
        String appId = ((LogEvent) eventBuilder.instance).getHeader().getId();
        if ("NA".equals(appId) || "".equals(appId)) {
          appId = "NA";
        }
        ClientInfoBuilder languageInfo = ClientInfo.newBuilder();
        String appName = languageInfoSource.appName;
        // Each setter is preceded by this check. While pendingCopy is set, the builder copies its
        // instance and clears the flag, so after the first copy every later setter writes to that
        // same instance.
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.setAppName((ClientInfo) languageInfo.instance, appName);
        String appVersion = languageInfoSource.appVersion;
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.setAppVersion((ClientInfo) languageInfo.instance, appVersion);
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.setAppId((ClientInfo) languageInfo.instance, appId);
        List languages;
        // The system language tags are computed once and cached.
        synchronized (LoggingContext.class) {
          // The tags follow the system locale order. Once cached, they are reused even if the
          // system locales change later.
          languages = LoggingContext.cachedLanguages;
          if (languages == null) {
            Locales locales = FontLoader.getLocales(Resources.getSystem().getConfiguration());
            ArrayList<String> list = new ArrayList<>(locales.size());
            for (int i = 0; i < locales.size(); i++) {
              Locale locale = locales.get(i);
              list.add(locale.toLanguageTag());
            }
            LoggingContext.cachedLanguages = list;
            languages = list;
          }
        }
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.addAllLanguages((ClientInfo) languageInfo.instance, languages);
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.applyDefaults((ClientInfo) languageInfo.instance);
        // An explicit override wins; otherwise the version registered under "translate" is used.
        String version = languageInfoSource.versionOverride.isPresent() ? (String) languageInfoSource.versionOverride.get() : VersionRegistry.instance.getVersion("translate");
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.setVersion((ClientInfo) languageInfo.instance, version);
        // The region follows the same rule: the override if present, otherwise the provider's
        // value.
        String region = languageInfoSource.regionOverride.isPresent() ? (String) languageInfoSource.regionOverride.get() : languageInfoSource.regionProvider.get();
        if (languageInfo.pendingCopy) {
          languageInfo.copyOnWrite();
          languageInfo.pendingCopy = false;
        }
        ClientInfo.setRegion((ClientInfo) languageInfo.instance, region);
        // The event builder gets the same copy check before its payload is set.
        if (eventBuilder.pendingCopy) {
          eventBuilder.copyOnWrite();
          eventBuilder.pendingCopy = false;
        }
        LogEvent.setPayload((LogEvent) eventBuilder.instance, eventPayload);
        // The client info is attached before build(), and the built event is what the sink
        // receives.
        eventBuilder.setClientInfo(languageInfo);
        languageInfoSource.sink.send((LogEvent) eventBuilder.build());
        return;
      }
      case 9: {
        CameraHelper helper = (CameraHelper) this.owner;
        InstallReferrerClient client = helper.client;
        String packageName = helper.packageName;
        InstallReferrerService service = (InstallReferrerService) this.payload;
        ServiceConnection serviceConnection = (ServiceConnection) this.extra;
        Bundle bundle;
        client.host.b().h();
        Bundle bundle2 = new Bundle();
        // The request carries only the package name taken from the helper.
        bundle2.putString("package_name", packageName);

        try {
          ProxyBase proxy = (InstallReferrerProxy) service;
          Parcel obtain = proxy.obtainData();
          ParcelHelper.writeParcelable(obtain, bundle2);
          // Transaction 1 returns a reply parcel that is read and then recycled. Any exception
          // from the call yields a null bundle and is logged with its message.
          Parcel truth = proxy.transactForResult(1, obtain);
          Bundle truth2 = (Bundle) ParcelHelper.readParcelable(truth, Bundle.CREATOR);
          truth.recycle();
          if (truth2 == null) {
            client.host.e().f.log("Install Referrer Service returned a null response");
          }
          bundle = truth2;
        } catch (Exception e) {
          client.host.e().f.log("Exception occurred while retrieving the Install Referrer", e.getMessage());
          bundle = null;
        }
        client.host.b().h();
        if (bundle != null) {
          // Timestamps arrive in seconds and are converted to milliseconds, so 12 becomes 12000. A
          // missing key reads as 0, which ends the job after a log message.
          long installBegin = bundle.getLong("install_begin_timestamp_seconds", 0L) * 1000;
          if (installBegin == 0) {
            client.host.e().i.log("Service response is missing Install Referrer install timestamp");
          } else {
            String referrer = bundle.getString("install_referrer");
            if (referrer == null || referrer.isEmpty()) {
              client.host.e().f.log("No referrer defined in Install Referrer response");
            } else {
              client.host.e().n.log("InstallReferrer API result", referrer);
              // Prefixing "?" lets the referrer be parsed as a query string, so "a=1&b=2" yields
              // parameters a and b.
              Uri parse = Uri.parse("?".concat(referrer));
              Bundle campaign = client.host.t().g0(parse);
              if (campaign == null) {
                client.host.e().f.log("No campaign params defined in Install Referrer result");
              } else {
                String string = campaign.getString("medium");
                // A medium other than null, "(not set)" or "organic" (compared ignoring case)
                // needs a click timestamp. Without one, the job unbinds and returns without
                // logging the campaign.
                if (string != null && !"(not set)".equalsIgnoreCase(string) && !"organic".equalsIgnoreCase(string)) {
                  long clickTime = bundle.getLong("referrer_click_timestamp_seconds", 0L) * 1000;
                  if (clickTime == 0) {
                    client.host.e().f.log("Install Referrer is missing click timestamp for ad campaign");
                    ServiceBinder.getInstance().unbind(client.host.a, serviceConnection);
                    return;
                  }
                  // The click time is stored in milliseconds, like installBegin.
                  campaign.putLong("click_timestamp", clickTime);
                }
                String origin = "auto";
                // An install timestamp equal to the stored one means this campaign was already
                // logged, so it is skipped. Otherwise the new timestamp is stored and the campaign
                // logged, but only when host.j() returns true.
                if (installBegin == client.host.q().f.a()) {
                  client.host.e().n.log("Install Referrer campaign has already been logged");
                } else if (client.host.j()) {
                  client.host.q().f.b(installBegin);
                  client.host.e().n.log("Logging Install Referrer campaign from sdk with ", "referrer API");
                  // "referrer API" is one of the two "_cis" values that the id-12 branch checks
                  // when it renames "_cmp" events.
                  campaign.putString("_cis", "referrer API");
                  client.host.s().A(origin, "_cmp", campaign);
                }
              }
            }
          }
        }
        // Paths that reach this point unbind here; the missing-click-time path unbinds before its
        // early return.
        ServiceBinder.getInstance().unbind(client.host.a, serviceConnection);
        return;
      }
      case 10: {
        AnalyticsServiceImpl service = (AnalyticsServiceImpl) this.payload;
        String appId2 = (String) this.extra;
        Bundle bundle3 = (Bundle) this.owner;
        AnalyticsDatabase database = service.engine.database;
        // The database must be initialized and this must run on its worker thread; these checks
        // come before the bundle is read.
        AnalyticsEngine.ensureInitialized(database);
        database.checkOnWorkerThread();
        database.checkInitialized();
        com.google.android.gms.measurement.internal.d_2 host = database.host;
        com.google.android.gms.common.internal.d_2.e(appId2);
        com.google.android.gms.common.internal.d_2.e("dep");
        TextUtils.isEmpty("");
        EventParams params;
        // The work is done on a copy, so the caller's bundle keeps its keys. A null or empty
        // bundle stores an empty parameter set.
        if (bundle3 != null && !bundle3.isEmpty()) {
          Bundle copy = new Bundle(bundle3);
          Iterator<String> iterator = copy.keySet().iterator();
          // Drops parameters whose name or value cannot be stored.
          while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
              host.e().f.log("Param name can't be null");
            } else {
              // When s returns null for a value, the key is logged and removed; otherwise z writes
              // the returned value back under the key. For example, if s returns null for "b", a
              // bundle with "a" and "b" keeps only "a".
              Object value = host.t().s(key, copy.get(key));
              if (value != null) {
                host.t().z(copy, key, value);
                continue;
              }
              host.e().i.log("Param value can't be null", host.u().q(key));
            }
            // Keys are removed through the iterator because the loop is walking the copy's key
            // set.
            iterator.remove();
          }
          params = new EventParams(copy);
        } else {
          params = new EventParams(new Bundle());
        }
        EventUtils eventUtils = database.engine.eventUtils;
        AnalyticsEngine.ensureInitialized(eventUtils);
        BundleProtoBuilder builder = BundleProto.newBuilder();
        if (builder.pendingCopy) {
          builder.copyOnWrite();
          builder.pendingCopy = false;
        }
        // Stored defaults carry timestamp 0, and each remaining key becomes one param entry.
        BundleProto.setTimestamp((BundleProto) builder.instance, 0L);
        for (String key : params.bundle.keySet()) {
          ParamProtoBuilder paramBuilder = ParamProto.newBuilder();
          paramBuilder.setName(key);
          Object value = params.bundle.get(key);
          // Null values were filtered out above, so this check passes for every key that is left.
          Objects.requireNonNull(value, "null reference");
          eventUtils.setParamValue(paramBuilder, value);
          builder.addParam(paramBuilder);
        }
        byte[] data = ((BundleProto) builder.build()).toByteArray();
        database.host.e().n.log("Saving default event parameters, appId, data size", database.host.u().p(appId2), data.length);
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", appId2);
        contentValues.put("parameters", data);
        try {
          // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting existing row
          // is replaced. A -1 result and an SQLiteException are both only logged.
          if (database.getWritableDatabase().insertWithOnConflict("default_event_params", (String) null, contentValues, 5) == -1) {
            database.host.e().f.log("Failed to insert default event parameters (got -1). appId", com.google.android.gms.measurement.internal.b_2.t(appId2));
          }
        } catch (SQLiteException e) {
          database.host.e().f.log("Error storing default event parameters. appId", com.google.android.gms.measurement.internal.b_2.t(appId2), e);
        }
        return;
      }
      case 11:
        ((AnalyticsServiceImpl) this.owner).engine.ensureOnWorker();
        // After the worker-thread check, a property whose value is null is removed and any other
        // value is saved.
        if (((ConditionalProperty) this.payload).property.getValue() == null) {
          ((AnalyticsServiceImpl) this.owner).engine.removeConditionalProperty((ConditionalProperty) this.payload, (AppMetadata) this.extra);
        } else {
          ((AnalyticsServiceImpl) this.owner).engine.saveConditionalProperty((ConditionalProperty) this.payload, (AppMetadata) this.extra);
        }
        return;
      case 12: {
        AnalyticsServiceImpl h2 = (AnalyticsServiceImpl) this.owner;
        AnalyticsEvent event = (AnalyticsEvent) this.payload;
        AppMetadata metadata = (AppMetadata) this.extra;
        Objects.requireNonNull(h2);
        // Campaign events that came from the install referrer are renamed so they are not counted twice.
        if ("_cmp".equals(event.name)) {
          EventParams eventParams = event.params;
          if (eventParams != null && eventParams.bundle.size() != 0) {
            // Only the two referrer sources are renamed; a "_cmp" event from any other source, or
            // with no params, keeps its name.
            String str6 = event.params.bundle.getString("_cis");
            if ("referrer broadcast".equals(str6) || "referrer API".equals(str6)) {
              h2.engine.logger().l.log("Event has been filtered ", event.toString());
              event = new AnalyticsEvent("_cmpx", event.params, event.origin, event.timestamp);
            }
          }
        }

        EesFeature.ensureLoaded();
        AnalyticsConfig config = h2.engine.config();
        FeatureFlag eesFlag = FeatureFlags.ees;
        // EES is consulted only when the flag is enabled and a config exists for the package;
        // otherwise the event goes straight to the final logEvent.
        if (config.isEnabled((String) null, eesFlag)) {
          ConfigStore configStore = h2.engine.configStore;
          AnalyticsEngine.ensureInitialized(configStore);
          if (configStore.hasEesConfig(metadata.packageName)) {
            h2.engine.logger().n.log("EES config found for", metadata.packageName);
            ConfigStore eesStore = h2.engine.configStore;
            AnalyticsEngine.ensureInitialized(eesStore);
            String packageName = metadata.packageName;
            EesFeature.ensureLoaded();
            EesEvaluator evaluator = null;
            // The evaluator comes from the store's cache. It stays null when the flag check there
            // fails or the package name is empty.
            if (eesStore.host.g.r(null, eesFlag) && !TextUtils.isEmpty(packageName)) {
              evaluator = (EesEvaluator) eesStore.eesCache.get(packageName);
            }
            if (evaluator != null) {
              boolean applied = false;
              try {
                // Null values are dropped when the parameters are copied into the map given to the
                // evaluator.
                Bundle eventBundle = event.params.toBundle();
                HashMap<String, Object> map = new HashMap<>();
                for (String key : eventBundle.keySet()) {
                  Object value = eventBundle.get(key);
                  if (value != null) {
                    map.put(key, value);
                  }
                }
                // Internal event names are mapped to public ones for evaluation; a name with no
                // mapping is used as is.
                String mappedName = StringMapper.map(event.name, EventNames.internalNames, EventNames.publicNames);
                String eesName = mappedName == null ? event.name : mappedName;
                applied = evaluator.evaluate(new EesEvent(eesName, event.timestamp, map));
              } catch (EesException e) {
                // An EES error leaves applied false, so the event falls through and is logged
                // unedited below.
                h2.engine.logger().f.log("EES error. appId, eventName", metadata.appId, event.name);
              }
              if (applied) {
                if (evaluator.wasEdited()) {
                  h2.engine.logger().n.log("EES edited event", event.name);
                  // When the evaluator edited the event, the edited event replaces it before it is
                  // logged.
                  event = EventUtils.toEvent((EesEvent) evaluator.result.editedEvent);
                }
                h2.engine.ensureOnWorker();
                h2.engine.logEvent(event, metadata);
                // Events created by the evaluator are logged after the main one, each with the
                // same metadata.
                if (!((List) evaluator.result.createdEvents).isEmpty()) {
                  for (EesEvent created : (List<EesEvent>) evaluator.result.createdEvents) {
                    h2.engine.logger().n.log("EES logging created event", created.name);
                    AnalyticsEvent createdEvent = EventUtils.toEvent(created);
                    h2.engine.ensureOnWorker();
                    h2.engine.logEvent(createdEvent, metadata);
                  }
                }
                // Returning here skips the final logEvent, so an event handled by EES is not
                // logged twice.
                return;
              }
              h2.engine.logger().n.log("EES was not applied to event", event.name);
            } else {
              h2.engine.logger().n.log("EES not loaded for", metadata.packageName);
            }
          }
        }
        // This is reached when EES is off, has no config or no evaluator, or was not applied.
        h2.engine.ensureOnWorker();
        h2.engine.logEvent(event, metadata);
        return;
      }
      // The String in extra is passed straight through; this path has no renaming or EES step.
      case 13:
        ((AnalyticsServiceImpl)owner).engine.ensureOnWorker();
        ((AnalyticsServiceImpl)owner).engine.logEventForApp((AnalyticsEvent)payload, (String)extra);
        return;
      case 14:
        ((AnalyticsServiceImpl)owner).engine.ensureOnWorker();
        // After the worker-thread check, a null value removes the user property and any other
        // value saves it.
        if (((UserProperty)payload).getValue() == null) {
          ((AnalyticsServiceImpl)owner).engine.removeUserProperty((UserProperty)payload, (AppMetadata)extra);
        } else {
          ((AnalyticsServiceImpl)owner).engine.saveUserProperty((UserProperty)payload, (AppMetadata)extra);
        }
        return;
      // Ids 15 and 16 differ in how the id is returned: through a notified reference or through a
      // result sink.
      case 15:
        loadAppInstanceId();
        return;
      case 16:
        sendAppInstanceId();
        return;
      case 17: {
        ServiceClient client = (ServiceClient)owner;
        AnalyticsService service = client.service;
        // With a null service the parameters are only logged as not sent; this branch does not
        // keep them for a later attempt.
        if (service == null) {
          client.host.e().f.log("Failed to send default event parameters to service");
        } else {
          try {
            Objects.requireNonNull((AppMetadata)payload, "null reference");
            service.setDefaultEventParameters((Bundle)extra, (AppMetadata)payload);
          } catch (RemoteException e) {
            client.host.e().f.log("Failed to send default event parameters to service", e);
          }
        }
        return;
      }
      case 18: {
        JobRunner jobRunner = (JobRunner)this.payload;
        com.google.android.gms.measurement.internal.b_2 logger = (com.google.android.gms.measurement.internal.b_2)this.extra;
        JobParameters jobParameters = (JobParameters)this.owner;
        Objects.requireNonNull(jobRunner);
        // Passing false to jobFinished tells the system not to reschedule the job.
        logger.n.log("AppMeasurementJobService processed last upload request.");
        ((JobHost)(Context)jobRunner.context).jobFinished(jobParameters, false);
        return;
      }
      // owner attaches the view held in payload to the frame layout held in extra.
      case 19:
        ((ViewAttacher)owner).attach((View)this.payload, (FrameLayout)this.extra);
        return;
      case 20: {
        PackManager packManager = (PackManager)this.payload;
        Bundle bundle1 = (Bundle)this.extra;
        az state = (az)this.owner;
        SerialExecutor executor = packManager.executor;
        // The status update and sync run only when the bundle task, run on the serial executor,
        // returns true. The update is posted to the pack manager's handler before the sync call.
        if ((Boolean)executor.run(new BundleTask(executor, bundle1))) {
          packManager.handler.post(new StatusUpdateTask(packManager, state));
          ((PackSyncer)((LazyValue)packManager.syncerProvider).get()).sync();
        }
        return;
      }
      case 21: {
        IntentHandler handler = (IntentHandler) this.payload;
        Intent intent = (Intent) this.extra;
        TaskCompletion completion = (TaskCompletion) this.owner;
        Objects.requireNonNull(handler);
        // The completion is given a null result in finally, so it completes even when handle
        // throws; the exception then still propagates.
        try {
          handler.handle(intent);
        } finally {
          completion.source.setResult(null);
        }
        return;
      }
      default:
        // Id 22 lands here. The pipe is closed on every exit, so a reader on the connected end
        // sees the end of the stream.
        try {
          StreamWriter writer = (StreamWriter) this.owner;
          StreamRequest request = (StreamRequest) this.payload;
          writer.write(request.input, request.options, (PipedOutputStream) this.extra);
        } catch (IOException e) {
          // Write failures are ignored; the stream is still closed below.
        } catch (Throwable e) {
          // Failures other than IOException close the pipe first and are then rethrown unchanged.
          try {
            ((PipedOutputStream) this.extra).close();
          } catch (IOException closeError) {
            // Closing is best effort.
          }
          throw e;
        }
        // This close also runs after an IOException has been swallowed above.
        try {
          ((PipedOutputStream) this.extra).close();
        } catch (IOException e) {
          // Closing is best effort.
        }
        return;
    }
  }
}
