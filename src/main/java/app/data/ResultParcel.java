/*
 * Parcelable holding an array of waypoints, two points, a label, a score, a tag and a flag.
 * writeToParcel writes them as fields numbered 2 to 8 in ascending order. It writes the score and
 * the flag inline, each after a raw int header, and uses k3.d_2 helpers for the rest.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class ResultParcel extends k3.a_2 {
    public final Waypoint[] items;

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(11);

    public final float score;

    public final boolean enabled;

    public final String label;

    public final Point2 first;

    public final Point2 second;

    public final String tag;

    public ResultParcel(Waypoint[] items, Point2 first, Point2 second, String label, float score, String tag, boolean enabled) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.label = label;
        this.score = score;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes back to k3.d_2.k after the last field, so every field write
        // must stay between these two calls.
        int position = k3.d_2.j(parcel, 20293);
        k3.d_2.h(parcel, 2, this.items, flags, false);
        k3.d_2.e(parcel, 3, this.first, flags, false);
        k3.d_2.e(parcel, 4, this.second, flags, false);
        k3.d_2.f(parcel, 5, this.label, false);
        float f = this.score;
        // header for field 6: 4-byte value
        parcel.writeInt(262150);
        // The float follows its header directly, and nothing else may be written in between.
        parcel.writeFloat(f);
        k3.d_2.f(parcel, 7, this.tag, false);
        boolean z = this.enabled;
        // header for field 8: 4-byte value
        parcel.writeInt(262152);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(z ? 1 : 0);
        k3.d_2.k(parcel, position);
    }
}
