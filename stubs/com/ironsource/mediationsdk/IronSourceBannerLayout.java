package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the IronSource banner view: an empty frame where a banner would show. */
public class IronSourceBannerLayout extends FrameLayout {

    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
