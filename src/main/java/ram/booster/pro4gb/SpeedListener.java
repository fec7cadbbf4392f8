/*
 * Ad event listener that keeps a context; its callbacks are empty, and onAdFailedToLoad returns at
 * once for every error code.
 */
package ram.booster.pro4gb;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class SpeedListener extends AdListener {

	/**
	 * Context given at construction.
	 */
	private Context mContext;

	public SpeedListener(Context context){
		mContext = context;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		switch(errorCode){
		default:
			return;
		}
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}
