/*
 * Preference dialog that lists ringtones of the preference's type, optionally preceded by a
 * "default" row and a "silent" row. It plays a preview of each tapped entry and, on OK, writes the
 * chosen URI back to the preference. List positions follow one layout throughout: the default row
 * at 0 if shown, then the silent row, then the RingtoneManager entries offset by the number of
 * extra rows. The fragment owns ringtoneCursor and closes it when the dialog closes.
 * currentRingtone holds only the preview of the default row.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat;

public class RingtonePickerFragment extends PreferenceDialogFragmentCompat {
    /**
     * Merged cursor made of the extra rows followed by the manager's rows. Its count bounds valid
     * click positions.
     */
    public MergeCursor ringtoneCursor;
    /**
     * setStopPreviousRingtone(true) makes each getRingtone call stop the preview it returned
     * before.
     */
    public RingtoneManager ringtoneManager;
    /**
     * The checked list position, or -1 when nothing is checked.
     */
    public int selectedIndex = -1;
    public Ringtone currentRingtone;

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        final Context context = requireContext();
        RingtonePreferenceCompat pref = (RingtonePreferenceCompat) getPreference();
        Uri uriDefault = pref.getRingtoneUri();
        RingtonePreferenceCompat pref2 = (RingtonePreferenceCompat) getPreference();
        final int ringtoneType = pref2.ringtoneType;
        this.ringtoneManager = new RingtoneManager(context);
        final RingtoneManager ringtoneManager = this.ringtoneManager;
        ringtoneManager.setType(ringtoneType);
        // This lets the manager stop its last preview whenever a new one is fetched.
        ringtoneManager.setStopPreviousRingtone(true);
        Cursor customCursor = this.ringtoneManager.getCursor();
        // The extra rows reuse the manager cursor's first two column names so the MergeCursor sees
        // one schema. Only column 1, the title, is read later.
        final String columnNameId = customCursor.getColumnName(0);
        final String columnName = customCursor.getColumnName(1);
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{columnNameId, columnName});
        boolean hasDefault = pref2.showDefault;
        boolean hasSilent = pref2.showSilent;
        if (hasDefault) {
            // RingtoneManager type 2 is notification and 4 is alarm. Every other value, including
            // 3, gets the remaining label. The -2 and -1 ids only tag the extra rows.
            switch (ringtoneType) {
                case 2:
                    matrixCursor.addRow(new String[]{"-2", getString(2131886174)});
                    break;
                case 3:
                default:
                    matrixCursor.addRow(new String[]{"-2", getString(2131886175)});
                    break;
                case 4:
                    matrixCursor.addRow(new String[]{"-2", getString(2131886173)});
                    break;
            }
        }
        if (hasSilent) {
            matrixCursor.addRow(new String[]{"-1", getString(2131886176)});
        }
        // Shifts the manager position past the extra rows. With both rows shown, manager position
        // 3 becomes list position 5.
        this.selectedIndex = this.ringtoneManager.getRingtonePosition(uriDefault);
        if (this.selectedIndex >= 0) {
            this.selectedIndex += (hasDefault ? 1 : 0) + (hasSilent ? 1 : 0);
        }
        // If the URI is not in the list but is one of the system default URIs, the default row is
        // checked.
        if (this.selectedIndex < 0 && hasDefault && RingtoneManager.getDefaultType(uriDefault) != -1) {
            this.selectedIndex = 0;
        }
        // Otherwise the silent row is checked when shown: position 1 after a default row, or 0
        // without one. If neither applies, the value stays -1.
        if (this.selectedIndex < 0 && hasSilent) {
            this.selectedIndex = (hasDefault ? 1 : 0) + 0;
        }
        // Closes a cursor from an earlier preparation of the builder before it is replaced.
        if (this.ringtoneCursor != null) {
            this.ringtoneCursor.close();
        }
        this.ringtoneCursor = new MergeCursor(new Cursor[]{matrixCursor, customCursor});
        Cursor cursor = this.ringtoneCursor;
        Uri defaultRingtoneUri = null;
        if (hasDefault) {
            defaultRingtoneUri = RingtoneManager.getDefaultUri(ringtoneType);
        }
        // The default URI is null unless the default row is shown. The click handler uses it only
        // for that row.
        final Uri uri = defaultRingtoneUri;
        final boolean showDefault = hasDefault;
        final boolean showSilent = hasSilent;
        // Copies the titles into an array indexed by merged position, because the adapter takes a
        // plain array.
        String[] items = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                items[cursor.getPosition()] = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        // Reads a layout resource id from the AlertDialog style attributes and uses it as the
        // adapter's row layout. The value is 0 when the attribute is unset.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog, 2130968648, 0);
        int cst_color_primary_txt = obtainStyledAttributes.getResourceId(7, 0);
        obtainStyledAttributes.recycle();
        RingtoneAdapter ringtoneAdapter = new RingtoneAdapter(context, cst_color_primary_txt, android.R.id.text1, items);
        builder.setSingleChoiceItems(ringtoneAdapter, this.selectedIndex, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int index) {
                // Ignores positions past the merged rows.
                if (index >= RingtonePickerFragment.this.ringtoneCursor.getCount()) {
                    return;
                }
                RingtonePickerFragment.this.selectedIndex = index;
                int begin = showDefault ? 1 : 0;
                int begin2 = showSilent ? 1 : 0;
                // Converts a list position to a manager position. With both extra rows shown,
                // position 4 maps to manager entry 2.
                int index2 = (index - begin) - begin2;
                // Stops the last preview first, so only one sound plays at a time.
                RingtonePickerFragment.this.stopPlayback();
                // The default row reuses its cached Ringtone and builds one from the default URI
                // only the first time.
                if (begin != 0 && index == 0) {
                    if (RingtonePickerFragment.this.currentRingtone != null) {
                        RingtonePickerFragment.this.currentRingtone.play();
                    } else {
                        RingtonePickerFragment.this.currentRingtone = RingtoneManager.getRingtone(context, uri);
                        if (RingtonePickerFragment.this.currentRingtone != null) {
                            RingtonePickerFragment.this.currentRingtone.play();
                        }
                    }
                } else if (((begin != 0 && index == 1) || (begin == 0 && index == 0)) && begin2 != 0) {
                    RingtoneManager ringtoneManager2 = RingtonePickerFragment.this.ringtoneManager;
                    ringtoneManager2.stopPreviousRingtone();
                } else {
                    // Fetching through the manager also stops that manager's previous preview.
                    RingtonePickerFragment.this.ringtoneManager.getRingtone(index2).play();
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public void onDismiss(DialogInterface dialogInterface) {
                // The default-row preview is not owned by the manager, so it is stopped here. The
                // event is then passed on to the fragment's own onDismiss.
                if (RingtonePickerFragment.this.currentRingtone != null) {
                    RingtonePickerFragment.this.currentRingtone.stop();
                }
                RingtonePickerFragment.this.onDismiss(dialogInterface);
            }
        });
        // The fragment itself handles both buttons. PreferenceDialogFragmentCompat remembers which
        // one was pressed and reports it to onDialogClosed.
        builder.setNegativeButton(android.R.string.cancel, this);
        builder.setPositiveButton(android.R.string.ok, this);
    }

    /**
     * Stops both kinds of preview: the default-row Ringtone if it is playing, and the manager's
     * last preview. Either may be absent.
     */
    public final void stopPlayback() {
        if (this.currentRingtone != null && this.currentRingtone.isPlaying()) {
            this.currentRingtone.stop();
        }
        if (this.ringtoneManager != null) {
            this.ringtoneManager.stopPreviousRingtone();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Silences previews when the fragment leaves the foreground.
        stopPlayback();
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        stopPlayback();
        // Dropped so that a new dialog builds a fresh default preview.
        this.currentRingtone = null;
        // Nothing is saved on cancel or when no row was checked.
        if (positiveResult && this.selectedIndex >= 0) {
            RingtonePreferenceCompat pref = (RingtonePreferenceCompat) getPreference();
            int FIRST_SELECTED = pref.showDefault ? 1 : 0;
            int begin2 = pref.showSilent ? 1 : 0;
            Uri uri;
            // Maps the position back the same way the click handler does: the default row gives
            // the type's default URI, the silent row gives null, and anything else gives the
            // manager URI at the position minus the extra rows.
            if (FIRST_SELECTED != 0 && this.selectedIndex == 0) {
                uri = RingtoneManager.getDefaultUri(pref.ringtoneType);
            } else if (((FIRST_SELECTED != 0 && this.selectedIndex == 1) || (FIRST_SELECTED == 0 && this.selectedIndex == 0)) && begin2 != 0) {
                uri = null;
            } else {
                uri = this.ringtoneManager.getRingtoneUri((this.selectedIndex - FIRST_SELECTED) - begin2);
            }
            // The listener receives an empty string for silent. The preference changes only if the
            // listener accepts the value.
            if (pref.callChangeListener(uri == null ? "" : uri.toString())) {
                pref.setRingtoneUri(uri, false);
            }
        }
        // Closed and nulled so that a later preparation does not close it a second time.
        if (this.ringtoneCursor != null) {
            this.ringtoneCursor.close();
            this.ringtoneCursor = null;
        }
    }

    public static final class RingtoneAdapter extends ArrayAdapter<CharSequence> {
        public RingtoneAdapter(Context context, int i, int i2, Object[] objArr) {
            super(context, i, i2, (CharSequence[]) objArr);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            // The row position serves as the id. The list is fixed once built, which is why
            // hasStableIds can return true.
            return i;
        }

        @Override // android.widget.Adapter
        public final boolean hasStableIds() {
            return true;
        }
    }
}
