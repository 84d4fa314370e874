/*
 * Handles a dialog button press, and the type byte chosen at construction decides both what the
 * target object is and what the press does. Type 0 opens the license window for licensed users and
 * otherwise starts a view intent. Type 1 applies the mode picked in a ModeSelectionDialog to its
 * ClearCacheWnd, either right away or together with the batch clear setting. Type 2 renames an app
 * group in the background, type 3 opens group management, and any other type stores the pressed
 * button index in an AtomicInteger.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
  public final byte type;
  public final Object target;

  public DialogClickListener3(Object target, byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (type) {
      case 0: {
        Activity activity = (Activity) target;
        if (AppState.instance.licensed.get()) {
          LicWnd.launch(activity);
        } else {
          Random random = AppBase.random;
          ServiceLocator.getInstance().getClass();
          Uri uri = Uri.parse("");
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          try {
            // If no activity can handle the intent, a dialog offers a manual install instead of
            // letting the exception escape.
            activity.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            FragmentDialogs.showDialog(activity, activity.getString(R.string.msg_play_store_safe_broken), activity.getString(R.string.cap_manual_install));
          }
        }
        break;
      }
      case 1: {
        ModeSelectionDialog modeDialog = (ModeSelectionDialog) target;
        AdUtils companion = ModeSelectionDialog.instance;
        FragmentActivity targetActivity = modeDialog.getActivity();
        // Does nothing when the dialog is no longer attached to a ClearCacheWnd, for example after
        // the activity was replaced or the dialog was detached.
        if (targetActivity instanceof ClearCacheWnd) {
          int dialogId = modeDialog.savedSelection;
          // savedSelection 0 means the mode was picked from the window itself, and 1 means it was
          // picked before a batch clear.
          if (dialogId == 0) {
            ClearCacheWnd wnd = (ClearCacheWnd) targetActivity;
            int selectedMode = modeDialog.mode;
            wnd.setClearMode(selectedMode);
            if (wnd.toggleLayout.getVisibility() == View.VISIBLE) {
              // Mode 1 grays out and disables the toggle layout, and any other mode enables it
              // again.
              boolean disable = (selectedMode == 1);
              blGrayableLinearLayout layout = wnd.toggleLayout;
              layout.setEnabled(!disable);
              // The layout is redrawn only when its grayed state actually changes.
              if (layout.grayed != disable) {
                layout.grayed = disable;
                layout.invalidate();
              }
              wnd.controller.setUpdating(false);
            }
            AccessibilityRequestFragment accessHelper = wnd.accessHelper;
            // Every mode other than 1 marks the accessibility request dialog as already shown.
            if (accessHelper != null && selectedMode != 1) {
              accessHelper.dialogShown = true;
            }
          } else if (dialogId == 1) {
            // True only when the dialog offers the "don't ask again" box and the box is checked.
            boolean showNativePrompt = modeDialog.dontAskAgain
                ? ((CheckBox) modeDialog.dontAskAgainBox.getValue(modeDialog, ModeSelectionDialog.viewProperties[2])).isChecked()
                : false;

            ClearCacheWnd wnd = (ClearCacheWnd) targetActivity;
            int selectedMode = modeDialog.mode;
            // With the box checked, the chosen mode also becomes the window's own clear mode;
            // otherwise only the batch setting below changes.
            if (showNativePrompt) {
              wnd.setClearMode(selectedMode);
            }
            int configChanges = BatchTaskPrefsWnd.configChanges;
            NativeSharedPreferencesHandler handler = SharedPrefs.handler;
            // The batch mode is always saved before clearing, so the options menu rebuilt on the
            // next line reflects it.
            SharedPrefs.setInt(selectedMode, "batch_task_clear_cache_mode_dafe");
            wnd.invalidateOptionsMenu();
            // Same rule as the window's clear button: mode 0 on a supported API with advanced
            // protection on shows the protection dialog, and otherwise clearing starts.
            if (selectedMode == 0 && ApiLevelChecker.isSupported() && SystemCompat.isAdvancedProtectionEnabled2(wnd)) {
              wnd.showDevProtectionDialog();
            } else {
              wnd.startClearing();
            }
          }
        }
        break;
      }
      case 2: {
        ManageGroupsDialog groupsDialog = (ManageGroupsDialog) target;
        WidgetCacheUpdater companion = ManageGroupsDialog.instance;
        // Leading and trailing whitespace is removed from the typed group name before use.
        String name = StringUtils2.trim(((EditText) groupsDialog.dialogText.getValue(groupsDialog, ManageGroupsDialog.viewProperties[1])).getText().toString()).toString();
        FragmentActivity targetActivity = groupsDialog.getActivity();
        if (targetActivity instanceof ManageGroupsHost) {
          ManageGroupsHost manageGroups = (ManageGroupsHost) targetActivity;
          String groupKey = groupsDialog.groupKey;
          long groupValue = groupsDialog.groupValue;
          ManageAppGroupsWnd wnd = (ManageAppGroupsWnd) manageGroups;
          // The new name is stored on the window before the coroutine starts, and the window is
          // marked dirty right after the launch without waiting for the save.
          wnd.pendingName = name;
          // The save runs on the IO dispatcher with the dialog's group key and value, so the click
          // handler returns without blocking the UI thread.
          BuildersKt.launch(ArrayChecks.check(wnd), CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, new SuspendLoader(groupKey, name, groupValue, null));
          wnd.dirty = true;
        }
        break;
      }
      case 3: {
        Fragment host = (GroupListHost) target;
        int initialIndex = ManageAppGroupsWnd.INITIAL_INDEX;
        Activity activity = host.requireActivity();
        activity.startActivity(new Intent(activity, ManageAppGroupsWnd.class));
        break;
      }
      default:
        ((AtomicInteger) target).set(which);
        break;
    }
  }
}
