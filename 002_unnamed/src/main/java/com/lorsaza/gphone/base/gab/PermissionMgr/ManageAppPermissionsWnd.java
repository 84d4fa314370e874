/*
 * Lists special app permissions and lets the user open the system settings page for each one.
 * onCreate applies the theme and, from API 23 up, attaches PermissionListFragment, which loads the
 * list through PermissionUtil and draws it with PermissionAdapter. Tapping a row starts a settings
 * activity with request code 65025. The result posts message 100 to PermissionHandler, which
 * rebuilds the list in place, refreshes the rows and re-evaluates the close button. The fragment's
 * permissions list is shared by the adapter, the handler and updateCloseButton. The handler's
 * pendingTag tracks the waiting dialog between the result and the reload.
 */
package com.lorsaza.gphone.base.gab.PermissionMgr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.wnd.blBaseWnd;

import java.util.ArrayList;

import unnamed.AdMgr;
import unnamed.BaseListFrg;
import unnamed.DlgFrg;
import unnamed.DlgUtil;
import unnamed.ErrLog;
import unnamed.FrgUtil;
import unnamed.PermissionItem;
import unnamed.PermissionUtil;
import unnamed.StringUtil;
import unnamed.UiUtil;

public final class ManageAppPermissionsWnd extends blBaseGgFrgWnd {
	/**
	 * Both keys are the class name plus a suffix, so a caller passes the theme and setting code
	 * under names tied to this window.
	 */
	public static final String
	EXTRA_THEME = StringUtil.appendClassName(ManageAppPermissionsWnd.class, new StringBuilder(), ".tri"),
	EXTRA_CODE = StringUtil.appendClassName(ManageAppPermissionsWnd.class, new StringBuilder(), ".sc");

	@Override
	public AdMgr CreateAdManager() {
		return null;
	}

    /**
     * Assigned in onCreate before the fragment is attached, so it is set before updateCloseButton
     * reads it.
     */
    public Button closeBtn;

