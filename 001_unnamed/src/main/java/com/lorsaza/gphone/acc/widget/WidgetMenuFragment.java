/*
 * Backs a widget menu list. MenuAdapter chooses its labels from a string array picked by premium,
 * ad, pending-task and lock flags. It writes the position of each command into the fragment's row
 * fields and enables rows by licence state and those flags. handleMenuClick maps a clicked
 * position back through the same fields to a MenuCallback, which the host activity must implement,
 * and the adapter also requires that host to be a WidgetMainWnd. refreshMenuIfChanged builds a new
 * adapter only when a flag it captured differs from the live value.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;

import unnamed.LargeCacheScanner;
import unnamed.Toasts;
import unnamed.BaseStateHolder;

public class WidgetMenuFragment extends BaseStateHolder {

	public interface MenuCallback {
		void onClearCacheItem();

		void onClearAllItem();

		void onLargeCacheItem();

		void onAppInfoItem();

		void onRefreshItem();

		void onLicenseItem();

		void onOpenAppItem();

		boolean isLicensed();

		@Nullable
		ComponentName getComponent();
	}

	public MenuCallback callback;

	@Override
	public final void onDetach() {
		super.onDetach();
		callback = null;
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the activity does not implement MenuCallback.
		// callback is null after detach, which is why every use checks it first.
		callback = (MenuCallback) activity;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// The adapter constructor calls requireActivity, so this runs only while attached.
		setCurrentAdapter(new MenuAdapter());
	}

	public final class MenuAdapter extends BaseAdapter {
		public final LayoutInflater inflater;
		public final boolean premiumAllowed;
		public final boolean pendingTasks;
		public final boolean licensed;
		public final boolean adReady;
		public final boolean isWidgetLocked;
		public ComponentName component;
		public final String[] items;

		public MenuAdapter() {
			final FragmentActivity activity = requireActivity();
			// The flags read here are snapshots that refreshMenuIfChanged later compares against
			// live values.
			WidgetMainWnd w = (WidgetMainWnd) activity;
			premiumAllowed = w.premiumAllowed;
			licensed = callback != null ? callback.isLicensed() : false;
			adReady = w.billing != null && w.billing.isAdReady();
			pendingTasks = w.hasPendingTasks();
			isWidgetLocked = WidgetMainWnd.isAutoAccessUnavailable(activity);

			inflater = LayoutInflater.from(activity);

			// Any one of the four flags selects the full array. Otherwise the array without
			// premium rows is used, and only then is a licence row added.
			final boolean showPremReward = premiumAllowed || pendingTasks || adReady || isWidgetLocked;
			String[] strArray = activity.getResources().getStringArray(showPremReward ? R.array.widget_menu_items : R.array.widget_menu_items_no_ad);
			if (callback != null) {
				component = callback.getComponent();
			}
			// Position 0 is the first row and clearAllRow..refreshRow are 1..4. A value of -1 marks
			// an absent row. For example, with a component and no premium rows, appInfoRow is 5 and
			// licenseRow is 6. Without a component, licenseRow is 5.
			int itemIdx = 1;
			clearAllRow = itemIdx++;
			largeCacheRow = itemIdx++;
			openAppRow = itemIdx++;
			refreshRow = itemIdx++;
			appInfoRow = component != null ? itemIdx++ : -1;
			licenseRow = -1;
			if (showPremReward == false) {
				licenseRow = itemIdx++;
			}
			if (component == null) {
				// Without a component the array is used as is, so its length is the row count.
				items = strArray;
			} else {
				// extra 'app info' item when a component is known
				items = new String[strArray.length + 1];
				// The first five labels are copied unchanged. The app info label and strArray[5]
				// then fill the slots computed above.
				items[0] = strArray[0];
				items[1] = strArray[1];
				items[2] = strArray[2];
				items[3] = strArray[3];
				items[4] = strArray[4];
				if (appInfoRow >= 0) {
					items[appInfoRow] = activity.getString(R.string.app_info);
				}
				if (licenseRow >= 0) {
					items[licenseRow] = strArray[5];
				}
			}
		}

		/**
		 * Returning false makes the list ask isEnabled for each row.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.menu_item_main, parent, false);
			}

			TextView tv = (TextView)convertView;
			tv.setText(items[position]);
			// Disabled rows are still drawn, but as disabled views.
			tv.setEnabled(isEnabled(position));

			return convertView;
		}

		@Override
		public boolean isEnabled(int position) {
			boolean r;
			// When licensed, every row is disabled.
			if (licensed) {
				r = false;
			} else if (position == 0) {
				// The first row needs any of the four flags. clearAllRow below uses the same test
				// without the lock flag.
				if (premiumAllowed == false && pendingTasks == false && adReady == false
						&& isWidgetLocked == false) {
					r = false;
				} else {
					r = true;
				}
			} else if (position == clearAllRow) {
				if (premiumAllowed == false && pendingTasks == false && adReady == false) {
					r = false;
				} else {
					r = true;
				}
			} else if (position == largeCacheRow) {
				// scan large caches
				r = LargeCacheScanner.loadLargeCaches(false).getSize() > 0;
			} else {
				// Open app, refresh, app info and licence rows are always enabled unless licensed.
				r = true;
			}
			return r;
		}
	}

	/**
	 * These are written by each MenuAdapter constructor and read by isEnabled and handleMenuClick.
	 * Because they live on the fragment, building a new adapter also changes them for any older
	 * one.
	 */
	public int clearAllRow, largeCacheRow, openAppRow, refreshRow, appInfoRow, licenseRow;

	/**
	 * cmdId is a row position. Position 0 clears the cache, and the other positions are compared
	 * with the row fields in order. A position that matches none of them does nothing.
	 */
	public final void handleMenuClick(int cmdId) {
		final FragmentActivity activity = getActivity();
		final boolean licensed = callback != null ? callback.isLicensed() : false;
		if (licensed) {
			Toasts.showToast(activity, R.string.main_demo_block, Toast.LENGTH_SHORT);
		} else if (cmdId == 0) {
			if (callback != null) {
				callback.onClearCacheItem();
			}
		} else if (cmdId == clearAllRow) {
			if (callback != null) {
				callback.onClearAllItem();
			}
		} else if (cmdId == largeCacheRow) {
			if (callback != null) {
				callback.onLargeCacheItem();
			}
		} else if (cmdId == openAppRow) {
			// open the app
			if (callback != null) {
				callback.onOpenAppItem();
			}
		} else if (cmdId == refreshRow) {
			if (callback != null) {
				callback.onRefreshItem();
			}
		} else if (cmdId == appInfoRow) {
			// the widget's own window, a row only widgets that pass a component get
			if (callback != null) {
				callback.onAppInfoItem();
			}
		} else if (cmdId == licenseRow) {
			// the licence row of the array without premium rows
			if (callback != null) {
				callback.onLicenseItem();
			}
		}
	}

	public final void refreshMenuIfChanged() {
		MenuAdapter adpter;
		final WidgetMainWnd w = (WidgetMainWnd) getActivity();
		if (w == null) {
			// not attached
		} else if ((adpter = (MenuAdapter) currentAdapter) == null
				|| w.premiumAllowed != adpter.premiumAllowed
				|| (callback != null ? callback.isLicensed() : false) != adpter.licensed
				|| (w.billing != null && w.billing.isAdReady()) != adpter.adReady
				|| w.hasPendingTasks() != adpter.pendingTasks
				|| WidgetMainWnd.isAutoAccessUnavailable(w) != adpter.isWidgetLocked) {
			// The new adapter reads fresh flags and the component, and recomputes every row field.
			setCurrentAdapter(new MenuAdapter());
		}
	}

}
