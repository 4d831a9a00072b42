// A plain stand-in for the ad network's SDK: a banner that shows as a solid block with the word AD.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATBannerView extends TextView {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x30, 0x5F, 0xA8));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ignores the map here, unlike the SDK, which reads banner width and height from it; here
     * layout params alone size the view.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.answerLoad(getContext(), placementId, error -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onBannerLoaded();
            } else {
                listener.onBannerFailed(error);
            }
        });
    }
}
