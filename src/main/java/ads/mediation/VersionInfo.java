/*
 * A parcelable record of an SDK version string, two version numbers and two booleans. The
 * five-argument int constructor derives the string from the numbers and a test-mode suffix. The
 * string constructor stores every value as given. writeToParcel writes all five fields inside one
 * header block.
 */
package ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

import k3.SafeParcelWriter;

public final class VersionInfo extends k3.AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new androidx.activity.result.g_2(7);
    public String versionString;
    public int major;
    public int minor;
    public boolean testMode;
    public boolean enabled;

    public VersionInfo(int major, int minor, boolean testMode, boolean reservedFlag, boolean reservedFlag2) {
        String suffix;
        // Test mode maps to suffix "0" and any other mode to "1".
        if (testMode) {
            suffix = "0";
        } else {
            suffix = "1";
        }
        int length = suffix.length();
        // For major 0, minor 211512000 and testMode true, the builder holds
        // "afma-sdk-a-v0.211512000" and is passed to r_2.a with "." and "0". The capacity is only
        // an initial size.
        String versionString = androidx.appcompat.widget.r_2.a(new StringBuilder(length + 36).append("afma-sdk-a-v").append(major)
                .append(".").append(minor), ".", suffix);
        this.versionString = versionString;
        this.major = major;
        this.minor = minor;
        this.testMode = testMode;
        this.enabled = false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // finishHeader takes the position returned here, so the two calls must enclose all the
        // field writes.
        int headerPosition = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.versionString, false);
        int n2 = this.major;
        // Each int or boolean field is written as a fixed header int followed by its value, with
        // booleans as 1 or 0.
        parcel.writeInt(262147);
        parcel.writeInt(n2);
        n2 = this.minor;
        parcel.writeInt(262148);
        parcel.writeInt(n2);
        n2 = this.testMode ? 1 : 0;
        parcel.writeInt(262149);
        parcel.writeInt(n2);
        n2 = this.enabled ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(n2);
        SafeParcelWriter.finishHeader(parcel, headerPosition);
    }

    /**
     * Stores all five values unchanged, so enabled can be true here, unlike in the other
     * constructor.
     */
    public VersionInfo(String string, int n, int n2, boolean bl, boolean bl2) {
        this.versionString = string;
        this.major = n;
        this.minor = n2;
        this.testMode = bl;
        this.enabled = bl2;
    }
}
