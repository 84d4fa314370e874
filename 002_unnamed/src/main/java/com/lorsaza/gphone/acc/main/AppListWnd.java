/*
 * Cache-list version of the shared list screen. It takes its system-app flag from the
 * clear-notification preference and tracks a page view. It also starts the shared cache manager
 * while visible, stops it on pause, and loads its ad at most once per instance.
 */
package com.lorsaza.gphone.acc.main;

public class AppListWnd extends AppListBaseWnd
{
	private boolean adLoaded;
    
	// Lifecycle
	//////////////////////////////////////////////////////////////////////////////////////////////
    @Override
	protected final void setupSpecific() {
	    showSystemApps = PrefWnd.isClearNotificationEnabled(this);
	    
	    Analytics.getInstance().track("/Cleaner/Cache");
	}
    
    @Override
	public void onResume() {
		super.onResume();
		CoreApp.getInstance().getAppCacheManager().start();
	}
	
    @Override
	public void onPause() {
    	super.onPause();
    	CoreApp.getInstance().getAppCacheManager().stop();
    }
    
	// Ad
	//////////////////////////////////////////////////////////////////////////////////////////////
    @Override
	protected final void loadAd() {
		if (!adLoaded) {
			AdLoader.load(this, "/Ad/Cleaner/Cache");
			adLoaded = true;
		}
	}
}
