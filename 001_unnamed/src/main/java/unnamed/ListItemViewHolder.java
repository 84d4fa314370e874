/*
 * Fills a list row's views from an item source and an optional state bundle. attach looks up the
 * child views once, update shows and fills them, and reset hides the row and drops it. attach must
 * run before update, since update uses the root, title, tag, primary and arrow views without null
 * checks. When a bundle is given, several of its fields replace values that would otherwise come
 * from the source, and some colors apply only when its visible flag is set. update ends by handing
 * the root and a list of content views to the source, after clearing the clickable flag on several
 * of them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListItemViewHolder implements ItemViewBinder {
   public View divider;
   public TextView extraText;
   public ImageView iconImage;
   public TextView primaryText;
   public ImageView arrowIcon;
   public TextView secondaryText;
   public TextView summaryText;
   public TextView titleText;
   public TextView footerText;
   public RatingBar ratingBar;
   public View tagContainer;
   public TextView tagText;
   public ViewGroup rootView;
   public ImageView thumbnail;
   public ViewGroup contentContainer;

   @Override
   public final void reset() {
      // Hiding and clearing the root means the row needs attach again before the next update.
      if(rootView != null) {
         rootView.setVisibility(View.GONE);
         rootView = null;
      }
   }

   @Override
   public final void bind(ItemSource source) {
      // Only clears the source's selected flag; the views are filled later by update.
      source.setSelected(false);
   }

   @Override
   public final void update(ItemSource source, ItemStateBundle bundle) {
      rootView.setVisibility(View.VISIBLE);
      // Throws NullPointerException at once if source is null, before any view is changed.
      source.getClass();
      primaryText.setVisibility(View.GONE);
      arrowIcon.setVisibility(View.GONE);

      if (extraText != null) {
         String label = source.getLabel(extraText.getContext());
         // A null or empty label hides the text. Otherwise the label is shown, and it is tinted
         // only when a bundle is given with its visible flag set.
         if (TextUtils.isEmpty(label)) {
            extraText.setVisibility(View.GONE);
         } else {
            extraText.setText(label);
            if (bundle != null && bundle.visible) {
               extraText.setTextColor(bundle.colorIndex);
            }

            extraText.setVisibility(View.VISIBLE);
         }
      }

      if (thumbnail != null) {
         // When a bundle is present, its checked flag replaces the source's enabled state in
         // deciding whether the thumbnail is drawn.
         boolean enabled = bundle != null ? bundle.checked : source.isEnabled();
         if (enabled) {
            thumbnail.setVisibility(View.VISIBLE);
            thumbnail.setAlpha(1.0F);
            source.applyIcon(thumbnail);
         } else {
            // INVISIBLE keeps the thumbnail's space in the layout, while clearing the drawable
            // removes the old image.
            thumbnail.setVisibility(View.INVISIBLE);
            thumbnail.setImageDrawable(null);
         }
      }

      // Content is shown according to the bundle's enabled flag or, without a bundle, the source's
      // selection.
      boolean showContent = bundle != null ? bundle.enabled : source.isSelected();
      if (contentContainer != null) {
         // Children from an earlier update are removed first so they do not stay behind.
         contentContainer.removeAllViews();
         if (showContent) {
            contentContainer.setVisibility(View.VISIBLE);
            source.attachTo(contentContainer);
            // When content is shown over a visible thumbnail, the thumbnail dims to 0.2 alpha.
            if (thumbnail != null && thumbnail.getVisibility() == View.VISIBLE) {
               thumbnail.setAlpha(0.2F);
            }
         } else {
            contentContainer.setVisibility(View.GONE);
         }
      }

      String id = source.getId();
      // An empty id hides the tag. tagContainer may be missing from the layout, but tagText is
      // used without a check.
      if (TextUtils.isEmpty(id)) {
         if (tagContainer != null) {
            tagContainer.setVisibility(View.GONE);
         }

         tagText.setVisibility(View.GONE);
      } else {
         if (tagContainer != null) {
            tagContainer.setVisibility(View.VISIBLE);
         }

         tagText.setVisibility(View.VISIBLE);
         // The id is upper-cased in the default locale in both branches; only a bundle with its
         // visible flag set also sets the tag's color and background.
         if (bundle == null || !bundle.visible) {
            tagText.setText(id.toUpperCase(Locale.getDefault()));
         } else {
            tagText.setText(id.toUpperCase(Locale.getDefault()));
            tagText.setTextColor(bundle.resId);
            tagText.setBackground(bundle.background);
         }
      }

      source.loadImage(iconImage);
      titleText.setText(source.getTitle());
      if (summaryText != null) {
         // BufferType.SPANNABLE lets spans be applied to the summary text after it is set.
         summaryText.setText(bundle != null ? bundle.labelText : source.getName(), TextView.BufferType.SPANNABLE);
      }

      if (secondaryText != null) {
         secondaryText.setText(source.getSubtitle());
      }

      if (footerText != null) {
         footerText.setText(source.getUrl());
      }

      if (ratingBar != null) {
         // A null priority hides the rating bar; a priority of 3.5 sets the rating to 3.5f.
         Double priority = source.getPriority();
         if (priority != null) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(priority.floatValue());
         } else {
            ratingBar.setVisibility(View.GONE);
         }
      }

      // The divider takes the bundle's color only when its visible flag is set; otherwise it keeps
      // its current background.
      if (bundle != null && bundle.visible) {
         divider.setBackgroundColor(bundle.gravity);
      }

      // Collects the views handed to the source. primaryText and arrowIcon were hidden earlier and
      // never join this list.
      ArrayList clickableElements = new ArrayList();
      rootView.setClickable(false);
      iconImage.setClickable(false);
      titleText.setClickable(false);
      tagText.setClickable(false);
      primaryText.setClickable(false);
      arrowIcon.setClickable(false);
      if (extraText != null) {
         extraText.setClickable(false);
      }

      clickableElements.add(iconImage);
      clickableElements.add(titleText);
      clickableElements.add(tagText);
      if (summaryText != null) {
         clickableElements.add(summaryText);
      }

      // Either the content container or the thumbnail joins the list, never both. The container
      // wins when it is shown.
      if (showContent & contentContainer != null && contentContainer.getVisibility() == View.VISIBLE) {
         contentContainer.setClickable(false);
         clickableElements.add(contentContainer);
      } else if (thumbnail != null && thumbnail.getVisibility() == View.VISIBLE) {
         thumbnail.setClickable(false);
         clickableElements.add(thumbnail);
      }

      primaryText.setClickable(false);
      arrowIcon.setClickable(false);
      clickableElements.add(extraText);
      if (secondaryText != null) {
         clickableElements.add(secondaryText);
      }

      if (footerText != null) {
         clickableElements.add(footerText);
      }

      if (ratingBar != null) {
         clickableElements.add(ratingBar);
      }

      // The source receives the root and the collected views; how many there are depends on which
      // optional views attach found.
      source.bindView(rootView, clickableElements);
   }

   @Override
   public final void attach(ViewGroup view) {
      rootView = view;
      // Every lookup goes through ViewUtils.findViewSafe. The views that update null-checks may be
      // missing from the layout: extra, tag container, summary, secondary, footer, thumbnail,
      // rating and content.
      divider = ViewUtils.findViewSafe(view, 2131296340);
      iconImage = (ImageView) ViewUtils.findViewSafe(view, 2131297276);
      titleText = (TextView) ViewUtils.findViewSafe(view, 2131297794);
      tagText = (TextView) ViewUtils.findViewSafe(view, 2131296310);
      primaryText = (TextView) ViewUtils.findViewSafe(view, 2131296569);
      arrowIcon = (ImageView) ViewUtils.findViewSafe(view, 2131296570);
      extraText = (TextView) ViewUtils.findViewSafe(view, 2131297693);
      tagContainer = ViewUtils.findViewSafe(view, 2131296330);
      summaryText = (TextView) ViewUtils.findViewSafe(view, 2131296628);
      secondaryText = (TextView) ViewUtils.findViewSafe(view, 2131297588);
      footerText = (TextView) ViewUtils.findViewSafe(view, 2131297733);
      thumbnail = (ImageView) ViewUtils.findViewSafe(view, 2131296415);
      ratingBar = (RatingBar) ViewUtils.findViewSafe(view, 2131297605);
      contentContainer = (ViewGroup) ViewUtils.findViewSafe(view, 2131297389);
   }
}
