/*
 * Holds one target object chosen by an integer kind and implements many unrelated callback
 * interfaces, each by casting target to the type that kind implies. Each constructor fixes kind
 * and target, so calling a method whose cast does not match the stored target fails with
 * ClassCastException. The largest part is a Data Matrix decoder: decodeMatrix reads codewords from
 * the module grid, splits them into blocks, corrects each block through correctBlock and then
 * decodes the bit stream. It needs the kind 28 holder, whose target is the Reed-Solomon decoder.
 * The kind 29 holder works over a modulus field for error location, and the CodedOutput holder
 * writes protocol-buffer fields. The remaining methods forward task, location, window-inset,
 * layout-bound and flag callbacks to their target.
 */
package app.core2;

import messaging.TopicsSubscriber;
import messaging.MessagingState;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.messaging.FirebaseMessaging;

import appui.ViewCallback;

import mlevents.EventBuilder;
import mlevents.ModelStatus;
import mlevents.EventLogger;
import mlevents.EventLoggers;
import mlevents.EventType;
import mlevents.DownloadStats;
import mlevents.DownloadEvent;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import proto.ByteSequence;
import proto.MessageSchema;
import app.proto.OutOfSpaceException;
import proto.CodedOutput;
import proto.BaseMessage;
import proto.ProtoMessage;
import proto.ProtoInternal;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import flags.FlagSource;
import flags.StateStore;
import flags.EcBlocks;

import bounds.BoundsCallback;

