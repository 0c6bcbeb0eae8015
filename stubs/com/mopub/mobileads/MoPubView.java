package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the MoPub banner ad view: the ad service is not rebuilt here. It is a plain view
 * that the layouts show as a coloured band; it keeps the ad unit id and loads no ad.
 */
public class MoPubView extends View {

	/**
	 * Unread here; real MoPub fetches ads.
	 */
	private String adUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** No ad network is reached; the band stays as the layout draws it. */
	public void loadAd() {
	}
}
