/*
 * Shows a saved screenshot, named by a file path, and lets the user share it with other apps or
 * delete it from disk. onCreate reads the path and finishes at once if there is none, while
 * onSaveInstanceState writes the path back so a recreated activity gets it again. Both menu
 * actions then work on that same path.
 */
package com.lorsaza.gphone.acc.scrsht;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.base.content.blFileProvider;

import unnamed.BaseActivity;
import unnamed.Controller;
import unnamed.ScreenTracker;

public class ScreenshotShareWnd extends BaseActivity
{
	/**
	 * Both the starting intent and the saved state carry the path under this key.
	 */
	public static final String EXTRA_FILE_PATH = ScreenshotShareWnd.class.getName() + ".fn";
	private static final String TAG = ScreenshotShareWnd.class.getSimpleName();
	private String filePath;

	@Override
	public final Controller getController() {
		return null;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// intent extras take precedence over the saved state
		final Bundle extras = getIntent().getExtras();
		// If the intent has any extras, the saved state is ignored even when those extras lack the
		// path, so the activity finishes.
		final Bundle bundle = (extras != null) ? extras : savedInstanceState;
		if (bundle != null) {
			filePath = bundle.getString(EXTRA_FILE_PATH);
			if (TextUtils.isEmpty(filePath)) {
				finish();
				return;
			}
		}
		else {
			finish();
			return;
		}
		setContentView(R.layout.sharewnd);
		setToolbarTitle(R.string.shrtl);
		final ImageView iv = (ImageView) findViewById(R.id.iv);
		// decodeFile returns null when the file is missing or not an image, which leaves the view
		// empty rather than failing.
		iv.setImageBitmap(BitmapFactory.decodeFile(filePath));
		final TextView sv = (TextView) findViewById(R.id.sv);
		sv.setText(getString(R.string.savfp, filePath));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop ties tracking to the time the screen is
		// visible.
		ScreenTracker.getInstance().register(this, "/Screenshot");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ScreenTracker.getInstance().unregister(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_FILE_PATH, filePath);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		inflateMenu(R.menu.menu_share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean ret = false;
		final int id = item.getItemId();
		if (id == R.id.menu_share) {
			ret = true;
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.setType("image/jpeg");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ssshltl));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ssshlct));
			// The file goes out as a content URI of the app's file provider, which the receiver may read.
			shareIntent.putExtra(Intent.EXTRA_STREAM, blFileProvider.getUriForFile(this, getPackageName() + ".FileProvider", new File(filePath)));
			// Without this flag the receiving app could not open the content URI.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(shareIntent);
		}
		else if (id == R.id.menu_del) {
			ret = true;
			final File file = new File(filePath);
			// A file that is already gone counts as deleted and closes the screen; only a failed
			// delete shows the toast and keeps it open.
			final boolean ok = !file.exists() || file.delete();
			if (!ok) {
				Toast.makeText(getApplicationContext(), getString(R.string.delsspfefp, filePath), Toast.LENGTH_LONG).show();
			}
			if (ok) {
				finish();
			}
		}
		// Items that neither branch handles go to the base class.
		if (!ret) {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
}
