/*
 * Application base that stores itself in a static field from its constructor, so any code can
 * reach the shared settings and cache manager through getInstance. onCreate sets the free and pro
 * package names, initialises AppUtils and lets the subclass fill the protected fields in initApp.
 * It then registers a package added/removed receiver and assigns the cache manager only at the
 * very end, after the receivers are set up.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;

import com.lorsaza.gphone.acc.cache.AppCacheManager;
import com.lorsaza.gphone.common.AppUtils;

public abstract class CoreApp extends Application {
	private static final String TAG = CoreApp.class.getSimpleName();
	private static CoreApp instance;
	
	protected int themeId;
	protected String appName;
	protected Class mainClass;
	protected String appTitle;
	protected String licenseKey;
	protected boolean premium;
	protected String webUrl;
	protected String supportEmail;
	private String freePackage;
	private String proPackage;
	protected int sdkVersion;
	protected int versionCode;
	private long lastUpdate;
	protected Config config;
	AppCacheManager appCacheManager;
	private BroadcastReceiver packageReceiver;
	Handler receiverHandler;
	
	public CoreApp() {
		// Android constructs the Application before onCreate, so getInstance already works for
		// code that runs during onCreate.
		instance = this;
	}
	
	protected abstract void initApp();
	
	public final boolean isPremium() {
		return premium;
	}
	
	public final String getAppName() {
		return appName;
	}
	
	public final int getThemeId() {
		return themeId;
	}
	
	public final Class getMainClass() {
		return mainClass;
	}
	
	public final String getAppTitle() {
		return appTitle;
	}
	
	public final String getProPackage() {
		return proPackage;
	}
	
	public final String getLicenseKey() {
		return licenseKey;
	}
	
	public final long getLastUpdate() {
		return lastUpdate;
	}
	
	public final Config getConfig() {
		return config;
	}
	
	public static CoreApp getInstance() {
		return instance;
	}
	
	public final AppCacheManager getAppCacheManager() {
		return appCacheManager;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// config is cleared before initApp runs.
		config = null;
		freePackage = "com.lorsaza.gphone.acc.free";
		proPackage = "com.lorsaza.gphone.acc.pro";
		AppUtils.init(this);
		initApp();
		setupReceivers();
		appCacheManager = new AppCacheManager();
	}

	private void setupReceivers() {
		receiverHandler =new ReceiverHandler(this);
		packageReceiver = new PackageReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, so without this scheme the filter would match
		// nothing.
		intentFilter.addDataScheme("package");
		// A null permission lets any sender deliver; callbacks are delivered through
		// receiverHandler.
		registerReceiver(packageReceiver, intentFilter, null, 
				receiverHandler);
	}
	
	public static int getSignatureHash(Context context) {
		int hash = 999;
		try  {
			PackageManager pm = context.getPackageManager();
			String pkgName = context.getPackageName();
			PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			Signature[] signs = info.signatures;
			if ((null != signs) && (signs.length > 0)) {
				// Java's % keeps the sign of the dividend, so the result lies between -99 and 99;
				// for example, 12345 gives 45 and -12345 gives -45. 999 remains when there is no
				// signature or the package is not found.
				hash = signs[0].hashCode() % 100;
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		
		return hash;
	}
}
