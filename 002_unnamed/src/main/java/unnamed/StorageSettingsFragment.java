/*
 * Settings screen that embeds a compact StorageInfoFragment and offers a button to the system
 * internal storage settings. onViewCreated reuses the child fragment found by tag, and only
 * creates and commits one when none exists; either way the instance is kept in storageFragment.
 * The manage button is then resolved through the view binding delegate and shown only when the
 * PackageManager can resolve the settings intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class StorageSettingsFragment extends SizeHistoryBase {
    /**
     * Property reference passed to the binding delegate when resolving the manage button.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(StorageSettingsFragment.class, "m_btnManage", "getM_btnManage()Landroid/widget/Button;", 0)};
    public static final WidgetCacheUpdater Companion = new WidgetCacheUpdater((byte) 17);
    public static final String TAG = StorageSettingsFragment.class.getName();
    public StorageInfoFragment storageFragment;
    /**
     * Binds R.id.btnManage lazily; it can only resolve once the view from onCreateView exists.
     */
    public final LazyViewProvider manageButtonBinding$delegate = ViewBinder.bindView(this, R.id.btnManage);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view4 = inflater.inflate(R.layout.f_storage_settings, container, false);
        return view4;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String paddedKey = StorageInfoFragment.KEY_PADDED;
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        final String tag = "StorageInfoFrg";
        // After recreation the fragment manager restores the child under this tag, so finding it
        // here avoids adding a second copy to the container.
        StorageInfoFragment obj = (StorageInfoFragment) fragmentManager.findFragmentByTag(tag);
        if (obj == null) {
            final StorageInfoFragment newInstance = new StorageInfoFragment();
            Bundle bundle = new Bundle();
            // Arguments set mini to true and the padded and checked keys to false before the
            // transaction adds the fragment.
            bundle.putBoolean("mini", true);
            bundle.putBoolean(StorageInfoFragment.KEY_PADDED, false);
            bundle.putBoolean(StorageInfoFragment.KEY_CHECKED, false);
            newInstance.setArguments(bundle);
            FragmentOps fragmentTransaction = new FragmentOps(fragmentManager);
            fragmentTransaction.add(R.id.container, newInstance, tag, 1);
            // The commit goes through SharedHelpers with the parent fragment manager rather than
            // being committed directly.
            SharedHelpers.commitFragmentSafely(getParentFragmentManager(), fragmentTransaction);
            // Using the new instance right away lets storageFragment be set without waiting for
            // the commit to run.
            obj = newInstance;
        }
        this.storageFragment = obj;
        Button m_btnManage = (Button) this.manageButtonBinding$delegate.resolveView(this, delegatedProperties[0]);
        final Context context2 = requireContext();
        String str2 = "android.settings.INTERNAL_STORAGE_SETTINGS";
        Intent intent2 = new Intent(str2);
        final PackageManager packageManager = PackageUtils.getPackageManager(context2);
        Object obj2;
        // Only offer the button when the system storage settings screen exists
        if (packageManager.resolveActivity(intent2, 0) != null) {
            obj2 = intent2;
        } else {
            obj2 = null;
        }
        if (obj2 != null) {
            intent2.addFlags(268435456);
            // Visibility 0 shows the button, and its click handler carries the prepared intent.
            m_btnManage.setVisibility(0);
            m_btnManage.setOnClickListener(new ClickDispatcher(this, intent2, (byte) 4));
        } else {
            // Visibility 8 removes the button from layout, leaving no empty space where it would
            // be.
            m_btnManage.setVisibility(8);
        }
    }
}