	// The close button is enabled only when every listed permission is granted
	public static void updateCloseButton(ManageAppPermissionsWnd wnd) {
    	// A null fragment leaves the button untouched, and an empty list keeps all true so the
    	// button is enabled; with three items where the second is ungranted, the loop stops there
    	// and disables it.
    	PermissionListFragment frg = wnd.listFragment;
    	if (frg != null) {
    		boolean all = true;
    		for (PermissionItem item : frg.permissions) {
    			if (! item.granted) {
    				all = false;
    				break;
    			}
    		}
    		wnd.closeBtn.setEnabled(all);
    	}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			// The theme is set before super.onCreate so it applies to the views inflated
			// afterwards; a missing extra gives 0.
			setTheme(intent.getIntExtra(EXTRA_THEME, 0));
			int sc = intent.getIntExtra(EXTRA_CODE, 0);
			if (sc != 0) {
				UiUtil.applyIntentSetting(this, sc);
			}
		}
		super.onCreate(savedInstanceState);
		// Below API 23 the window closes right after super.onCreate, before any layout or fragment
		// exists.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			finish();
			return;
		}
		setContentView(R.layout.gab__manage_app_permissions_wnd);
		SetSupportActionBar(R.id.toolbar_top);
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			bar.麠(true);
		}
		Button btn = (Button) requireView(R.id.close);
		closeBtn = btn;
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		int idx = PermissionListFragment.INITIAL_INDEX;
		String tag = "MyListFrg";
		FragmentManager fm = getSupportFragmentManager();
		// Looking up by tag reuses a fragment the FragmentManager restored after recreation, so a
		// second copy is not added; listFragment is set in both branches.
		PermissionListFragment frg = (PermissionListFragment) fm.findFragmentByTag(tag);
		if (frg == null) {
			frg = new PermissionListFragment();
			BackStackRecord frgTrans = new BackStackRecord(fm);
			frgTrans.doAddOp(R.id.container, frg, tag, 1);
			FrgUtil.commit(this, frgTrans);
		}
		listFragment = frg;
	}
    public PermissionListFragment listFragment;

	public static final class PermissionListFragment extends BaseListFrg {
		public static final int
		INITIAL_INDEX = 0;

		// Returning from a settings screen: show a waiting dialog and reload the list shortly after
		@Override
		public void onActivityResultEx(int requestCode, int resultCode, Intent data) {
			// All three launches in onItemClick use 65025, so only their results reach the reload
			// path and other results are ignored.
			if (requestCode == 65025) {
				PermissionHandler handler = this.handler;
				PermissionListFragment frg = (PermissionListFragment) handler.getFragment();
				if (frg != null) {
					// A new dialog is shown only when no tracked one is still found, so repeated
					// results do not stack dialogs; pendingTag gets a value read from the dialog,
					// or null if none was returned.
					if (handler.findWaitingFragment(frg) == null) {
						Fragment dlg = DlgUtil.showDialog(frg, null, frg.蠾(R.string.bl_waiting));
						handler.pendingTag = (dlg != null) ? dlg.驄 : null;
					}
					// Removing any queued message 100 first collapses back-to-back results into
					// one reload, delayed 800 ms above API 25 and immediate otherwise.
					handler.removeMessages(100);
					handler.sendMessageDelayed(Message.obtain(handler, 100, requestCode, resultCode, data), (Build.VERSION.SDK_INT > 25) ? 800L : 0L);
				}
			}
		}

		@Override
		public void onItemClick(ListView lv, View view, int pos, long id) {
			// Out-of-range positions and any permission name other than the three matched below do
			// nothing.
			if (permissions != null && pos >= 0 && pos < permissions.size()) {
				Context ctx = 攥();
				PermissionItem item = permissions.get(pos);
				if (item.name.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
					// If no activity handles the intent, the exception is caught, an error dialog
					// is shown and the failure is reported without crashing.
					try {
						// The package URI points the settings screen at this app's own entry.
						Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()));
						startActivityForResult(intent, 65025, null);
					} catch (Exception e) {
						DlgUtil.showDialog(this, 蠾(R.string.bl_error), 蠾(R.string.bl_no_app_found));
						ErrLog.report(e, "failed to launch ACTION_MANAGE_OVERLAY_PERMISSION wnd!", false);
					}
				} else if (item.name.equals(Manifest.permission.WRITE_SETTINGS)) {
					try {
						Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + ctx.getPackageName()));
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						startActivityForResult(intent, 65025, null);
					} catch (Exception e) {
						DlgUtil.showDialog(this, 蠾(R.string.bl_error), 蠾(R.string.bl_no_app_found));
						ErrLog.report(e, "failed to launch ACTION_MANAGE_WRITE_SETTINGS wnd!", false);
					}
				} else if (item.name.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
					try {
						Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + ctx.getPackageName()));
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						startActivityForResult(intent, 65025, null);
					} catch (Exception e) {
						DlgUtil.showDialog(this, 蠾(R.string.bl_error), 蠾(R.string.bl_no_app_found));
						ErrLog.report(e, "failed to launch ACTION_PICTURE_IN_PICTURE_SETTINGS wnd!", false);
					}
				}
			}
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			蠾 = true;
			final FragmentActivity activity = 驉();
			// The list is loaded before the close button is evaluated and before the adapter
			// exists, and the adapter reads this same field.
			permissions = PermissionUtil.getPermissions(activity);
			updateCloseButton((ManageAppPermissionsWnd) activity);
			PermissionAdapter adapter = new PermissionAdapter(麠());
			灖(adapter);
	        鷁(true, true);
		}

		@Override
		public void onCreate2(Bundle savedInstanceState) {
			super.onCreate2(savedInstanceState);
			// onActivityResultEx dereferences handler, so it must be created here before any
			// result arrives.
			handler = new PermissionHandler(this);
		}

		public ArrayList<PermissionItem> permissions;
		public PermissionHandler handler;

	    public static final class PermissionHandler extends blBaseWnd.FrgHandler {

			/**
			 * Tag of the waiting dialog, or null when none is tracked; it is cleared after each
			 * reload and on detach.
			 */
			public String pendingTag;

			public PermissionHandler(Fragment frg) {
				super(frg, true);
			}

			@Override
			public void onHandleMessage(Message msg) {
				// The tracked dialog is looked up and handled before the tag is cleared, then the
				// list is rebuilt only while the activity is still present.
				if (msg.what == 100) {
					PermissionListFragment frg = (PermissionListFragment) getFragment();
					if (frg != null) {
						DlgFrg dlg = findWaitingFragment(frg);
						if (dlg != null) {
							dlg.蘘();
						}
						pendingTag = null;
						ManageAppPermissionsWnd wnd = (ManageAppPermissionsWnd) getActivity();
						if (wnd != null) {
							// Clearing and refilling keeps the same list object, then the close
							// button and the list rows are refreshed from it.
							frg.permissions.clear();
							frg.permissions.addAll(PermissionUtil.getPermissions(wnd));
							updateCloseButton(wnd);
							frg.ゥ();
							((PermissionListFragment.PermissionAdapter) frg.驓.getAdapter()).notifyDataSetChanged();
						}
					}
				}
			}

			/**
			 * Returns null when no tag is pending, or when the tag no longer names a DlgFrg in the
			 * fragment manager.
			 */
			public final DlgFrg findWaitingFragment(PermissionListFragment frg) {
				if (pendingTag != null) {
					Fragment f = frg.纙().findFragmentByTag(pendingTag);
					return (f instanceof DlgFrg) ? (DlgFrg) f : null;
				}
				return null;
			}

			@Override
			public void onDetach() {
				// Handling the tracked dialog and clearing the tag here keeps a later lookup from
				// following a stale tag.
				PermissionListFragment frg = (PermissionListFragment) getFragment();
				if (frg != null) {
					DlgFrg dlg = findWaitingFragment(frg);
					if (dlg != null) {
						dlg.蘘();
					}
					pendingTag = null;
				}
				super.onDetach();
			}
		}

		public final class PermissionAdapter extends BaseAdapter {
			public final LayoutInflater inflater;

			public PermissionAdapter(Context ctx) {
				inflater = LayoutInflater.from(ctx);
			}

			@Override
			public int getCount() {
				// A null list yields zero rows, so the list shows empty until onActivityCreated
				// fills it.
				return (permissions == null) ? 0 : permissions.size();
			}

			@Override
			public Object getItem(int position) {
				return (permissions == null) ? null : permissions.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int pos, View convertView, ViewGroup parent) {
				// Recycled rows are reused, so each field below is reset on every call to keep a
				// row from showing its previous item's state.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.gab__permission_list_item, parent, false);
				}
				TextView txt1 = (TextView) UiUtil.findView(convertView, R.id.text1);
				TextView desc = (TextView) UiUtil.findView(convertView, R.id.desc);
				SwitchCompat onoff = (SwitchCompat) UiUtil.findView(convertView, R.id.onoff);
				Button btn = (Button) UiUtil.findView(convertView, R.id.enable);

				desc.setVisibility(View.GONE);
				PermissionItem item = (permissions == null) ? null : permissions.get(pos);
				if (item != null) {
					txt1.setText(item.label);
					// Granted rows show a checked switch and hide the button, and ungranted rows
					// do the reverse; INVISIBLE keeps each hidden view's space, so the row layout
					// stays the same.
					if (item.granted) {
						onoff.setChecked(true);
						onoff.setVisibility(View.VISIBLE);
						btn.setVisibility(View.INVISIBLE);
					} else {
						onoff.setChecked(false);
						onoff.setVisibility(View.INVISIBLE);
						btn.setVisibility(View.VISIBLE);
					}
				}
				return convertView;
			}
		}
	}
}
