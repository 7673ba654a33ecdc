/*
 * Parcelable carrier of five numeric values written in SafeParcel form: writeToParcel opens an
 * object header, writes each field as a header int followed by its value, and closes the header
 * using the position the opening call returned.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class ParcelablePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new androidx.appcompat.widget.h_2(10);
    public int count;
    public long duration;
    public int flags;
    public int limit;
    public int level;

    public ParcelablePayload() {
    }

    /**
     * parameter order is count, flags, level, duration, limit, which differs from the field
     * declarations and matches the write order.
     */
    public ParcelablePayload(int count, int flags, int level, long duration, int limit) {
        this.count = count;
        this.flags = flags;
        this.level = level;
        this.duration = duration;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        int count = this.count;
        parcel.writeInt(262146);
        parcel.writeInt(count);
        int flags = this.flags;
        parcel.writeInt(262147);
        parcel.writeInt(flags);
        int level = this.level;
        parcel.writeInt(262148);
        parcel.writeInt(level);
        long duration = this.duration;
        parcel.writeInt(524293);
        parcel.writeLong(duration);
        int limit = this.limit;
        parcel.writeInt(262150);
        parcel.writeInt(limit);
        // finishObjectHeader needs the value from beginObjectHeader, so the two calls must bracket
        // all field writes.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
