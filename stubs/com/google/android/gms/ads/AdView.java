// Stand-in for com.google.android.gms.ads.AdView: a plain banner view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Empty, the banner takes no room unless the layout gives it an exact size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /** No ad is ever served: the request is accepted and the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** No ad event ever happens, so the listener is never told anything. */
    public void setAdListener(AdListener listener) {
    }
}
