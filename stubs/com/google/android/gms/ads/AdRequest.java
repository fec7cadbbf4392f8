/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here).
 * An ad service is not rebuilt: the request carries nothing, since no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * Ignores deviceId, unlike the real builder.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