public class TaggedHolder implements
        BoundsCallback,
        db.DatabaseHelper,
        callbacks.ResultCallback,
        FlagSource,
        com.google.android.gms.ads.mediation.rtb.a_2,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        androidx.core.view.OnApplyWindowInsetsListener,
        listeners.ItemListener,
        deferred.Completer,
        OnSuccessListener,
        OnCompleteListener,
        Continuation {
    public static TaggedHolder sInstance;
    /**
     * Picks which target type this instance holds. Only handleResult branches on it; every other
     * method casts target directly.
     */
    public final int kind;
    /**
     * Set once by a constructor and never reassigned afterwards; its runtime type must match the
     * method being called.
     */
    public Object target;

    /**
     * Kinds 12, 23, 16, 28 and 29 each get a specific target, and kind 15 leaves target null. Any
     * other value gets an empty ArrayDeque.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 12) {
            if (kind != 23) {
                if (kind != 15) {
                    if (kind != 16) {
                        if (kind != 28) {
                            if (kind != 29) {
                                target = new ArrayDeque<>();
                                return;
                            } else {
                                target = pdf417.ModulusField.DEFAULT;
                                return;
                            }
                        } else {
                            target = new reedsolomon.ReedSolomonDecoder(galois.GaloisField.DATA_MATRIX_256);
                            return;
                        }
                    }
                    // Kind 16 from this constructor and from the EventLogger constructor both hold
                    // an EventLogger, so logDownloadEvent works with either one.
                    EventLogger logger = EventLoggers.get("shared-installation-id");
                    target = logger;
                    return;
                }
                return;
            }
            target = new deferred.Deferred();
            return;
        }
        target = new AtomicBoolean(false);
    }

    /**
     * Only kind 9 resolves SharedPreferences from the remote context. Every other kind stores the
     * context itself as target.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        if (kind != 9) {
            target = context;
            return;
        }
        try {
            Context appContext = remote.RemoteContexts.getRemoteContext(context);
            // A null remote context or any Throwable leaves target null. getBooleanFlag then
            // returns false for every key instead of failing.
            target = appContext == null ? null : appContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable e2) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e2);
            target = null;
        }
    }

    /**
     * The default branch of handleResult casts target to FirebaseMessaging, so it only works on
     * holders built here with kind 25.
     */
    public TaggedHolder(FirebaseMessaging messaging) {
        this.kind = 25;
        target = messaging;
    }
    /**
     * Registers this holder as the output's writer. Nested schema.writeTo calls in writeGroup and
     * writeMessage then route their fields back through these write methods into the same
     * CodedOutput.
     */
    public TaggedHolder(CodedOutput out) {
        kind = 17;
        Charset utf8 = ProtoInternal.UTF_8;
        target = out;
        out.writer = this;
    }
    public TaggedHolder(shared.DownloadScheduler downloader) {
        this.kind = 27;
        target = downloader;
    }
    public TaggedHolder(RecyclerView.LayoutManager l) {
        kind = 7;
        target = l;
    }
    public TaggedHolder(StateStore k) {
        kind = 13;
        target = k;
    }
    public TaggedHolder(ViewCallback callback) {
        kind = 2;
        target = callback;
    }
    public TaggedHolder(content.ContentHolder c) {
        kind = 6;
        target = c;
    }
    public TaggedHolder(BaseTransientBottomBar bar) {
        kind = 20;
        target = bar;
    }
    public TaggedHolder(eventlog.StateHolder l) {
        kind = 3;
        target = l;
    }
    public TaggedHolder(util.CacheCleaner cleaner) {
        kind = 22;
        target = cleaner;
    }
    public TaggedHolder(json.JsonEncoderConfig e) {
        kind = 24;
        target = e;
    }
    public TaggedHolder(ScrimInsetsFrameLayout u) {
        kind = 19;
        target = u;
    }
    public TaggedHolder(connection.ConnectionHandler e) {
        kind = 10;
        target = e;
    }
    public TaggedHolder(messaging.BindRequest holder) {
        kind = 26;
        target = holder;
    }
    public TaggedHolder(EventLogger initializer) {
        kind = 16;
        target = initializer;
    }
    /**
     * Shares kind 6 with the ContentHolder constructor, but the stored type depends on SDK_INT:
     * level 25 and above gets the first class, lower levels get the second.
     */
    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 6;
        target = Build.VERSION.SDK_INT >= 25 ? new reedsolomon.ReedSolomonDecoder(contentUri, description, linkUri) : new shared.BitMatrixParser(contentUri, description, linkUri);
    }
    /**
     * Opens nothing here; the helper is only created. getConfig later asks it for a writable
     * database.
     */
    public TaggedHolder(Context context, String s1, db.DatabaseHelper.Callback a) {
        kind = 8;
        target = getLoader(context, s1, a);
    }
    public TaggedHolder(com.google.android.gms.internal.ads.d_2 adsFlags) {
        kind = 11;
        target = adsFlags;
    }
    public TaggedHolder(TaskCompletionSource source) {
        kind = 18;
        target = source;
    }

    /**
     * Corrects one Data Matrix block in place and needs the kind 28 decoder as target. Bytes are
     * widened to unsigned ints so values above 127 are not negative, then decoded. Only the data
     * part is copied back.
     */
    public void correctBlock(byte[] codewordBytes, int numDataCodewords) throws scanerrors.ChecksumException {
        int length = codewordBytes.length;
        int[] codewordsInts = new int[length];
        int i = 0;
        for (int j = 0; j < length; j++) {
            codewordsInts[j] = codewordBytes[j] & 0xff;
        }
        // All bytes past the data codewords are error-correction codewords. For example, an 8-byte
        // block with 3 data codewords passes 5 to the decoder.
        int numEcCodewords = codewordBytes.length;
        numEcCodewords -= numDataCodewords;
        // Any decoder failure surfaces as a ChecksumException, so callers handle one checked error
        // type for uncorrectable blocks.
        try {
            ((reedsolomon.ReedSolomonDecoder) target).decode(codewordsInts, numEcCodewords);
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException ignored) {
            throw scanerrors.ChecksumException.getInstance();
        }
        // Only the first numDataCodewords entries are written back. The corrected error-correction
        // bytes stay in the int array and the block keeps its original tail.
        for ( ; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

    /**
     * Kind 22 prunes cached files against the given list of names. Every other kind treats target
     * as FirebaseMessaging and value as a TopicsSubscriber.
     */
    @Override
    public void handleResult(Object value) {
        switch (kind) {
            case 22: {
                util.CacheCleaner cleaner = (util.CacheCleaner) target;
                List list = (List) value;
                int version = cleaner.settings.getVersion();
                for (File file : cleaner.listFiles()) {
                    // A file survives if its name is in the list or its stored version equals the
                    // current settings version. It is deleted only when both checks fail.
                    if (!list.contains(file.getName()) && util.CacheCleaner.readVersion(file, true) != version) {
                        util.CacheCleaner.delete(file);
                    }
                }
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicsSubscriber subscriber = (TopicsSubscriber) value;
                // The sync starts only when firebaseMessaging.g.b() is true and the store has a
                // pending operation.
                if (firebaseMessaging.g.b() && subscriber.store.nextOperation() != null) {
                    boolean running;
                    synchronized (subscriber) {
                        // syncRunning is read under the subscriber's own lock so the check does
                        // not race with a sync that is finishing. A running sync is not started
                        // twice.
                        running = subscriber.syncRunning;
                    }
                    if (!running) {
                        subscriber.syncWithDelay(0L);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a download event from stats and hands it to a background executor, so the call
     * returns before logging happens. Both timestamps must already be set.
     */
    public void logDownloadEvent(EventType type, DownloadStats stats) {
        EventLogger logger = (EventLogger) target;
        shared.BitMatrixParser wrapper = new shared.BitMatrixParser(13);
        long startMs = stats.startMs;
        if (startMs == 0L) {
            throw new IllegalStateException();
        }
        long endMs = stats.endMs;
        if (endMs == 0L) {
            throw new IllegalStateException();
        }
        EventBuilder builder = new EventBuilder(1);
        // Masking with 0x7fffffffffffffff clears the sign bit, so the stored duration is never
        // negative.
        builder.durationMs = Long.valueOf((endMs - startMs) & 0x7fffffffffffffffL);
        builder.options = stats.options.toValue();
        builder.status = stats.status.toValue();
        builder.source = stats.source.toValue();
        int errorCode = stats.errorCode;
        // Zero means no error, so the builder's error code is left at its default in that case.
        if (errorCode != 0) {
            builder.errorCode = errorCode;
        }
        wrapper.content = new DownloadEvent(builder);
        polynomial.Polynomial event = new polynomial.Polynomial(wrapper);
        Objects.requireNonNull(logger);
        Object lock = executors.ExecutorLock.LOCK;
        executors.BackgroundExecutor.INSTANCE.execute(new eventlog.LogEventTask(logger, event, type));
    }

    /**
     * Searches for roots of the error locator by evaluating it at 1, 2, 3 and so on, and records
     * the field inverse of each root as an error location. Needs the kind 29 ModulusField target.
     */
    public int[] getErrorLocations(polynomial.Polynomial locator) throws scanerrors.ChecksumException {
        int numErrors = locator.degree();
        int[] results = new int[numErrors];
        int i = 1;
        int found = 0;
        while (true) {
            Objects.requireNonNull((pdf417.ModulusField) target);
            // Stops early once as many roots as the locator's degree are found. A degree-2 locator
            // stops after its second root.
            if (i < 929 && found < numErrors) {
                if (locator.evaluateAt(i) == 0) {
                    results[found] = ((pdf417.ModulusField) target).inverse(i);
                    found++;
                }
                ++i;
                continue;
            }
            break;
        }
        // Fewer roots than the degree means the locator does not split over the field, so the
        // codeword cannot be corrected.
        if (found != numErrors) {
            throw scanerrors.ChecksumException.getInstance();
        }
        return results;
    }

    /**
     * Continuation for a model download. It clears the pending task first so a new one can be
     * scheduled, grows the backoff on failure, and on success resets the delay and starts the next
     * download.
     */
    @Override
    public Object then(Task task) throws com.google.mlkit.common.MlKitException {
        ((shared.DownloadScheduler) target).pendingTask = null;
        Exception error = task.getException();
        if (error != null) {
            shared.Backoff backoff = ((shared.DownloadScheduler) target).backoff;
            // Backoff example: a delay of 0 becomes max 0.5, doubled to 1.0, then jittered to
            // somewhere in [1.0, 2.0). A delay of 40 doubles to 80, is capped at 60, and ends in
            // [60, 120).
            double max = Math.max(backoff.delaySeconds, 0.5);
            double doubled = max + max;
            backoff.delaySeconds = doubled;
            if (doubled > 60.0) {
                backoff.delaySeconds = 60.0;
                doubled = 60.0;
            }
            backoff.delaySeconds = Math.random() * backoff.delaySeconds + doubled;
        }
        // A task that succeeded but reports the model as not downloaded still throws, with code 13
        // and a null cause. The success path below is reached only when the model is present.
        if (error != null || !((ModelStatus) task.getResult()).isDownloaded()) {
            throw new com.google.mlkit.common.MlKitException("Model not downloaded.", 13, error);
        }
        ((shared.DownloadScheduler) target).backoff.delaySeconds = 0.0;
        ((shared.DownloadScheduler) target).startNext();
        return null;
    }

    /**
     * Completion of any kind, success or failure, finishes the bind request the same way.
     */
    @Override
    public void onComplete(Task task) {
        messaging.BindRequest request = (messaging.BindRequest) target;
        int counter = MessagingState.counter;
        request.finish();
    }

    /**
     * The tag packs the field number above three wire-type bits. Field 3 as a varint gives tag 24,
     * and the boolean is then written as one byte, 1 or 0.
     */
    public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeByte(value ? (byte) 1 : 0);
    }

    /**
     * Casts to the helper created by getLoader, so it only works on the kind 8 holder.
     */
    public db.Database getConfig() {
        return ((dbframework.OpenHelper) target).getWritableDatabase();
    }

    /**
     * Builds a fresh JSON writer from the config's encoder tables, null-skipping setting and
     * default encoder. It writes one value, then closes and flushes so the output reaches the
     * supplied Writer.
     */
    public void writeTo(Object value, Writer writer) throws IOException {
        Object context = target;
        json.JsonValueWriter valueWriter = new json.JsonValueWriter(writer, ((json.JsonEncoderConfig) context).encoders, ((json.JsonEncoderConfig) context).valueEncoders, ((json.JsonEncoderConfig) context).defaultEncoder, ((json.JsonEncoderConfig) context).skipNulls);
        valueWriter.add(value, false);
        valueWriter.close();
        valueWriter.jsonWriter.flush();
    }

    /**
     * Runs the extended Euclidean algorithm on a and b until the remainder's degree falls below
     * half the error-correction count. It returns the locator t and evaluator r, both scaled so
     * t's constant term is 1.
     */
    public polynomial.Polynomial[] solveErrorLocator(polynomial.Polynomial a, polynomial.Polynomial b, int numEcCodewords) throws scanerrors.ChecksumException {
        polynomial.Polynomial rLast;
        polynomial.Polynomial r;
        // The higher-degree polynomial becomes the dividend, so the call order of a and b does not
        // matter.
        if (a.degree() < b.degree()) {
            r = a;
            rLast = b;
        } else {
            rLast = a;
            r = b;
        }
        pdf417.ModulusField field = (pdf417.ModulusField) target;
        polynomial.Polynomial tLast = field.zero;
        polynomial.Polynomial t = field.one;
        // With 10 error-correction codewords the loop runs while the remainder has degree 5 or
        // more, which allows up to 5 errors to be located.
        while (r.degree() >= numEcCodewords / 2) {
            if (r.isZero()) {
                // A zero remainder this early means the syndromes are inconsistent, and the block
                // is reported as uncorrectable.
                throw scanerrors.ChecksumException.getInstance();
            }
            polynomial.Polynomial quotient = ((pdf417.ModulusField) target).zero;
            int leadingTerm = r.coefficient(r.degree());
            int leadingInverse = ((pdf417.ModulusField) target).inverse(leadingTerm);
            polynomial.Polynomial term;
            // Divide rLast by r, accumulating the quotient
            for (; rLast.degree() >= r.degree() && !rLast.isZero(); rLast = rLast.subtract(term)) {
                int degreeDiff = rLast.degree() - r.degree();
                // scale times r's leading term equals rLast's leading term, so subtracting the
                // built term removes rLast's top degree on each pass.
                int scale = ((pdf417.ModulusField) target).multiply(rLast.coefficient(rLast.degree()), leadingInverse);
                quotient = quotient.add(((pdf417.ModulusField) target).buildMonomial(degreeDiff, scale));
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    term = r.field.zero;
                } else {
                    int len = r.coefficients.length;
                    // The degreeDiff extra entries are left zero, shifting r's scaled coefficients
                    // by degreeDiff places before the subtraction.
                    int[] coef = new int[degreeDiff + len];
                    for (int i3 = 0; i3 < len; ++i3) {
                        coef[i3] = r.field.multiply(r.coefficients[i3], scale);
                    }
                    term = new polynomial.Polynomial(r.field, coef);
                }
            }
            // Updates the Bezout coefficient as tLast minus quotient times t, written through two
            // negations, so t tracks the multiplier of b for the current remainder.
            polynomial.Polynomial tNext = quotient.multiply(t).subtract(tLast).negate();
            polynomial.Polynomial swap = rLast;
            rLast = r;
            r = swap;
            tLast = t;
            t = tNext;
        }
        // A zero constant term cannot be normalised by an inverse, so the error pattern is
        // rejected.
        int atZero = t.coefficient(0);
        if (atZero == 0) {
            throw scanerrors.ChecksumException.getInstance();
        }
        int inverse = ((pdf417.ModulusField) target).inverse(atZero);
        return new polynomial.Polynomial[]{t.multiplyScalar(inverse), r.multiplyScalar(inverse)};
    }

    /**
     * Computes error magnitudes in the style of Forney, from the evaluator a and the formal
     * derivative of locator b. Each magnitude is minus a divided by b' at the inverse of an error
     * position.
     */
    public int[] computeMagnitudes(polynomial.Polynomial a, polynomial.Polynomial b, int[] positions) {
        int degree = b.degree();
        int[] coef = new int[degree];
        for (int i2 = 1; i2 <= degree; ++i2) {
            // Builds the derivative by multiplying coefficient i by i and storing it at index
            // degree minus i. For degree 2, index 1 gets 1 times b1 and index 0 gets 2 times b2.
            coef[degree - i2] = ((pdf417.ModulusField) target).multiply(i2, b.coefficient(i2));
        }
        polynomial.Polynomial derivative = new polynomial.Polynomial((pdf417.ModulusField) target, coef);
        int len = positions.length;
        int[] magnitudes = new int[len];
        for (int i = 0; i < len; ++i) {
            int inversePosition = ((pdf417.ModulusField) target).inverse(positions[i]);
            // Subtracting from 0 in the field negates the evaluator value, giving the minus sign
            // of the magnitude formula.
            int numerator = ((pdf417.ModulusField) target).subtract(0, a.evaluateAt(inversePosition));
            int denominator = ((pdf417.ModulusField) target).inverse(derivative.evaluateAt(inversePosition));
            magnitudes[i] = ((pdf417.ModulusField) target).multiply(numerator, denominator);
        }
        return magnitudes;
    }

    /**
     * The raw bit pattern is kept, including NaN payloads, and written as a fixed 8-byte value
     * under wire type 1.
     */
    public void writeDouble(int fieldNumber, double value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        Objects.requireNonNull(out);
        long bits = Double.doubleToRawLongBits(value);
        out.writeVarint32(fieldNumber << 3 | 1);
        out.writeFixed64(bits);
    }

    /**
     * Same as writeDouble but 4 bytes under wire type 5. Field 2 gives tag 21.
     */
    public void writeFloat(int fieldNumber, float value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        Objects.requireNonNull(out);
        int bits = Float.floatToRawIntBits(value);
        out.writeVarint32(fieldNumber << 3 | 5);
        out.writeFixed32(bits);
    }

    public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        long encoded = CodedOutput.zigZag64(value);
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeVarint64(encoded);
    }

    public void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeVarint64(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 1);
        out.writeFixed64(value);
    }

    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeVarint32(value);
    }

    /**
     * Delegates tag and value encoding to the output's own UInt32 helper. writeEnum uses the same
     * path, so enums are encoded exactly like unsigned 32-bit fields.
     */
    public void writeUInt32(int fieldNumber, int value) throws OutOfSpaceException {
        ((CodedOutput) target).writeUInt32Field(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 5);
        out.writeFixed32(value);
    }

    public void writeEnum(int fieldNumber, int value) throws OutOfSpaceException {
        ((CodedOutput) target).writeUInt32Field(fieldNumber, value);
    }

    public void writeSFixed32(int fieldNumber, int value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 5);
        out.writeFixed32(value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 1);
        out.writeFixed64(value);
    }

    public void writeSInt32(int fieldNumber, int value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        int encoded = CodedOutput.zigZag32(value);
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeVarint32(encoded);
    }

    public void writeVarint64(int fieldNumber, long value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 0);
        out.writeVarint64(value);
    }

    /**
     * Wire type 2 marks a length-delimited field; the byte sequence is written after the tag.
     */
    public void writeBytes(int fieldNumber, ByteSequence value) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        out.writeVarint32(fieldNumber << 3 | 2);
        out.writeBytes(value);
    }

    /**
     * Groups are not length-prefixed. A start tag with wire type 3 and an end tag with wire type 4
     * bracket the nested fields, which the schema writes through this holder. Field 5 gives tags
     * 43 and 44.
     */
    public void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        ProtoMessage message = (ProtoMessage) value;
        int tag = fieldNumber << 3;
        out.writeVarint32(tag | 3);
        schema.writeTo(message, out.writer);
        out.writeVarint32(tag | 4);
    }

    /**
     * Nested messages need their byte size before their content, because the length prefix comes
     * first.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws OutOfSpaceException {
        CodedOutput out = (CodedOutput) target;
        ProtoMessage message = (ProtoMessage) value;
        out.writeVarint32(fieldNumber << 3 | 2);
        BaseMessage base = (BaseMessage) message;
        int size = base.getCachedSize();
        // A cached size of -1 means not yet computed. The size is calculated once and cached, so
        // repeated writes of the same message reuse it.
        if (size == -1) {
            size = schema.serializedSize(base);
            base.setCachedSize(size);
        }
        out.writeVarint32(size);
        schema.writeTo(message, out.writer);
    }

    /**
     * Completes the task source from a location-settings result. status.q at or below zero
     * completes it with a response; otherwise it fails, with a resolvable exception when the
     * status carries a resolution and a plain ApiException when it does not.
     */
    @Override
    public void onResult(Object result) {
        LocationSettingsResult statusResult = (LocationSettingsResult) result;
        Status status = statusResult.status;
        if (status.q <= 0) {
            TaskCompletionSource source = (TaskCompletionSource) target;
            LocationSettingsResponse response = new LocationSettingsResponse(statusResult);
            source.task.setResult(response);
            return;
        }
        if (status.hasResolution()) {
            TaskCompletionSource source = (TaskCompletionSource) target;
            ResolvableApiException failure = new ResolvableApiException(status);
            source.task.setException(failure);
            return;
        }
        TaskCompletionSource source = (TaskCompletionSource) target;
        ApiException failure = new ApiException(status);
        source.task.setException(failure);
    }

    /**
     * Needs target to be a NavigationView. It records the insets, forwards the top inset to the
     * menu presenter only when it changed, and pads the menu bottom. It turns drawing off when
     * there are no system insets or no foreground, then schedules a redraw.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (((ScrimInsetsFrameLayout) target).insetsRect == null) {
            ((ScrimInsetsFrameLayout) target).insetsRect = new Rect();
        }
        ((ScrimInsetsFrameLayout) target).insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavigationMenuPresenter presenter = ((NavigationView) (ScrimInsetsFrameLayout) target).v;
        Objects.requireNonNull(presenter);
        int top = insets.getTop();
        // The top-padding update is skipped when the inset is unchanged, avoiding a padding pass
        // on every dispatch.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            presenter.updateTopPadding();
        }
        presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getBottom());
        ViewCompat.dispatchInsets(presenter.headerView, insets);
        ((ScrimInsetsFrameLayout) target).setWillNotDraw(insets.impl.getSystemInsets().equals(android.graphics.Insets.NONE) || ((ScrimInsetsFrameLayout) target).foreground == null);
        ((ScrimInsetsFrameLayout) target).postInvalidateOnAnimation();
        return insets.consume();
    }

    /**
     * The parent's usable end is LayoutManager.n less right padding; getParentStart gives the
     * matching left edge.
     */
    @Override
    public int getParentEnd() {
        return ((RecyclerView.LayoutManager) target).n - ((RecyclerView.LayoutManager) target).getPaddingRight();
    }

    /**
     * compareAndSet lets only the first caller start the thread. Every later call, even from
     * another thread, returns null and starts nothing. Needs the kind 12 AtomicBoolean target.
     */
    public Thread startOnce(Context context, String block) {
        if (((AtomicBoolean) target).compareAndSet(false, true)) {
            Thread thread = new Thread(new startup.StartupRunnable(this, context, block));
            thread.start();
            return thread;
        }
        return null;
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * Includes decorations and the right margin, so the bound covers the full space the child
     * occupies.
     */
    @Override
    public int getChildEnd(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + params.rightMargin;
    }

    /**
     * Mirrors getChildEnd on the left side by subtracting the left margin from the decorated left
     * edge.
     */
    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedLeft(view) - params.leftMargin;
    }

    /**
     * The first completion wins: once completed is set under the lock, later setException or
     * setResult calls return without effect.
     */
    public void setException(Exception e) {
        deferred.Deferred pending = (deferred.Deferred) target;
        synchronized (pending.lock) {
            if (pending.completed) {
                return;
            }
            pending.completed = true;
            pending.exception = e;
        }
        // Listeners are dispatched after the lock is released, so a listener that reads the
        // deferred's state cannot block on the lock.
        pending.listeners.dispatch(pending);
    }

    /**
     * Same first-completion rule as setException, storing a result instead of an exception.
     */
    public void setResult(Object result) {
        deferred.Deferred pending = (deferred.Deferred) target;
        synchronized (pending.lock) {
            if (pending.completed) {
                return;
            }
            pending.completed = true;
            pending.result = result;
        }
        pending.listeners.dispatch(pending);
    }

    /**
     * Needs the kind 28 holder, because each block is corrected through correctBlock. The codeword
     * count read must equal the version's total, or a FormatException is thrown before any
     * correction.
     */
    public com.google.zxing.common.DecoderResult decodeMatrix(bitmatrix.BitMatrix matrix) throws scanerrors.ChecksumException, scanerrors.FormatException {
        shared.BitMatrixParser parser = new shared.BitMatrixParser(matrix);
        datamatrix.Version version = (datamatrix.Version) parser.content;
        int totalCodewords = version.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        bitmatrix.BitMatrix mapping = (bitmatrix.BitMatrix) parser.matrix;
        int numRows = mapping.height;
        int numColumns = mapping.width;
        // Placement starts at row 4, column 0 and walks diagonal sweeps. A corner pattern replaces
        // the normal read when its start position is reached.
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        // Read the codewords in diagonal placement order, handling the four corner cases
        do {
            // The first corner is read when the walk reaches the row just past the grid at column
            // 0. Its eight modules are packed most significant bit first into one codeword.
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int value = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(lastRow, 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(lastRow, 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int value = (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner4Read) {
                int lastRow = numRows - 1;
                int value = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(lastRow, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, numColumns - 3, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // The third corner is the remaining case: column count leaving 4 after division by
                // 8, reached at row numRows - 2, column 0.
                if (row != numRows - 2 || column != 0 || (numColumns & 7) != 4 || corner3Read) {
                    // Sweep upward diagonally
                    do {
                        // Positions outside the grid, or already recorded in readMarks, are
                        // skipped. The sweep can therefore overshoot the edges without reading
                        // anything twice.
                        if (row < numRows && column >= 0 && !((bitmatrix.BitMatrix) parser.readMarks).get(column, row)) {
                            codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                            resultOffset++;
                        }
                        row -= 2;
                        column += 2;
                    } while (row >= 0 && column < numColumns);
                    // Shifts the walk so the next sweep runs down and left from the neighbouring
                    // diagonal.
                    row++;
                    column += 3;
                    // Sweep downward diagonally
                    do {
                        if (row >= 0 && column < numColumns && !((bitmatrix.BitMatrix) parser.readMarks).get(column, row)) {
                            codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                            resultOffset++;
                        }
                        row += 2;
                        column -= 2;
                    } while (row < numRows && column >= 0);
                    // Moves to the start of the next upward sweep. The outer loop ends once both
                    // row and column have passed the grid.
                    row += 3;
                    column++;
                    continue;
                }
                int value = (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                int lastColumn = numColumns - 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                value <<= 1;
                if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner3Read = true;
            }
        } while (row < numRows || column < numColumns);
        // A mismatch means the grid does not fit the detected version, so the symbol is rejected.
        if (resultOffset != ((datamatrix.Version) parser.content).totalCodewords) {
            throw scanerrors.FormatException.getInstance();
        }

        // Split the raw codewords into interleaved data blocks
        EcBlocks ecBlocks = version.ecBlocks;
        compat.EcBlock[] blocks = ecBlocks.blocks;
        int totalBlocks = 0;
        for (compat.EcBlock block : blocks) {
            totalBlocks += block.getCount();
        }
        datamatrix.DataBlock[] dataBlocks = new datamatrix.DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (compat.EcBlock block : blocks) {
            int i = 0;
            while (i < block.getCount()) {
                int numDataCodewords = block.getDataCodewords();
                int numBlockCodewords = ecBlocks.ecCodewordsPerBlock + numDataCodewords;
                dataBlocks[numResultBlocks] = new datamatrix.DataBlock(numDataCodewords, new byte[numBlockCodewords], 0);
                i++;
                numResultBlocks++;
            }
        }
        // The first block's data length serves for every block. For example, two blocks of 5 data
        // and 7 error codewords give 5 here, so raw codewords 0 to 7 fill positions 0 to 3
        // alternately between the blocks.
        int longerBlocksTotal = dataBlocks[0].codewords.length - ecBlocks.ecCodewordsPerBlock;
        int shorterBlocksData = longerBlocksTotal - 1;
        int rawOffset = 0;
        for (int i = 0; i < shorterBlocksData; i++) {
            int j = 0;
            while (j < numResultBlocks) {
                dataBlocks[j].codewords[i] = codewords[rawOffset];
                j++;
                rawOffset++;
            }
        }
        // Version number 24 has only its first 8 blocks carrying the final data codeword. Every
        // other version gives it to all blocks.
        boolean specialVersion = version.number == 24;
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        int j = 0;
        while (j < numLongerBlocks) {
            dataBlocks[j].codewords[shorterBlocksData] = codewords[rawOffset];
            j++;
            rawOffset++;
        }
        int max = dataBlocks[0].codewords.length;
        for (int i = longerBlocksTotal; i < max; i++) {
            int k = 0;
            while (k < numResultBlocks) {
                // For version 24, error codewords are dealt starting at block 8. Blocks after
                // index 7 store one position earlier because they have one fewer data codeword.
                int blockIndex = specialVersion ? (k + 8) % numResultBlocks : k;
                int codewordIndex = specialVersion && blockIndex > 7 ? i - 1 : i;
                dataBlocks[blockIndex].codewords[codewordIndex] = codewords[rawOffset];
                k++;
                rawOffset++;
            }
        }
        // Each raw codeword must be consumed exactly once by the block split.
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        // Error-correct each block and deinterleave the data codewords
        int totalBytes = 0;
        for (int i = 0; i < totalBlocks; i++) {
            totalBytes += dataBlocks[i].getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        for (int i = 0; i < totalBlocks; i++) {
            datamatrix.DataBlock dataBlock = dataBlocks[i];
            byte[] blockCodewords;
            switch (dataBlock.kind) {
                case 0:
                    blockCodewords = dataBlock.codewords;
                    break;
                default:
                    blockCodewords = dataBlock.codewords;
                    break;
            }
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // Each block is corrected before its data is used, so one uncorrectable block fails
            // the whole decode with ChecksumException.
            correctBlock(blockCodewords, numDataCodewords);
            for (int k = 0; k < numDataCodewords; k++) {
                // Data bytes are interleaved by block index. With two blocks, block 0 fills
                // offsets 0, 2, 4 and block 1 fills 1, 3, 5.
                resultBytes[k * totalBlocks + i] = blockCodewords[k];
            }
        }

        // Decode the bit stream, switching between encodation modes
        util.BitSource bits = new util.BitSource(resultBytes);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        ArrayList list = new ArrayList<>(1);
        // Decoding starts in mode 2. Every other mode returns to it after its segment, and mode 1
        // ends decoding.
        int mode = 2;
        modes:
        do {
            if (mode == 2) {
                boolean upperShift = false;
                do {
                    // In mode 2 each byte is one codeword. Zero is never valid here.
                    int oneByte = bits.readBits(8);
                    if (oneByte == 0) {
                        throw scanerrors.FormatException.getInstance();
                    }
                    // Values 1 to 128 are characters offset by one, so 66 appends 'A'. Under upper
                    // shift 128 is added first.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        result.append((char) (oneByte - 1));
                        break;
                    }
                    if (oneByte == 129) {
                        mode = 1;
                        continue modes;
                    }
                    // Values 130 to 229 encode two digits: 142 appends "12", and 133 appends "03"
                    // because of the zero pad.
                    if (oneByte <= 229) {
                        oneByte -= 130;
                        if (oneByte < 10) {
                            result.append('0');
                        }
                        result.append(oneByte);
                    } else {
                        if (oneByte == 230) {
                            mode = 3;
                            continue modes;
                        }
                        if (oneByte == 231) {
                            mode = 7;
                            continue modes;
                        }
                        // 232 appends the group separator, while 233 and 234 are consumed with no
                        // output.
                        if (oneByte == 232) {
                            result.append('\u001d');
                        } else if (oneByte != 233 && oneByte != 234) {
                            if (oneByte == 235) {
                                upperShift = true;
                            } else {
                                String header;
                                if (oneByte == 236) {
                                    header = "";
                                } else {
                                    if (oneByte != 237) {
                                        if (oneByte == 238) {
                                            mode = 5;
                                            continue modes;
                                        }
                                        if (oneByte == 239) {
                                            mode = 4;
                                            continue modes;
                                        }
                                        if (oneByte == 240) {
                                            mode = 6;
                                            continue modes;
                                        }
                                        // 241 is accepted, and so is 254 when no bits remain; any
                                        // other value from 242 up is rejected.
                                        if (oneByte != 241 && oneByte >= 242 && (oneByte != 254 || bits.available() != 0)) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        continue;
                                    }
                                    header = "";
                                }
                                result.append(header);
                                resultTrailer.insert(0, "");
                            }
                        }
                    }
                } while (bits.available() > 0);
            } else {
                int encodation = ordinals.Ordinals.ordinalOf(mode);
                if (encodation == 2) {
                    // C40
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        // Exactly 8 bits left is a trailing single byte that cannot hold a pair,
                        // so the segment ends there. So does an unlatch byte of 254.
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        // Each two-byte pair unpacks into three values handled in order. A shift
                        // value then applies only to the next value in the stream, even across
                        // pairs.
                        datamatrix.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift == 2) {
                                        char[] shift2 = datamatrix.DecodedBitStreamParser.C40_SHIFT2;
                                        if (cValue < shift2.length) {
                                            int c = shift2[cValue];
                                            if (upperShift) {
                                                result.append((char) (c + 128));
                                                upperShift = false;
                                            } else {
                                                result.append((char) c);
                                            }
                                        } else if (cValue == 27) {
                                            result.append((char) 29);
                                        } else {
                                            if (cValue != 30) {
                                                throw scanerrors.FormatException.getInstance();
                                            }
                                            upperShift = true;
                                        }
                                    } else {
                                        if (shift != 3) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        if (!upperShift) {
                                            // Shift set 3 maps values by adding 96, or 224 under
                                            // upper shift. Value 1 gives 'a' in plain form.
                                            result.append((char) (cValue + 96));
                                        } else {
                                            result.append((char) (cValue + 224));
                                            upperShift = false;
                                        }
                                    }
                                } else if (!upperShift) {
                                    result.append((char) cValue);
                                } else {
                                    result.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                // Values 0, 1 and 2 select shift sets 1, 2 and 3 for the next
                                // value instead of producing a character.
                                shift = cValue + 1;
                            } else {
                                char[] basic = datamatrix.DecodedBitStreamParser.C40_BASIC;
                                if (cValue >= basic.length) {
                                    throw scanerrors.FormatException.getInstance();
                                }
                                int c = basic[cValue];
                                if (upperShift) {
                                    result.append((char) (c + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) c);
                                }
                            }
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 3) {
                    // Text
                    int[] cValues = new int[3];
                    int shift = 0;
                    boolean upperShift = false;
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        datamatrix.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        char[] shift3 = datamatrix.DecodedBitStreamParser.TEXT_SHIFT3;
                                        if (cValue >= shift3.length) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        char c = shift3[cValue];
                                        if (!upperShift) {
                                            result.append(c);
                                        } else {
                                            result.append((char) (c + 128));
                                            upperShift = false;
                                        }
                                    } else {
                                        char[] shift2 = datamatrix.DecodedBitStreamParser.TEXT_SHIFT2;
                                        if (cValue >= shift2.length) {
                                            if (cValue == 27) {
                                                result.append('\u001d');
                                            } else {
                                                if (cValue != 30) {
                                                    throw scanerrors.FormatException.getInstance();
                                                }
                                                upperShift = true;
                                            }
                                        } else {
                                            char c = shift2[cValue];
                                            if (!upperShift) {
                                                result.append(c);
                                            } else {
                                                result.append((char) (c + 128));
                                                upperShift = false;
                                            }
                                        }
                                    }
                                } else if (!upperShift) {
                                    result.append((char) cValue);
                                } else {
                                    result.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                char[] basic = datamatrix.DecodedBitStreamParser.TEXT_BASIC;
                                if (cValue >= basic.length) {
                                    throw scanerrors.FormatException.getInstance();
                                }
                                int c = basic[cValue];
                                if (upperShift) {
                                    result.append((char) (c + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) c);
                                }
                            }
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 4) {
                    // ANSI X12
                    int[] cValues = new int[3];
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        datamatrix.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            char c;
                            if (cValue == 0) {
                                c = '\r';
                            } else if (cValue == 1) {
                                c = '*';
                            } else if (cValue == 2) {
                                c = '>';
                            } else if (cValue == 3) {
                                c = ' ';
                            } else {
                                // Values 4 to 13 become digits (4 plus 44 is '0'), and 14 to 39
                                // become capitals (14 plus 51 is 'A'). Anything from 40 up is
                                // rejected.
                                if (cValue < 14) {
                                    cValue += 44;
                                } else {
                                    if (cValue >= 40) {
                                        throw scanerrors.FormatException.getInstance();
                                    }
                                    cValue += 51;
                                }
                                c = (char) cValue;
                            }
                            result.append(c);
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 5) {
                    // EDIFACT
                    edifact:
                    while (bits.available() > 16) {
                        // EDIFACT packs four 6-bit values per 24 bits, and the loop continues
                        // while more than 16 bits remain.
                        for (int i = 0; i < 4; i++) {
                            int edifactValue = bits.readBits(6);
                            // Value 31 unlatches: the rest of the current byte is skipped so ASCII
                            // decoding resumes on a byte boundary.
                            if (edifactValue == 31) {
                                int bitsLeft = 8 - bits.bitOffset;
                                if (bitsLeft != 8) {
                                    bits.readBits(bitsLeft);
                                }
                                break edifact;
                            }
                            // Values without bit 5 get bit 6 added: 1 becomes 0x41, 'A', while
                            // 0x20 stays a space.
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bits.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    // Base 256
                    if (encodation != 6) {
                        throw scanerrors.FormatException.getInstance();
                    }
                    // Unrandomizing depends on the 1-based codeword position, so position is
                    // tracked separately and advanced once per byte read.
                    int codewordPosition = bits.byteOffset + 1;
                    int firstByte = bits.readBits(8);
                    int position = codewordPosition + 1;
                    int count = datamatrix.DecodedBitStreamParser.unrandomize255(firstByte, codewordPosition);
                    // A length of zero means the segment runs to the end of the stream. With 24
                    // bits left, count becomes 3.
                    if (count == 0) {
                        count = bits.available() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        count = count * 250 + datamatrix.DecodedBitStreamParser.unrandomize255(bits.readBits(8), position);
                        position++;
                    }
                    if (count < 0) {
                        throw scanerrors.FormatException.getInstance();
                    }
                    byte[] bytes = new byte[count];
                    int i = 0;
                    while (i < count) {
                        if (bits.available() < 8) {
                            throw scanerrors.FormatException.getInstance();
                        }
                        // Each payload byte is unrandomized with its own position, so bytes cannot
                        // be decoded out of order.
                        bytes[i] = (byte) datamatrix.DecodedBitStreamParser.unrandomize255(bits.readBits(8), position);
                        i++;
                        position++;
                    }
                    list.add(bytes);
                    try {
                        // Raw bytes are kept in the segment list and also appended as ISO-8859-1
                        // text, which maps each byte to one character.
                        result.append(new String(bytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException("Platform does not support required encoding: " + e);
                    }
                }
            }
            // Any non-ASCII segment that ends returns to mode 2. Only mode 1, set by the pad byte,
            // stops the loop early.
            mode = 2;
        } while (mode != 1 && bits.available() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }
        // Byte segments are reported only when a Base 256 segment was seen; otherwise the list
        // argument is null.
        return new com.google.zxing.common.DecoderResult(resultBytes, result.toString(), list.isEmpty() ? null : list, null);
    }

    /**
     * Creates the helper with a single empty reference slot; getConfig uses it later.
     */
    public dbframework.OpenHelper getLoader(Context context, String name, db.DatabaseHelper.Callback callback) {
        dbframework.DatabaseRef[] refs = new dbframework.DatabaseRef[1];
        return new dbframework.OpenHelper(context, name, refs, callback);
    }

    /**
     * The connection hint is not forwarded: the handler always receives null in its place.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        ((connection.ConnectionHandler) target).onConnected(null);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((connection.ConnectionHandler) target).onConnectionSuspended(cause);
    }

    /**
     * Returns false for a missing key, a null preferences target or any Throwable while reading,
     * so callers never see an exception.
     */
    public boolean getBooleanFlag(String key) {
        try {
            Object prefs = target;
            return ((SharedPreferences) prefs) == null ? false : ((SharedPreferences) prefs).getBoolean(key, false);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e);
            return false;
        }
    }

    /**
     * Falls back to the JSON text "{}" when no configuration string is stored.
     */
    @Override
    public Object getConfigurationFlags() {
        return ((com.google.android.gms.internal.ads.d_2) target).e.getString("flag_configuration", "{}");
    }
}
