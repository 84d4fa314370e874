/*
 * One listener class serves two checkboxes on FreeAllCacheWnd, chosen by mode.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final FreeAllCacheWnd configChanges;

    public CheckedChangeListener2(FreeAllCacheWnd fragment, byte type) {
        this.mode = type;
        this.configChanges = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        byte mode = this.mode;
        FreeAllCacheWnd systemCacheFragment = this.configChanges;
        // Mode 0 copies the checked state into the storage info fragment's expanded flag and then
        // refreshes its visibility. Any other mode acts only when checked, marking the
        // accessibility fragment's dialog as shown; unchecking does nothing. In both branches a
        // null fragment means the event is ignored.
        switch (mode) {
            case 0:
                StorageInfoFragment infoFragment = systemCacheFragment.storageInfoFragment;
                if (infoFragment != null) {
                    infoFragment.expanded = isChecked;
                    infoFragment.updateVisibility();
                }
                break;
            default:
                if (isChecked) {
                    AccessibilityRequestFragment accessibilityRequestFragment = systemCacheFragment.accessState;
                    if (accessibilityRequestFragment != null) {
                        accessibilityRequestFragment.dialogShown = true;
                        return;
                    }
                }
                break;
        }
    }
}
