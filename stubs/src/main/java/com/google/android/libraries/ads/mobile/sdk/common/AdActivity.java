package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

/**
 * Stand-in for the next-generation Google Mobile Ads SDK's AdActivity (the SDK is not served):
 * the activity in which full-screen ads are shown. No ad is shown on this host.
 */
public class AdActivity extends Activity {
}
