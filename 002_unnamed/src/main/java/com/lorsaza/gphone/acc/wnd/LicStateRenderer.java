/*
 * Draws the license window from the shared billing state. The last billing result, falling back to
 * the manager's, supplies an error text. The window then shows one of three states: pending, with
 * buttons disabled while a purchase runs; licensed, with the active license's expiry; or
 * purchasable, with the "level1" price and, when "level1_original" is known, a struck-out old
 * price and a discount. The pending and licensed paths return early, so only the purchasable path
 * shows the error text in the info view.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import unnamed.AbstractActivityRenderer;
import unnamed.AppSettings;
import unnamed.AppsDbProvider;
import unnamed.EventFilter;
import unnamed.Item;
import unnamed.OneTimeOffer;
import unnamed.ProductDetail;
import unnamed.ProductInfo;
import unnamed.ResponseDetails;
import unnamed.Source;

public final class LicStateRenderer extends AbstractActivityRenderer {
  public LicStateRenderer(final Activity host) {
    super(host);
  }

  @Override
  public void render(final Activity host) {
    final LicWnd wnd = (LicWnd) host;
    final Source source = Source.getInstance();
    ResponseDetails lastResult = Source.lastResult;
    if (lastResult == null) {
      final BillingManager manager = source.billingClient;
      lastResult = (null == manager ? null : manager.lastResult);
    }
    String errorDesc = null;
    // A response code of 0 counts as success and yields no error text.
    if (lastResult != null && lastResult.responseCode != 0) {
      errorDesc = EventFilter.responseCodeName(lastResult.responseCode) + ": " + lastResult.debugMessage;
    }
    AppsDbProvider.refreshIfSigned(wnd, null);
    // Hidden on every render; only buildLicDiscountCaption makes it visible again.
    wnd.statusView.setVisibility(View.GONE);

    final BillingManager billingClient = source.billingClient;
    if (billingClient != null && billingClient.purchaseInProgress) {
      wnd.purchaseButton.setEnabled(false);
      wnd.restoreButton.setEnabled(false);
      wnd.actionButton.setVisibility(View.GONE);
      wnd.infoView.setVisibility(View.INVISIBLE);
      wnd.expiryView.setVisibility(View.VISIBLE);
      wnd.expiryView.setText(R.string.acc_lic_pending);
      return;
    }

    // check for an active license
    boolean isLicenseFlag;
    Item existingLicense = null;
    // With licenseEnabled off, the window is treated as unlicensed even if purchases exist.
    if (AppSettings.instance.licenseEnabled.get()) {
      final List<Item> purchases = Collections.unmodifiableList(Source.getInstance().getPurchases());
      existingLicense = LicWnd.findActiveLicense(purchases);
      isLicenseFlag = (existingLicense != null);
    } else {
      isLicenseFlag = false;
    }

    // update UIs
    if (isLicenseFlag) {
      wnd.contentView.setVisibility(View.GONE);
      wnd.expiryView.setVisibility(View.VISIBLE);
      wnd.actionButton.setVisibility(View.GONE);
      // existingLicense is non-null here, since the flag is only set when a license was found.
      final String description = wnd.getString(R.string.acc_lic_detail1)
          + wnd.getString(R.string.acc_license_context, "FULL license",
          DateUtils.formatDateTime(wnd, existingLicense.purchaseData.getExpiryTime(),
              DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
                  | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
      wnd.expiryView.setText(description);
      return;
    } else {
      wnd.contentView.setVisibility(View.VISIBLE);
      wnd.expiryView.setVisibility(View.GONE);

      if (isReady(source)) {
        final ProductInfo lcsDetails = source.getDetails("level1");
        if (lcsDetails != null) {
          final String price;
          // One-time products take the price from their one-time offer, others from the first
          // pricing phase of the primary offer; a missing offer or missing phases set the text to
          // null.
          if ("inapp".equals(lcsDetails.productType)) {
            final OneTimeOffer offer = lcsDetails.getOneTimeOffer();
            price = (null != offer ? offer.formattedPrice : null);
          } else {
            final ArrayList phases = lcsDetails.pricingPhases;
            price = (null != phases
                ? ((ProductDetail) EventFilter.primaryOffer(phases).pricing.phases.get(0)).formattedPrice
                : null);
          }
          wnd.messageView.setText(price);
        }
      }
      // Both pricing availability and readiness are needed to enable the buttons; otherwise the
      // action button is shown instead.
      if (source.isPricingAvailable() && isReady(source)) {
        wnd.purchaseButton.setEnabled(true);
        wnd.restoreButton.setEnabled(true);
        wnd.actionButton.setVisibility(View.GONE);

        final Source src = Source.getInstance();
        final ProductInfo prev = src.getDetails("level1_original");
        final ProductInfo lcs = src.getDetails("level1");
        // show the original price and the discount
        buildLicDiscountCaption(wnd, prev, lcs);
        // Restore stays enabled, but purchase is disabled without "level1" details, even after the
        // caption step.
        if (lcs == null) {
          wnd.purchaseButton.setEnabled(false);
        }
      } else { // billing is not ready
        wnd.purchaseButton.setEnabled(false);
        wnd.restoreButton.setEnabled(false);
        wnd.actionButton.setVisibility(View.VISIBLE);

        if (!source.isPricingAvailable()) {
          // The store error comes first, with any billing error on a new line after it.
          errorDesc = wnd.getString(R.string.lic_play_store_error) + (null == errorDesc ? "" : "\n" + errorDesc);
        }
      }
    }
    if (null != errorDesc) {
      wnd.infoView.setVisibility(View.VISIBLE);
      wnd.infoView.setText(errorDesc);
    } else {
      wnd.infoView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Reads ready under source.lock so the value matches what other holders of the lock last wrote.
   */
  private static boolean isReady(final Source source) {
    synchronized (source.lock) {
      return source.ready;
    }
  }

  private void buildLicDiscountCaption(final LicWnd wnd,
                                       final ProductInfo prevLicDetails, final ProductInfo curLicDetails) {
    if (null == prevLicDetails || null == curLicDetails) {
      return;
    }

    final long previousLicMicros = EventFilter.getPriceMicros(prevLicDetails);
    final long curDiscountMicros = EventFilter.getPriceMicros(curLicDetails);
    // A zero old price returns early, before it is used as a divisor.
    if (0 == previousLicMicros) {
      return;
    }
    // Rounds to the nearest percent: an old 10,000,000 and a new 7,000,000 micros give 30.5,
    // truncated to 30; a price rise gives a negative value.
    final int discount = (int) ((double) (previousLicMicros - curDiscountMicros) / previousLicMicros * 100.0 + 0.5);
    // Discounts under 5%, including negative ones, show no caption.
    if (discount < 5) {
      return;
    }
    final String discountDesc = wnd.getString(
        R.string.discount_desc, discount + "%");

    try {
      String displayPrice = null;
      if ("inapp".equals(curLicDetails.productType)) {
        final OneTimeOffer offer = curLicDetails.getOneTimeOffer();
        if (offer != null) {
          // This variable holds the currency code, which Currency resolves to a symbol below.
          displayPrice = offer.currencyCode;
        }
      } else {
        final ArrayList phases = curLicDetails.pricingPhases;
        if (phases != null) {
          displayPrice = ((ProductDetail) EventFilter.primaryOffer(phases)
              .pricing.phases.get(0)).currencyCode;
        }
      }
      // Currency.getInstance throws on a null or unknown code; the catch below then leaves the
      // caption hidden.
      String currencySymbol =
          Currency.getInstance(displayPrice).getSymbol();
      if (TextUtils.isEmpty(currencySymbol)) {
        currencySymbol = "$";
      }
      final NumberFormat numberFormat = NumberFormat.getNumberInstance();
      numberFormat.setMaximumFractionDigits(2);
      // Micros are divided by one million, so 19,990,000 formats as 19.99 with at most two
      // decimals.
      final String priceAmt = numberFormat.format(previousLicMicros / 1000000f);
      final String priceDesc = wnd.getString(
          R.string.previous_price_desc, currencySymbol + priceAmt);

      // build
      final SpannableStringBuilder span = new SpannableStringBuilder();
      span.append(priceDesc.toUpperCase(Locale.getDefault()));
      // The strikethrough spans only the old-price text, not the separator or the discount.
      span.setSpan(new StrikethroughSpan(), 0, priceDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      span.append(" | ").append(discountDesc.toUpperCase(Locale.getDefault()));
      wnd.statusView.setText(span);
      wnd.statusView.setVisibility(View.VISIBLE);
    } catch (final Exception e) {
      // ignore
    }
  }
}
