/*
 * Routes many callback and listener interfaces to one delegate object. Each constructor fixes a
 * kind number and stores the delegate in target. Each interface method casts target to the type it
 * expects and forwards the call, so an instance answers only the methods that match its kind. The
 * roles include toolbar and sub-menu dispatch, RecyclerView child bounds, loading a two-column
 * content query into a map, writing Protocol Buffers fields through a CodedWriter, Play services
 * task continuations, and releasing a latch. Only onFailure and continueWith branch on kind; every
 * other method assumes its matching kind.
 */
package app.core;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.cydelor.minitools.R;
import com.cydelor.minitools.TextScanner;

import serial.ByteData;
import serial.CodedWriter;
import serial.ContentMapLoader;
import serial.Encoding;
import serial.GeneratedMessage;
import serial.LookupService;
import serial.LookupTask;
import serial.MapSource;
import serial.Message;
import serial.MessageSchema;

import mlevents.EventType;
import app.proto.Stopwatch;
import app.proto.VisionDetector;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import relay.ResultRunnable;

import app.listeners.ColorPickerClickListener;
import com.cydelor.minitools.ColorPickerDialog;
import app.listeners.TextScannerTranslationListener;

import ads.mediation.MediationTarget;

import values.ValueWrapper;

import settings.SettingReader;
import settings.SettingsQuery;
import settings.SettingsSource;

import app.dispatch.NestedMenu;
import app.dispatch.PanelPresenter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Continuation;

import bars.BarCallback;
import bounds.BoundsCallback;
import callbacks.FailureCallback;
import callbacks.SuccessCallback;
import connect.ConnectionHandler;
import com.google.android.gms.common.api.GoogleApiClient;
import detection.ActivityHolder;
import detection.DetectionCallback;
import detection.DetectionResult;
import com.google.mlkit.common.MlKitException;
import lists.ListReceiver;
import android.util.ArrayMap;
import app.proto.ModelSource;
import nodes.NodeInfo;
import nodes.NodeProviderApi26;
import nodes.NodeProviderLegacy;
import com.google.android.gms.common.ConnectionResult;
import supply.ValueProvider;
import sync.Gate;
import translate.TranslateModelLoader;
import widgets.WidgetTarget;

