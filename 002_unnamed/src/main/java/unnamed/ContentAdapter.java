/*
 * Base list adapter that lays out optional header rows, then content rows, then trailing section
 * rows drawn as fixed-height spacers; subclasses supply the content holders and the content count.
 * getItemCount must run first, because it caches the header and content counts that
 * getItemViewType and onBindViewHolder read. Each created holder is stored as a tag on its view,
 * and the adapter becomes the view's click listener. This lets onClick map a tapped content row
 * back to an entry in the model's items list and pass it to ItemClickHelper.handleClick.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class ContentAdapter extends FoundAppsAdapterBase implements View.OnClickListener {
   public ClearCacheWnd adapterModel;
   /**
    * Cached by getItemCount from getHeaderCount and read when choosing view types and binding.
    */
   public int headerCount;
   /**
    * Holds the value of getContentCount, cached by getItemCount, and bounds the content rows.
    */
   public int footerCount;
   public boolean isBound;
   public ChangeForwarder listener;
   public TextView emptyView;

   public void bindHeaderHolder(ItemViewHolder viewHolderBase) {
   }

   public abstract void bindContentHolder(ItemViewHolder viewHolderBase, int i);

   public ItemViewHolder createHeaderHolder(ViewGroup viewGroup) {
      return null;
   }
   public abstract ItemViewHolder createContentHolder(ViewGroup viewGroup);

   /**
    * Each spacer row is an empty Space whose minimum height comes from a dimension resource.
    */
   public ItemViewHolder createSpacerHolder(ViewGroup viewGroup) {
      View view = new Space(viewGroup.getContext());
      Resources resources = view.getResources();
      float dimension = resources.getDimension(2131165286);
      // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 8.6 becomes 9.1,
      // which truncates to 9.
      view.setMinimumHeight((int)(dimension + 0.5f));
      return new SpacerViewHolder(view);
   }

   /**
    * Headers are off by default. A subclass that returns a positive count must also override
    * createHeaderHolder, because onCreateViewHolder reads itemView from the holder it returns.
    */
   public int getHeaderCount() {
      return 0;
   }

   public abstract int getContentCount();

   /**
    * Each section adds one position after the content, and getItemViewType gives it the spacer
    * type 1000.
    */
   public int getSectionCount() {
      return 1;
   }

   // Shows the empty view only while the adapter has no content items
   public final void updateEmptyView() {
      View view = this.emptyView;
      if (view != null) {
         // 0 and 8 are View.VISIBLE and View.GONE.
         view.setVisibility(this.getContentCount() <= 0 ? 0 : 8);
      }
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
      ViewHolderBase viewHolderBase;
      this.isBound = true;
      // View types are grouped in ranges of 1000: 0 to 999 for headers, 1000 to 1999 for spacers,
      // 2000 to 2999 for content. Any other value ends in JavaCompat.throwIllegalState.
      if (i >= 0 && i < 1000) {
         viewHolderBase = this.createHeaderHolder(viewGroup);
      } else if (i >= 1000 && i < 2000) {
         viewHolderBase = this.createSpacerHolder(viewGroup);
      } else if (i >= 2000 && i < 3000) {
         viewHolderBase = this.createContentHolder(viewGroup);
      } else {
         JavaCompat.throwIllegalState();
         return null;
      }

      View view = viewHolderBase.itemView;
      // The tag lets onClick recover the holder from the clicked view alone.
      view.setTag(2131296427, viewHolderBase);
      viewHolderBase.itemView.setOnClickListener(this);
      return viewHolderBase;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
      ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolderBase;
      View view = itemViewHolder.itemView;
      boolean b = true;
      // Relies on the counts cached by the latest getItemCount call, the same split that
      // getItemViewType uses.
      if (this.headerCount > 0 && i < this.headerCount) {
         view.setClickable(false);
         this.bindHeaderHolder(itemViewHolder);
      } else if (this.footerCount > 0 && i - this.headerCount < this.footerCount) {
         // Content rows are clickable only while a model is attached, since onClick needs its
         // items.
         if (this.adapterModel == null) {
            b = false;
         }
         view.setClickable(b);
         this.bindContentHolder(itemViewHolder, i - this.headerCount);
      } else {
         // Trailing section positions are never clickable.
         view.setClickable(false);
      }
   }

   @Override
   public final void onViewRecycled(ViewHolderBase viewHolderBase) {
      ((ItemViewHolder) viewHolderBase).getAdapterPosition();
   }

   @Override
   public void onViewDetachedFromWindow(ViewHolderBase viewHolderBase) {
      // Detaching a view hands its holder to recycleHolder, the hook subclasses can override.
      this.recycleHolder((ItemViewHolder) viewHolderBase);
   }

   @Override
   public final void onViewAttachedToWindow(ViewHolderBase viewHolderBase) {
      ((ItemViewHolder) viewHolderBase).getAdapterPosition();
   }

   public void recycleHolder(ItemViewHolder viewHolderBase) {
      viewHolderBase.getAdapterPosition();
   }

   @Override
   public final int getItemViewType(int i) {
      // Example: with 1 header and 3 content items, position 0 is type 0, positions 1 to 3 are
      // type 2000, and the section position 4 falls through to 1000.
      if (this.headerCount > 0 && i < this.headerCount) {
         return 0;
      } else if (this.footerCount > 0 && i - this.headerCount < this.footerCount) {
         return 2000;
      }
      return 1000;
   }

   @Override
   public final int getItemCount() {
      // Caching both counts here keeps the type and bind decisions in line with the size last
      // reported.
      this.headerCount = this.getHeaderCount();
      this.footerCount = this.getContentCount();
      return this.headerCount + this.footerCount + this.getSectionCount();
   }

   @Override
   public void onClick(View view) {
      ViewHolderBase viewHolderBase = (ItemViewHolder) view.getTag(2131296427);
      if (viewHolderBase != null) {
         int viewType = viewHolderBase.viewType;
         int adapterPos = viewHolderBase.getAdapterPosition();
         // A negative adapter position, a missing model, or a non-content view type ends the click
         // with no action.
         if (adapterPos >= 0 && this.adapterModel != null &&
             viewType >= 2000 && viewType < 3000) {
            // Removes the header offset; with 1 header, adapter position 3 becomes content index
            // 2.
            int contentPos = adapterPos - this.getHeaderCount();
            if (contentPos >= 0 && contentPos < this.getContentCount()) {
               ClearCacheWnd clearCacheWnd = this.adapterModel;
               ArrayList list = clearCacheWnd.items;
               // The index is checked against the model's list itself as well as getContentCount,
               // so a list shorter than the reported count is never indexed past its end.
               if (contentPos >= 0 && contentPos < list.size()) {
                  CacheEntry entry = (CacheEntry) list.get(contentPos);
                  if (entry != null) {
                     ItemClickHelper.handleClick(clearCacheWnd, entry, 100, view, true);
                  }
               }
            }
         }
      }
   }

   public final void notifyContentRange(int i) {
      if (i < 0 || i > this.footerCount) {
         new IndexOutOfBoundsException("CRC: The given range [0 - " + (i - 1) + "] is not within the position bounds for content items [0 - " + (this.footerCount - 1) + "].");
      }
      // Content rows start right after the headers, so the notified range begins at headerCount
      // and spans i items.
      int n3 = this.headerCount;
      this.observer.notifyRange(n3, i, null);
   }
}
