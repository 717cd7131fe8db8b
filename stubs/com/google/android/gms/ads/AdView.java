/*
 * Stand-in for the ad network's banner view. The network is not rebuilt here: this view serves
 * no ad, so it never calls its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;
import unnamed.BaseTask;

public class AdView extends View {
    private BaseTask listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(BaseTask listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner for the request; none is served.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Asks for a new banner; none is served.
     */
    public void refresh() {
    }
}
