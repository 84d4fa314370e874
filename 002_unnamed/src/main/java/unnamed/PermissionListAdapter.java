/*
 * Shows the host's permissions as a list, one row per permission, with a label, a description, an
 * icon tinted by grant state and an action button. Tapping a row that still needs a grant builds
 * and runs a runtime permission request through the host. Rows come from host.items, which is read
 * again on every count, bind and lookup, so the host owns the list and must notify the adapter
 * when it changes. Row ids are hashes of the permission string, so each row keeps its identity
 * when the list is reordered. View holders are built with a reference to this adapter, and clicks
 * are handled in onClick.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class PermissionListAdapter extends BaseAdapter2 implements View.OnClickListener {
    public final PermissionHost host;
    public final Context context;
    public final boolean darkTheme;
    public final boolean compact;
    public final LayoutInflater inflater;

    public PermissionListAdapter(
            final PermissionHost host,
            final Context context) {
        this.host = host;

        this.context = context;
        // darkTheme and compact are read once here, so a theme change only takes effect in a new
        // adapter.
        darkTheme = ThemeAttrs.isDarkTheme(context);
        compact = Logger6.resolveThemeBoolean(context.getTheme(), 2130969372, false);
        inflater = LayoutInflater.from(context);

        // Stable ids need getItemId to give each row a lasting id, and here that id comes from the
        // permission name.
        setHasStableIds(true);
    }

 @Override
 public final void onClick(View view) {
     PermissionHost hostValue = (PermissionHost)this.host;
     // The tapped view is traced up to its row in three steps: the containing item view, then its
     // holder, then its adapter position. If any step is missing the position becomes -1 and the
     // click is ignored.
     RecyclerView recyclerView = ((PermissionHost)hostValue).getRecyclerView();
     View itemView = recyclerView.findContainingItemView(view);
     RecyclerHolder holder;
     if (itemView == null) {
         holder = null;
     } else {
         holder = recyclerView.getChildViewHolder(itemView);
     }
     int adapterPos;
     if (holder == null) {
         adapterPos = -1;
     } else {
         adapterPos = holder.getAdapterPosition();
     }

     if (adapterPos >= 0) {
         // getItem returns null for a position outside the list, so a tap on a row that is no
         // longer in the list does nothing.
         PermissionItem2 permItem = (PermissionItem2)this.getItem(adapterPos);
         if (permItem != null) {
             Context context = hostValue.getContext();
             String permission = permItem.permission;
             ArrayList permList = Logger6.toArrayList(new String[]{permission});
             boolean hasCoarse = false;
             // When needsCoarseLocation holds, tapping fine location also asks for coarse location
             // in the same request. For example, tapping FINE builds the array {FINE, COARSE} and
             // sets hasCoarse to true.
             if (ApiLevelChecker.needsCoarseLocation(context) && permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                 permList.add("android.permission.ACCESS_COARSE_LOCATION");
                 hasCoarse = true;
             }

             ArrayHashMap extras = hostValue.extras;
             if (extras == null) {
                 extras = null;
             }

             RuntimePermissionRequest request = RuntimePermissionRequest.create(hostValue, 63 | 128 | 64, false, extras,
                     (String[]) permList.toArray((String[]) (new String[0])));
             // The rationale is turned off only for this combined fine-plus-coarse request, and
             // only on R.
             if (hasCoarse && ApiLevelChecker.isAndroidR()) {
                 request.showRationale = false;
             }

             // The request is stored on the host and requesting is cleared before execute runs, so
             // the host holds this request from the moment it starts.
             hostValue.permissionRequest = request;
             hostValue.requesting = false;
             request.execute();
         }
     }
 }

 @Override
 public final void onBindViewHolder(RecyclerHolder holder, int position) {
     TextView titleView = ((ItemViewHolder)holder).titleView;
     TextView summaryView = ((ItemViewHolder)holder).subtitleView;
     PermissionItem2 permItem = (PermissionItem2)this.getItem(position);
     if (permItem == null) {
         return;
     }

     String permission = permItem.permission;
     Context context = this.context;
     titleView.setText(DisplayPermissionUtils.getPermissionLabel(context, permission));
     summaryView.setText(permItem.description);
     // The summary is hidden (GONE) when the description is the same text as the label, so the row
     // does not show it twice.
     if (summaryView.getText().equals(titleView.getText())) {
         summaryView.setVisibility(8);
     } else {
         summaryView.setVisibility(0);
     }

     boolean hasPermission = DisplayPermissionUtils.hasPermission(context, permission);
     // A row is tappable only while its permission is missing.
     boolean clickable = !hasPermission;
     // Background location is tappable only if fine or coarse location is already granted. For
     // example, with neither granted, grantedCount stays 0, the row is not clickable and the
     // action button is hidden.
     if (clickable && permission.equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
         String[] granularPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
         int grantedCount = 0;

         for(String perm : granularPermissions) {
             if (DisplayPermissionUtils.isPermissionGranted(context, perm)) {
                 ++grantedCount;
             }
         }

         if (grantedCount == 0) {
             clickable = false;
         }
     }

     ((ItemViewHolder)holder).itemView.setClickable(clickable);
     ((ItemViewHolder)holder).actionButton.setVisibility(clickable ? 0 : 8);
     ImageView iconView = ((ItemViewHolder)holder).iconView;
     iconView.setImageResource(hasPermission ? 2131230910 : 2131230911);
     Resources resources = context.getResources();
     boolean optional = permItem.optional;
     boolean darkTheme = this.darkTheme;
     // tint depends on grant state, theme and whether the permission is optional
     int colorRes = hasPermission
             ? (darkTheme ? 2131099838 : 2131099833)
             : darkTheme ? (optional ? 2131099747 : 2131099961) : (optional ? 2131099742 : 2131099956);
     // SRC_IN paints the chosen colour over the icon's shape. For example, a missing optional
     // permission in dark theme takes 2131099747, while a granted one takes a single colour per
     // theme.
     iconView.setColorFilter(resources.getColor(colorRes, null), PorterDuff.Mode.SRC_IN);
 }

 @Override
    public final int getItemCount() {
        List permList = this.host.items;
        if (permList == null) {
            permList = null;
        }

        return permList.size();
    }

 @Override
 public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     // The row layout follows the compact flag that was read at construction.
     View inflatedView = inflater.inflate(compact ? 2131493309 : 2131493289, parent, false);
     return new ItemViewHolder(inflatedView, this);
 }

    @Override
    public final long getItemId(int position) {
        PermissionItem2 permItem = (PermissionItem2)this.getItem(position);
        // A position with no item gets id 0.
        return permItem != null ? StringHashCache.getHash(permItem.permission) : 0L;
    }

 public final PermissionItem2 getItem(int position) {
     List permList = host.items;
     if (permList == null) {
         permList = null;
     }

     // Out-of-range positions, including the -1 from onClick, return null instead of throwing.
     return position >= 0 && position < permList.size() ? (PermissionItem2)permList.get(position) : null;
 }
}
