/*
 * Runnable that carries one of three deferred jobs in shared generic slots; the constructor that
 * builds it sets kind, and run dispatches on kind. The widget job copies the host's size options
 * into a saved WidgetCircleConfig and redraws the widget. The error job hands an exception and a
 * byte array to an ActivityResultHandler. The upload job checks a JobCallback service, logs,
 * releases analytics usage and then forwards the intent.
 */
package unnamed;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;

import java.io.IOException;
import java.util.Map;

public final class DeferredTask3 implements Runnable {
	
	/**
	 * payload, second and extra hold different types for each kind, and run casts them back, so
	 * their contents must match the constructor that set kind.
	 */
	public final Object payload;
	public final int startId;
	public final Object extra;
	public final Object second;
	public final byte kind; // 0 widget options changed, 1 error callback, 2 service upload completed
	
	/**
	 * Here startId holds the app widget id used to load, save and update that widget's config.
	 */
	public DeferredTask3(Context context, AppWidgetManager awm, int award, Bundle options) {
		this.kind = 0;
		this.startId = award;
		this.payload = options;
		this.second = context;
		this.extra = awm;
	}
	
    public DeferredTask3(Listener3 listener, int startId, Loggers logger, Intent intent) {
    	this.kind = 2;
    	this.payload = listener;
    	this.startId = startId;
    	this.second = logger;
    	this.extra = intent;
	}
    
    public DeferredTask3(ErrorRunnable muonPostExecute, int above, IOException whoCares, byte[] data, Map map) {
    	this.kind = 1;
    	this.payload = muonPostExecute;
    	this.startId = above;
    	this.second = whoCares;
    	this.extra = data;
	}

	public final void run() {
		switch (this.kind) {
		case 2:
			Listener3 listener = (Listener3) payload;
			final Loggers logger = (Loggers) this.second;
			Intent intent = (Intent) this.extra;
			final Service service = (Service) listener.service;
			JobCallback callback = (JobCallback) service;
			// The logging, the analytics release and the intent forwarding run only when the
			// service's shouldRetry accepts this startId.
			if (!callback.shouldRetry(this.startId)) {
				return;
			}
			logger.logger.info(this.startId, "Local AppMeasurementService processed last upload request. StartId");
			Loggers averageUsage = AnalyticsImpl.create(service, null, null, null).averageUsage;
			AnalyticsImpl.release(averageUsage);
			averageUsage.logger.info("Completed wakeful intent.");
			callback.onNewIntent(intent);
			break;
		case 1:
			ErrorRunnable muonPostExecute = (ErrorRunnable) this.payload;
			IOException whocares = (IOException) this.second;
			byte[] data = (byte[]) this.extra;
			((ActivityResultHandler) muonPostExecute.handler).handle(startId, whocares, data);
			break;
		default:
			Context context = (Context) this.second;
			Bundle newOptions = (Bundle) this.payload;
	    	// A null options bundle skips the whole update. Size keys missing from the bundle read
	    	// as 0 through Bundle.getInt.
	    	if (null != newOptions) {
				WidgetCircleConfig config = WidgetCircleConfig.load(context, startId, 1);
				int flags = WidgetCircleProvider.NO_FLAGS;
	    		int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
	    		int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
	    		int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
	    		int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
				config.innerRadius = minWidth;
				config.strokeWidth = maxWidth;
				config.outerRadius = minHeight;
				config.padding = maxHeight;
				// The new sizes are saved for this widget id before updateWidget is asked to
				// redraw it.
				config.savePrefs(context);
		        WidgetCircleProvider.updateWidget(context, (AppWidgetManager) this.extra, this.startId, true);
	    	}
		}
	}
}
