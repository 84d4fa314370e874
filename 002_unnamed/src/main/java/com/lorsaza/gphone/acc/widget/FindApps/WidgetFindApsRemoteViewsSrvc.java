/*
 * Supplies the rows of a home-screen widget's collection view. Position 0 is a header row, and
 * each later row shows one character of the text stored for that widget. The service creates a
 * factory for each request, keyed by the widget id in the intent. The factory's loadState reads
 * the widget's saved state and derives a cell height from the stored width. onDataSetChanged
 * reloads that state and keeps a 1-pixel-wide bitmap of that height, which every row carries as a
 * hidden image, and each row gets a fill-in intent carrying its text in escaped form.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.android.material.color.MaterialColors;

import unnamed.DisplayUtils;
import unnamed.TransformUtils;
import unnamed.UnitConverter;

public final class WidgetFindApsRemoteViewsSrvc extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppsRemoteViewsFactory(getApplicationContext(), intent);
    }
    
    public static final class AppsRemoteViewsFactory implements RemoteViewsFactory {
        /**
         * Cell height in pixels, computed by loadState; it stays 0 until both stored widths are
         * nonzero.
         */
        public int bitmapHeight;
        public WidgetState widgetState;
        /**
         * Spacer image shared by all rows; it is replaced only when bitmapHeight changes.
         */
        public Bitmap bitmap;
        public final Context context;
        public final int appWidgetId;
        
        public AppsRemoteViewsFactory(Context ctx, Intent intent) {
            context = ctx;
            // If the intent lacks the extra, the id is INVALID_APPWIDGET_ID and the state stored
            // under that id is read.
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        
        @Override
        public final void onCreate() {
        }
        
        @Override
        public final void onDataSetChanged() {
            // The old height is captured before loadState overwrites it, so the bitmap is rebuilt
            // only on a real change, such as 50 to 60 pixels; an unchanged height keeps the
            // existing bitmap.
            final int prevBitmapHeight = bitmapHeight;
            loadState();
            if (prevBitmapHeight != bitmapHeight) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = null;
            }
            if (bitmap == null) {
                // Math.max keeps the height at least 1, since loadState can leave it at zero
                // (widths unset) or negative (padding wider than the widget).
                bitmap = Bitmap.createBitmap(1, Math.max(1, bitmapHeight),
                        Bitmap.Config.ARGB_8888);
            }
        }
        
        @Override
        public final void onDestroy() {
        }
        
        @Override
        public final int getCount() {
            int totalCount = 0;
            if ((widgetState != null) && (widgetState.text != null)) {
                totalCount = widgetState.text.length();
            }
            
            // The extra row is the header at position 0, so a missing or empty text still yields
            // one row.
            return totalCount + 1;
        }
        
        @Override
        public final RemoteViews getViewAt(int position) {
            // Rows can be requested before onDataSetChanged has run, so the state is loaded here
            // on demand.
            if (widgetState == null) {
                loadState();
            }
            
            RemoteViews rv = null;
            final WidgetState state = widgetState;
            int defTxtClr = 0xFF000000;
            // If the theme attribute cannot be resolved, the colour falls back to opaque black.
            try {
                defTxtClr = MaterialColors.getColor(context.getApplicationContext(), 2130969246, 0xFF000000);
            } catch (Exception e) {
            }
            String cs = "";
            if (position == 0) {
                int layoutId;
                // layoutStyle 0 and 2 each pick their own layout; any other value uses the default
                // one.
                switch (state.layoutStyle) {
                    case 0:
                        layoutId = 2131493178;
                        break;
                    case 2:
                        layoutId = 2131493176;
                        break;
                    default:
                        layoutId = 2131493177;
                        break;
                }
                
                rv = new RemoteViews(context.getPackageName(), layoutId);
                if (defTxtClr != 0) {
                    rv.setInt(2131296725, "setColorFilter", defTxtClr);
                }
            } else {
                // Integer.MAX_VALUE marks the loading view. It is not decremented, so the range
                // check below fails and the row shows empty text.
                if (position != Integer.MAX_VALUE) {
                    position -= 1; // The first one is used as a button
                }
                int layoutId;
                switch (state.layoutStyle) {
                    case 0:
                        layoutId = 2131493181;
                        break;
                    case 2:
                        layoutId = 2131493179;
                        break;
                    default:
                        layoutId = 2131493180;
                        break;
                }
                rv = new RemoteViews(context.getPackageName(), layoutId);
                if (defTxtClr != 0) {
                    rv.setTextColor(2131296725, defTxtClr);
                }
                if ((position >= 0) && (position < getCount())) {
                    cs = String.valueOf(state.text.charAt(position));
                }
                rv.setTextViewText(2131296725, cs);
            }
            
            // The bitmap is made INVISIBLE rather than GONE so that it still takes up its space in
            // the layout; with no bitmap the view is removed from layout entirely.
            if (bitmap != null) {
                rv.setImageViewBitmap(2131296562, bitmap);
                rv.setViewVisibility(2131296562, View.INVISIBLE);
            } else {
                rv.setImageViewBitmap(2131296562, null);
                rv.setViewVisibility(2131296562, View.GONE);
            }
            
            Intent fillIn = new Intent();
            // The header and the loading view pass an empty string here.
            fillIn.putExtra("init_txt", TransformUtils.toEscapedText(cs).toString());
            rv.setOnClickFillInIntent(2131297189, fillIn);
            
            return rv;
        }
        
        @Override
        public final RemoteViews getLoadingView() {
            return getViewAt(Integer.MAX_VALUE);
        }
        
        @Override
        public final int getViewTypeCount() {
            return 6; // three header layouts and three item layouts
        }
        
        @Override
        public final long getItemId(int position) {
            long reId = 0;
            if ((position >= 0) && (position < getCount())) {
                if (position == 0) {
                    // Long.MAX_VALUE keeps the header's id apart from item ids, which are the
                    // character codes of the text; for example, 'A' gives 65.
                    return Long.MAX_VALUE;
                }
                if (widgetState != null) {
                    reId = widgetState.text.charAt(position - 1);
                }
            }
            
            return reId;
        }
        
        @Override
        public final boolean hasStableIds() {
            return true;
        }
        
        public final void loadState() {
            final WidgetState state = WidgetState.Store.read(
                    WidgetState.Store.prefs(context), appWidgetId);
            // A zero width means no size has been stored; in that case bitmapHeight keeps its
            // previous value.
            if ((state.landscapeWidth != 0) && (state.portraitWidth != 0)) {
                final boolean landscape = DisplayUtils.isLandscape(context);
                final Resources res = context.getResources();
                int txtSizeId;
                switch (state.layoutStyle) {
                    case 0:
                        txtSizeId = 2131165373;
                        break;
                    case 2:
                        txtSizeId = 2131165371;
                        break;
                    default:
                        txtSizeId = 2131165372;
                        break;
                }
                final int txtSz = res.getDimensionPixelSize(txtSizeId);
                final int padding = context.getResources().getDimensionPixelSize(2131165370);
                // Example: if w is 300 px and txtSz is 48 px, then wN is 6 and bitmapHeight is 50,
                // so six square-ish cells of 50 px span the width.
                int w = UnitConverter.dpToPx(landscape ? state.landscapeWidth : state.portraitWidth) - (2 * padding);
                int wN = w / txtSz;
                // Clamping to 1 avoids dividing by zero when the usable width is smaller than one
                // text size.
                if (wN <= 0) {
                    wN = 1;
                }
                bitmapHeight = w / wN;
            }
            
            widgetState = state;
        }
    }
}
