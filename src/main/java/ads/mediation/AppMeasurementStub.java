/*
 * Receives binder transactions for the app-measurement proxy interface and routes each code to a
 * MeasurementService reached through the DispatchWrapper's target. dispatchTransaction unmarshals
 * the arguments, calls a private helper, then writes writeNoException followed by any result, so
 * each handled call replies in that order. Queries such as IDs and properties run on the calling
 * thread, while several write operations are wrapped in BundleTask, EventTask or StringTask
 * objects and handed to the service's executor, so the reply can go out before that work runs.
 * Codes outside 1 to 19 return false and leave the reply untouched.
 */
package ads.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import app.core.DispatchWrapper;
import measurement.BundleTask;
import measurement.EventTask;
import measurement.MeasurementService;
import measurement.StringTask;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppMeasurementStub extends BinderStub {
    /**
     * Its target is cast to MeasurementService on each call; submitLookup is the one operation
     * sent to the wrapper itself.
     */
    public final DispatchWrapper delegate;

    public AppMeasurementStub(DispatchWrapper dispatchWrapper) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.delegate = dispatchWrapper;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        String sessionId;
        switch (code) {
            case 1:
                logEvent((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            // Unlike code 1, which discards the result, code 2 returns the Bundle produced by
            // logEvent with its flag set to true.
            case 2:
                Bundle accept = accept((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, accept);
                return true;
            case 3:
                onEvent(data.readString(), data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            // A null binder gives a null wrapper, which is passed on as a null object instead of
            // being unwrapped.
            case 4: {
                String str = data.readString();
                String str2 = data.readString();
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                submitLookup(str, str2, wrapper != null ? ObjectWrapper.unwrap(wrapper) : null);
                reply.writeNoException();
                return true;
            }
            // The boolean arrives as an int, where any nonzero value means true; the resulting Map
            // is written with Parcel.writeMap.
            case 5: {
                String str = data.readString();
                String str2 = data.readString();
                ClassLoader classLoader = ParcelUtils.classLoader;
                boolean flag = data.readInt() != 0;
                Map userProperties = getUserProperties(str, str2, flag);
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            }
            case 6:
                int maxUserProperties = getMaxUserProperties(data.readString());
                reply.writeNoException();
                reply.writeInt(maxUserProperties);
                return true;
            case 7:
                onEventInternal((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 8:
                executeEvent(data.readString(), data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 9:
                List conditionalUserProperties = getConditionalUserProperties(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeList(conditionalUserProperties);
                return true;
            case 10:
                sessionId = getSessionId();
                reply.writeNoException();
                reply.writeString(sessionId);
                return true;
            case 11:
                String appInstanceId = getAppInstanceId();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                long generateEventId = generateEventId();
                reply.writeNoException();
                reply.writeLong(generateEventId);
                return true;
            case 13:
                cacheAppId(data.readString());
                reply.writeNoException();
                return true;
            case 14:
                resolveIdentifier(data.readString());
                reply.writeNoException();
                return true;
            case 15:
                track(ObjectWrapper.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 16:
                sessionId = getGmpAppId();
                reply.writeNoException();
                reply.writeString(sessionId);
                return true;
            case 17:
                sessionId = getCachedAppInstanceId();
                reply.writeNoException();
                reply.writeString(sessionId);
                return true;
            case 18:
                sessionId = getAppId();
                reply.writeNoException();
                reply.writeString(sessionId);
                return true;
            case 19:
                logEventInternal((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            // Returning false marks the code as not handled by this stub.
            default:
                return false;
        }
    }

    private final String getAppId() {
        return ((MeasurementService) this.delegate.target).appId;
    }

    private final String getAppInstanceId() {
        return ((MeasurementService) this.delegate.target).getAppInstanceId();
    }

    private final String getCachedAppInstanceId() {
        return ((MeasurementService) this.delegate.target).getCachedAppInstanceId();
    }

    /**
     * Conditional user properties come from the service's buildCache, and the returned List is
     * written with Parcel.writeList.
     */
    private final List getConditionalUserProperties(String str, String str2) {
        return ((MeasurementService) this.delegate.target).buildCache(str, str2);
    }

    private final String getGmpAppId() {
        return ((MeasurementService) this.delegate.target).getGmpAppId();
    }

    private final int getMaxUserProperties(String str) {
        return ((MeasurementService) this.delegate.target).getMaxUserProperties(str);
    }

    private final Map getUserProperties(String str, String str2, boolean flag) {
        MeasurementService hub = (MeasurementService) this.delegate.target;
        return hub.getUserProperties(str, str2, flag);
    }

    private final String getSessionId() {
        return ((MeasurementService) this.delegate.target).getSessionId();
    }

    /**
     * Queued rather than run inline, differing from onEventInternal only in the mode value 1 given
     * to BundleTask; requireNonNull makes a null target throw before anything is queued.
     */
    private final void logEventInternal(Bundle bundle) {
        MeasurementService measurementService = (MeasurementService) this.delegate.target;
        Objects.requireNonNull(measurementService);
        BundleTask bundleTask = new BundleTask(measurementService, bundle, 1);
        measurementService.executor.execute(bundleTask);
    }

    /**
     * Runs on the calling thread with flag false and ignores whatever logEvent returns.
     */
    private final void logEvent(Bundle bundle) {
        ((MeasurementService) this.delegate.target).logEvent(bundle, false);
    }

    private final void onEventInternal(Bundle bundle) {
        MeasurementService measurementService = (MeasurementService) this.delegate.target;
        Objects.requireNonNull(measurementService);
        BundleTask bundleTask = new BundleTask(measurementService, bundle, 0);
        measurementService.executor.execute(bundleTask);
    }

    private final Bundle accept(Bundle bundle) {
        return ((MeasurementService) this.delegate.target).logEvent(bundle, true);
    }

    /**
     * Takes the same arguments as onEvent, but queues the work as an EventTask instead of calling
     * the service directly.
     */
    private final void executeEvent(String str, String str2, Bundle bundle) {
        MeasurementService hub = (MeasurementService) this.delegate.target;
        Objects.requireNonNull(hub);
        EventTask eventTask = new EventTask(hub, str, str2, bundle);
        hub.executor.execute(eventTask);
    }

    private final void onEvent(String str, String str2, Bundle bundle) {
        ((MeasurementService) this.delegate.target).onEvent(str, str2, bundle);
    }

    /**
     * Passes the unwrapped object straight to the wrapper, not its target, so a null from code 4
     * arrives unchanged.
     */
    private final void submitLookup(String str, String str2, Object obj) {
        this.delegate.submitLookup(str, str2, obj);
    }

    /**
     * resolveIdentifier and cacheAppId both queue a StringTask with the given string, differing
     * only in the mode value 1 versus 0.
     */
    private final void resolveIdentifier(String str) {
        MeasurementService hub = (MeasurementService) this.delegate.target;
        Objects.requireNonNull(hub);
        StringTask stringTask = new StringTask(hub, str, 1);
        hub.executor.execute(stringTask);
    }

    private final void cacheAppId(String str) {
        MeasurementService hub = (MeasurementService) this.delegate.target;
        Objects.requireNonNull(hub);
        StringTask stringTask = new StringTask(hub, str, 0);
        hub.executor.execute(stringTask);
    }

    private final long generateEventId() {
        return ((MeasurementService) this.delegate.target).generateEventId();
    }

    /**
     * A null wrapper yields a null Activity that is still queued; a non-null one must wrap an
     * Activity or the cast throws ClassCastException.
     */
    private final void track(IObjectWrapper iObjectWrapper, String str, String str2) {
        Activity activity;
        MeasurementService hub = (MeasurementService) this.delegate.target;
        if (iObjectWrapper != null) {
            activity = (Activity) ObjectWrapper.unwrap(iObjectWrapper);
        } else {
            activity = null;
        }
        Objects.requireNonNull(hub);
        EventTask eventTask = new EventTask(hub, activity, str, str2);
        hub.executor.execute(eventTask);
    }
}