public class DispatchWrapper
        implements
        Toolbar.OnMenuItemClickListener,
        PanelPresenter.Callback,
        BoundsCallback,
        GoogleApiClient.OnConnectionFailedListener,
        ListReceiver,
        SettingReader,
        MapSource,
        SuccessContinuation,
        BarCallback,
        ValueProvider,
        FailureCallback,
        SuccessCallback,
        Continuation,
        OnFailureListener,
        DetectionCallback,
        OnCompleteListener,
        ColorPickerDialog.OnColorSelectedListener
{
    // Selects which of the wrapped roles this instance serves.
    public final int kind;
    /**
     * Holds the delegate for the chosen kind. Methods cast it without checking, so calling a
     * method meant for another kind throws ClassCastException.
     */
    public Object target;

    /**
     * Kind 0 stores the holder whose window callback receives toolbar menu clicks.
     */
    public DispatchWrapper(WindowCallbackHolder target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 0: a toolbar menu item goes to the window callback as an options-panel selection.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((WindowCallbackHolder) this.target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    /**
     * Kind 1 stores the action menu presenter that onCloseMenu and onOpenSubMenu read and forward
     * through.
     */
    public DispatchWrapper(androidx.appcompat.widget.ActionMenuPresenter target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 3 accepts any object. Overload resolution lands here only when no more specific
     * constructor matches the argument's static type.
     */
    public DispatchWrapper(Object target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 24 stores the handler that continueWith gives the task's Bundle result to.
     */
    public DispatchWrapper(
            androidx.appcompat.widget.t_2 target,
            androidx.appcompat.app.AppCompatActivity marker
    ) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 4 gets an empty HashMap, and kind 20 leaves target null. Any other kind gets a node
     * provider built around this wrapper, chosen by API level: for example kind 6 on API 30 gets
     * NodeProviderApi26, and on API 24 it gets NodeProviderLegacy.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 20) {
                this.target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderLegacy(this);
                return;
            }
            return;
        }
        this.target = new HashMap<>();
    }

    /**
     * Kind 5 stores the layout manager that the child and parent bound methods query.
     */
    public DispatchWrapper(RecyclerView.LayoutManager target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchWrapper(com.google.android.gms.common.api.internal.b_2 target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 8 forwards connection failures to this handler.
     */
    public DispatchWrapper(ConnectionHandler target) {
        this.kind = 8;
        this.target = target;
    }

    public DispatchWrapper(MediationTarget target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 12 stores the resolver, uri and projection source that load() queries.
     */
    public DispatchWrapper(ContentMapLoader target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Pointing the writer back at this wrapper lets a schema called from writeMessageField or
     * writeGroupField write nested fields through these same methods. The link must exist before
     * the first nested write.
     */
    public DispatchWrapper(CodedWriter target) {
        this.kind = 13;
        Charset charset = Encoding.CHARSET;
        this.target = target;
        target.wrapper = this;
    }

    public DispatchWrapper(androidx.appcompat.widget.t_2 target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 15 stores the detector whose pending value continueOnResult makes current.
     */
    public DispatchWrapper(VisionDetector target) {
        this.kind = 15;
        this.target = target;
    }

    public DispatchWrapper(LookupService target) {
        this.kind = 17;
        this.target = target;
    }

    public DispatchWrapper(WidgetTarget target) {
        this.kind = 18;
        this.target = target;
    }

    public DispatchWrapper(BaseTransientBottomBar target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Kind 22 keeps no reference to the array; it only creates a one-count latch that onSuccess or
     * onFailure releases.
     */
    public DispatchWrapper(byte[] target) {
        this.kind = 22;
        this.target = new CountDownLatch(1);
    }

    public DispatchWrapper(ModelSource target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 25 stores the future that onComplete cancels.
     */
    public DispatchWrapper(ScheduledFuture target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Kind 26 reaches the default branch of continueWith.
     */
    public DispatchWrapper(TranslateModelLoader target) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * Kind 27 stores the holder used by onResult.
     */
    public DispatchWrapper(ActivityHolder target) {
        this.kind = 27;
        this.target = target;
    }

    public DispatchWrapper(ColorPickerClickListener target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 28: the colour chosen in the colour box becomes the drawing colour.
     */
    @Override
    public void onColorSelected(int color) {
        ((ColorPickerClickListener) this.target).activity.onColorChanged(color);
    }

    /**
     * Kind 29 reaches the default branch of onFailure.
     */
    public DispatchWrapper(TextScannerTranslationListener target) {
        this.kind = 29;
        this.target = target;
    }

    public DispatchWrapper(ValueProvider target) {
        this.kind = 21;
        this.target = target;
    }

    @Override
    public Object get() {
        // Passes the provider's value through ValueWrapper.wrap instead of returning it as is.
        return ValueWrapper.wrap(((ValueProvider) this.target).get());
    }

    @Override
    public int getChildStart(View view) {
        // Moves the start up by the top margin, so a child where G reports 40 with an 8 pixel
        // margin starts at 32.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).G(view) - params.topMargin;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds the bottom margin, so a child's extent includes its margins at both ends.
        return ((RecyclerView.LayoutManager) this.target).A(view) + params.bottomMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).P();
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.o - layoutManager.M();
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).w(index);
    }

    @Override
    public void onList(List objects) {
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 22 only releases the latch. Any other kind is treated as a text scanner translation
        // failure.
        switch (this.kind) {
            case 22:
                ((CountDownLatch) this.target).countDown();
                return;
            default: {
                TextScannerTranslationListener listener = (TextScannerTranslationListener) this.target;
                androidx.appcompat.app.AppCompatActivity context = listener.scanner;
                // Shows a short toast (duration 0 is LENGTH_SHORT), writes the same message into
                // the translated text view and makes the translate button visible again (0 is
                // View.VISIBLE).
                Toast.makeText(context, context.getResources().getString(R.string.failed_to_translate_language), 0).show();
                TextScanner scanner = listener.scanner;
                scanner.translatedText.setText(scanner.getResources().getString(R.string.failed_to_translate_language));
                listener.scanner.translateButton.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Releases the kind-22 latch. Because onFailure also counts it down, a waiting thread is
     * released whether the task succeeds or fails.
     */
    @Override
    public void onSuccess(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Cancels the scheduled future once the task finishes in any state; false means a run already
     * in progress is not interrupted.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public Object read() {
        SettingsSource source = (SettingsSource) this.target;
        // Looks up source.key through the static application context's content resolver, not
        // through any context held by this wrapper.
        return SettingsQuery.query(SettingsSource.appContext.getContentResolver(), source.key);
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        // For a nested menu, k().c(false) is called on it before the close is forwarded.
        if (menu instanceof NestedMenu) {
            menu.k().c(false);
        }

        // The presenter's outer callback may be null, so the close is forwarded only when one is
        // set.
        PanelPresenter.Callback callback = ((androidx.appcompat.widget.ActionMenuPresenter) this.target).t;

        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onResult(DetectionResult result) {
        ActivityHolder holder = (ActivityHolder) this.target;
        // Resets the source's monitor before anything else, so it restarts as soon as a result
        // arrives.
        holder.source.monitor.reset();

        Gate lock = holder.gate;
        // Closes the gate only when it is open, holding the gate's own lock so the check and the
        // close happen as one step.
        synchronized (lock) {
            if (lock.open) {
                lock.close();
            }
        }

        // The result is handled in a ResultRunnable posted to the holder's handler, not on the
        // calling thread.
        holder.handler.post(new ResultRunnable(this, result));
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        androidx.appcompat.widget.ActionMenuPresenter delegate = (androidx.appcompat.widget.ActionMenuPresenter) this.target;
        // Opening the presenter's own menu r is refused with false and is not forwarded.
        if (menu == delegate.r) {
            return false;
        }

        // Records the id of the item that owns the sub-menu before the callback sees it.
        delegate.N = ((NestedMenu) menu).item.id;

        PanelPresenter.Callback callback = delegate.t;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    @Override
    public Object load() {
        ContentMapLoader delegate = (ContentMapLoader) this.target;

        // A null cursor or zero rows yields the immutable empty map, so callers must not modify
        // the result. Up to 256 rows use ArrayMap. More rows use a HashMap with capacity size
        // and load factor 1.0, which holds every row without resizing (300 rows: table 512).
        // Column 0 is the key and column 1 the value; a repeated key keeps the last row.
        Cursor cursor = delegate.resolver.query(delegate.uri, ContentMapLoader.PROJECTION, null, null, null);
        // A null cursor returns at once, so the finally block never closes a null cursor.
        if (cursor == null) {
            return Collections.emptyMap();
        } else try {
            int size = cursor.getCount();
            Map<String, String> extensionMap;
            if (size == 0) {
                extensionMap = Collections.emptyMap();
            } else {
                if (size <= 256) {
                    extensionMap = new ArrayMap<>(size);
                } else {
                    extensionMap = new HashMap<>(size, 1.0F);
                }
                while (cursor.moveToNext()) {
                    extensionMap.put(cursor.getString(0), cursor.getString(1));
                }
            }
            return extensionMap;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Task continueOnResult(Object value) {
        VisionDetector detector = (VisionDetector) this.target;

        // Times only the swap of pending into current and logs it as a remote config activation
        // event.
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        detector.current = detector.pending;
        stopwatch.stop();
        detector.logger.log(EventType.REMOTE_CONFIG_ACTIVATE, stopwatch);

        // Returns an already completed task with a null result, so a chained continuation runs
        // without waiting.
        return Tasks.forResult(null);
    }

    @Override
    public void onConnectionFailed(ConnectionResult status) {
        ((ConnectionHandler) this.target).onConnectionFailed(status);
    }

    /**
     * Protocol Buffers wire type 1 (64-bit). For example field 3 writes tag 3 << 3 | 1 = 25, then
     * the eight raw IEEE bytes of the double.
     */
    public void writeDoubleField(int x, double b) {
        CodedWriter w = (CodedWriter) this.target;
        long bits = Double.doubleToRawLongBits(b);
        w.writeVarint32(x << 3 | 1);
        w.writeFixed64(bits);
    }

    public void writeFixed64Field(int x, long b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3 | 1);
        w.writeFixed64(b);
    }

    public void writeSFixed64Field(int x, long b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3 | 1);
        w.writeFixed64(b);
    }

    /**
     * Wire type 5 (32-bit). For example field 2 writes tag 21, then the four raw float bytes.
     */
    public void writeFloatField(int x, float b) {
        CodedWriter w = (CodedWriter) this.target;
        int bits = Float.floatToRawIntBits(b);
        w.writeVarint32(x << 3 | 5);
        w.writeFixed32(bits);
    }

    public void writeFixed32Field(int x, int b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3 | 5);
        w.writeFixed32(b);
    }

    public void writeSFixed32Field(int x, int b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3 | 5);
        w.writeFixed32(b);
    }

    public NodeInfo findItemFor(int menuId) {
        return null;
    }

    public void writeIntField(int x, int b) {
        ((CodedWriter) this.target).writeInt32(x, b);
    }

    public void writeIntValue(int x, int b) {
        ((CodedWriter) this.target).writeInt32(x, b);
    }

    public void writeRawBytes(int x, ByteData b) {
        ((CodedWriter) this.target).writeBytes(x, b);
    }

    /**
     * Wire type 2 (length-delimited). The length has to come before the body, so the message size
     * must be known first.
     */
    public void writeMessageField(int x, Object b, MessageSchema info) {
        CodedWriter w = (CodedWriter) this.target;
        Message m = (Message) b;

        w.writeVarint32(x << 3 | 2);
        int cachedSize = ((GeneratedMessage) m).cachedSize;
        // A cached size of -1 marks a size not yet computed. It is computed once and stored on the
        // message for later writes.
        if (cachedSize == -1) {
            cachedSize = info.serializedSize(m);
            ((GeneratedMessage) m).cachedSize = cachedSize;
        }
        w.writeVarint32(cachedSize);
        // The body is written through w.wrapper, which the kind-13 constructor set to this
        // wrapper, so nested fields reuse these methods.
        info.writeTo(m, w.wrapper);
    }

    public NodeInfo findItemAt(int index) {
        return null;
    }

    /**
     * Wire type 0 (varint). For example field 1 writes tag 8, then the value in 7-bit groups.
     */
    public void writeUInt64Field(int x, long b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        w.writeVarint64(b);
    }

    public void writeRawVarint64Field(int x, long b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        w.writeVarint64(b);
    }

    /**
     * Parsed as (b >> 63) ^ (b + b): -1 maps to 1, 1 to 2 and -2 to 3, so small negative numbers
     * stay short as varints.
     */
    public void writeSInt64Field(int x, long b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        // zigzag encoding
        w.writeVarint64(b >> 63 ^ b + b);
    }

    /**
     * Groups have no length prefix. Start tag (type 3) and end tag (type 4) share the field
     * number, so field 5 is bracketed by 43 and 44.
     */
    public void writeGroupField(int x, Object b, MessageSchema schema) {
        CodedWriter w = (CodedWriter) this.target;
        Message m = (Message) b;

        int tag = x << 3;

        w.writeVarint32(tag | 3);
        schema.writeTo(m, w.wrapper);
        w.writeVarint32(tag | 4);
    }

    /**
     * A bool is a varint 0 or 1, which always fits in one byte.
     */
    public void writeBoolField(int x, boolean b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        w.writeByte(b ? (byte) 1 : (byte) 0);
    }

    public boolean handleMessage(int widgetId, int menuId, Bundle fragment) {
        return false;
    }

    /**
     * The lookup runs on the service's executor, so this returns before the lookup is done. The
     * task is always built with the flag true.
     */
    public void submitLookup(String k, String value, Object e) {
        LookupService delegate = (LookupService) this.target;
        LookupTask task = new LookupTask(delegate, k, value, e, true);
        delegate.executor.execute(task);
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        // Kind 24 passes the task's Bundle to handler g. Every other kind runs the translation
        // model fallback.
        switch (this.kind) {
            case 24: {
                androidx.appcompat.widget.t_2 handler = (androidx.appcompat.widget.t_2) this.target;

                return handler.g((Bundle) task.getResultOrThrow(IOException.class));
            }

            default: {
                TranslateModelLoader loader = (TranslateModelLoader) this.target;

                Void result;
                // On success the task's own result is passed on. On failure the result is null
                // after trying to recover.
                if (task.isSuccessful()) {
                    result = (Void) task.getResult();
                } else {
                    result = null;
                    try {
                        TranslateModelLoader.LOG.debug("TranslateModelLoader", "Try to load newly downloaded model file.");
                        // A null load result is turned into an MlKitException, so a null result
                        // and a thrown one both end in loading the existing model file.
                        if (loader.downloadedModel.load() == null) {
                            throw new MlKitException("Newly downloaded model file could not be loaded.", 13);
                        }
                    } catch (MlKitException e) {
                        TranslateModelLoader.LOG.debug("TranslateModelLoader", "Loading existing model file.");
                        loader.loadExisting();
                    }
                }
                return result;
            }
        }
    }

    /**
     * Same zigzag mapping on 32 bits: -3 maps to 5 and 3 to 6.
     */
    public void writeSInt32Field(int x, int b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        // zigzag encoding
        w.writeVarint32(b >> 31 ^ b + b);
    }

    /**
     * Writes the value as a plain varint with no zigzag step, so a negative int takes the full
     * varint length.
     */
    public void writeRawVarint32Field(int x, int b) {
        CodedWriter w = (CodedWriter) this.target;
        w.writeVarint32(x << 3);
        w.writeVarint32(b);
    }

}
