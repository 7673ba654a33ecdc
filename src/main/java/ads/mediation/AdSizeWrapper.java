/*
 * Wraps one of two payloads behind a kind tag: kind 0 pairs a ProxyHandle with a service and
 * forwards ad errors through it, while kind 2 holds a string fetched once over a remote call and
 * returned by toString. A static helper parses comma-separated ad-size lists, such as XML
 * attribute values, into AdSize arrays and throws IllegalArgumentException on any bad token.
 */
package ads.mediation;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.b_2;
import com.google.android.gms.internal.ads.d_2;

import logging.Log2;
import resolver.AdSizeResolver;
import sdk.AdError;
import sdk.AdSize;

public final class AdSizeWrapper implements b_2, ObjectSupplier {
    /**
     * Decides how value and owner are read: 0 from the proxy-handle constructor, 2 from the
     * adapter constructor; toString returns value only for 2.
     */
    public final int kind;
    public final Object value;
    public final Object owner;

    public AdSizeWrapper(ProxyHandle proxyHandle, IAdService iAdService) {
        this.kind = 0;
        this.value = proxyHandle;
        this.owner = iAdService;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return (String) this.value;
            default:
                return super.toString();
        }
    }

    /**
     * Casts value to d_2 and owner to AdSizeResolver, then resolves the source's e field through
     * the resolver.
     */
    @Override
    public final Object get() {
        d_2 source = (d_2) this.value;
        return ((AdSizeResolver) this.owner).resolve(source.e);
    }

    /**
     * Splits on commas with surrounding whitespace; each token is WIDTHxHEIGHT, with FULL_WIDTH
     * giving width -1 and AUTO_HEIGHT giving height -2, or a named AdSize constant, e.g. "320x50,
     * BANNER" gives a 320 by 50 size then AdSize.BANNER.
     */
    public static AdSize[] parseAdSizes(String str) {
        int width;
        String[] parts = str.split("\\s*,\\s*");
        AdSize[] adSizeArr = new AdSize[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String token = parts[i].trim();
            if (token.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] dimensions = token.split("[xX]");
                dimensions[0] = dimensions[0].trim();
                dimensions[1] = dimensions[1].trim();
                // A number too large for int, such as 99999999999x50, makes parseInt fail and is
                // reported as an IllegalArgumentException naming the token.
                try {
                    if ("FULL_WIDTH".equals(dimensions[0])) {
                        width = -1;
                    } else {
                        width = Integer.parseInt(dimensions[0]);
                    }
                    adSizeArr[i] = new AdSize(width, "AUTO_HEIGHT".equals(dimensions[1]) ? -2 : Integer.parseInt(dimensions[1]));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(token.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(token) : new String("Could not parse XML attribute \"adSize\": "));
                }
            } else if ("BANNER".equals(token)) {
                adSizeArr[i] = AdSize.BANNER;
            } else if ("LARGE_BANNER".equals(token)) {
                adSizeArr[i] = AdSize.LARGE_BANNER;
            } else if ("FULL_BANNER".equals(token)) {
                adSizeArr[i] = AdSize.FULL_BANNER;
            } else if ("LEADERBOARD".equals(token)) {
                adSizeArr[i] = AdSize.LEADERBOARD;
            } else if ("MEDIUM_RECTANGLE".equals(token)) {
                adSizeArr[i] = AdSize.MEDIUM_RECTANGLE;
            } else if ("SMART_BANNER".equals(token)) {
                adSizeArr[i] = AdSize.SMART_BANNER;
            } else if ("WIDE_SKYSCRAPER".equals(token)) {
                adSizeArr[i] = AdSize.WIDE_SKYSCRAPER;
            } else if ("FLUID".equals(token)) {
                adSizeArr[i] = AdSize.FLUID;
            } else if ("ICON".equals(token)) {
                adSizeArr[i] = AdSize.ICON;
            } else {
                throw new IllegalArgumentException(token.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(token) : new String("Could not parse XML attribute \"adSize\": "));
            }
        }
        // String.split drops trailing empty strings, so input such as "," yields no parts and is
        // rejected here, while an empty string yields one empty token that fails in the loop.
        if (adSizeArr.length != 0) {
            return adSizeArr;
        }
        throw new IllegalArgumentException(str.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(str) : new String("Could not parse XML attribute \"adSize\": "));
    }

    public AdSizeWrapper(AdapterWrapper adapter) {
        String str;
        this.kind = 2;
        this.owner = adapter;
        try {
            ProxyBase proxy = (RemoteProxy) adapter;
            // Sends transaction code 1 with a freshly obtained parcel and reads one string from
            // the reply before recycling it; a RemoteException is logged and leaves the value
            // null.
            Parcel reply = proxy.transactAndRead(1, proxy.obtainParcel());
            str = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            Log2.error("", e);
            str = null;
        }
        this.value = str;
    }

    /**
     * Meaningful only for kind 0 instances, since value is cast to ProxyHandle; the error is
     * converted to a parcelable, written into a new parcel and sent as transaction code 3, with
     * remote failures logged rather than thrown.
     */
    @Override
    public void a(AdError adError) {
        try {
            ProxyHandle proxyHandle = (ProxyHandle) this.value;
            AdErrorParcel errorParcel = adError.toParcel();
            Parcel obtainParcel = proxyHandle.obtainParcel();
            ParcelUtils.writeParcelable(obtainParcel, errorParcel);
            proxyHandle.transact(3, obtainParcel);
        } catch (RemoteException e) {
            Log2.error("", e);
        }
    }
}
