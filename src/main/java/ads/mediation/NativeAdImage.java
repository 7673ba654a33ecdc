/*
 * Copies an ad image from an AdInfo source into final fields once, in the constructor. Each value
 * is fetched in its own try block. A RemoteException on one call is logged and leaves only that
 * field at its default, while the remaining calls still run.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import l7.Log2;
import r3.IObjectWrapper;
import r3.ObjectWrapper;

public final class NativeAdImage {
    public final AdInfo source;

    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImage(AdInfo source) {
        super();
        this.source = source;

        Drawable drawable = null;
        try {
            // A null wrapper skips the unwrap and leaves drawable null. The unwrapped object is
            // cast straight to Drawable.
            IObjectWrapper objectWrapper = source.getBinder();
            if (objectWrapper != null)
                drawable = (Drawable) ObjectWrapper.unwrap(objectWrapper);
        } catch (RemoteException e) {
            Log2.logThrowable("", e);
        }
        this.drawable = drawable;

        Uri uri = null;
        try {
            uri = this.source.getUri();
        } catch (RemoteException e) {
            Log2.logThrowable("", e);
        }
        this.uri = uri;

        // Defaults kept when a call throws are a scale of 1.0, a width of -1 and a height of -1.
        double scale = 1.0;
        try {
            scale = this.source.getScale();
        } catch (RemoteException e) {
            Log2.logThrowable("", e);
        }
        this.scale = scale;

        int width = -1;
        try {
            width = this.source.getType();
        } catch (RemoteException e) {
            Log2.logThrowable("", e);
        }
        this.width = width;

        int height = -1;
        try {
            height= this.source.getCount();
        } catch (RemoteException e) {
            Log2.logThrowable("", e);
        }
        this.height = height;
    }
}
