package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;

/**
 * A window listing the app's permissions from {@link Registry}: each with its state, and a button
 * that asks for it through {@link RuntimePermissionsWnd}. The close button is enabled once every
 * permission that is not optional is held; the list is read again whenever the window resumes.
 */
public abstract class BasePermissionWnd extends AdBaseFragment {
    public static final int REQUEST_CODE = 0x5e;

    /** The permissions the app asks for, registered once by the window's subclass. */
    public static final class Registry {
        public static final ArrayList<Entry> entries = new ArrayList<>();

        public static final class Entry {
            public final String name;
            public final CharSequence label;
            /** The lowest API level where the permission is listed; 0 for all. */
            public final int minSdk;
            /** An optional permission does not keep the close button disabled. */
            public final boolean optional;
            public final int flags;

            public Entry(String name, CharSequence label, int minSdk, boolean optional, int flags) {
                this.name = name;
                this.label = label;
                this.minSdk = minSdk;
                this.optional = optional;
                this.flags = flags;
            }
        }

        public static void add(String name, CharSequence label, int minSdk, boolean optional, int flags) {
            synchronized (entries) {
                entries.add(new Entry(name, label, minSdk, optional, flags));
            }
        }

        /** The entries listed on this device. */
        public static ArrayList<Entry> listed() {
            ArrayList<Entry> list = new ArrayList<>();
            synchronized (entries) {
                for (Entry e : entries) {
                    if (Build.VERSION.SDK_INT >= e.minSdk) {
                        list.add(e);
                    }
                }
            }
            return list;
        }
    }

    public final ArrayList<Registry.Entry> items = new ArrayList<>();
    public PermissionAdapter adapter;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_permissions_wnd);
        SetSupportActionBar(R.id.toolbar);
        closeButton = (Button) requireView(R.id.close);
        closeButton.setOnClickListener(v -> finish());
        adapter = new PermissionAdapter(this);
        ((ListView) requireView(R.id.list_view)).setAdapter(adapter);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reads the states again and enables the close button when nothing required is missing. */
    public void refresh() {
        items.clear();
        items.addAll(Registry.listed());
        boolean all = true;
        for (Registry.Entry e : items) {
            if (!e.optional && !ScreenUtils.hasAllPermissions(this, e.name)) {
                all = false;
                break;
            }
        }
        if (closeButton != null) {
            closeButton.setEnabled(all);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            refresh();
        }
    }

    /** Rows: the label, a switch showing a held permission, or a button to ask for it. */
    public static final class PermissionAdapter extends BaseAdapter {
        public final BasePermissionWnd wnd;
        public final LayoutInflater inflater;

        public PermissionAdapter(BasePermissionWnd wnd) {
            this.wnd = wnd;
            this.inflater = LayoutInflater.from(wnd);
        }

        @Override
        public int getCount() {
            return wnd.items.size();
        }

        @Override
        public Object getItem(int position) {
            return wnd.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(R.layout.permission_list_item, parent, false);
            }
            final Registry.Entry e = wnd.items.get(position);
            ((TextView) view.findViewById(R.id.text1)).setText(e.label);
            SwitchCompat onoff = view.findViewById(R.id.onoff);
            Button enable = view.findViewById(R.id.enable);
            boolean granted = ScreenUtils.hasAllPermissions(wnd, e.name);
            onoff.setChecked(granted);
            onoff.setVisibility(granted ? View.VISIBLE : View.INVISIBLE);
            enable.setVisibility(granted ? View.INVISIBLE : View.VISIBLE);
            enable.setOnClickListener(v -> {
                if (RuntimePermissionsWnd.requestIfNeeded(REQUEST_CODE, wnd, new String[]{e.name})) {
                    wnd.refresh();
                }
            });
            return view;
        }
    }
}
