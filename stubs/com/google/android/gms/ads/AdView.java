/*
 * Stand-in for Google Mobile Ads' AdView (play-services-ads is not served here).
 * An ad service is not rebuilt: this view shows no ad and never loads one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Loads nothing; the real view requests an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
