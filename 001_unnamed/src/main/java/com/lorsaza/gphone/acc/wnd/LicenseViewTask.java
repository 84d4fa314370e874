/*
 * Refreshes the license screen from the billing gateway's state, running against a weakly held
 * activity. It first builds an error hint from the last billing result and then picks one of three
 * layouts. These are a busy state while a purchase flow runs, a licensed state that shows the
 * purchase time, or a store panel. The store panel shows the price, an optional struck-through
 * original price with a discount label, and enables or disables the buttons. The final hint,
 * possibly extended with a billing-unavailable message, goes to the status view, and no hint hides
 * it.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.playbilling.BillingGateway;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import unnamed.LicenseState;
import unnamed.BillingUtils;
import unnamed.CrashlyticsReportTransformer;

import unnamed.StoredPurchase;
import unnamed.WeakActivityTask;

public final class LicenseViewTask extends WeakActivityTask {

    public LicenseViewTask(Activity hostedActivity) {
        super(hostedActivity);
    }

    @Override
    public final void onActivity(Activity activity) {
        LicWnd a = (LicWnd) activity;

        String errorHint = null;
        BillingGateway bg = BillingGateway.getInstance();
        String stateKey = LicWnd.stateKey;
        // The gateway's static result is preferred, and the manager's own last result is the
        // fallback when that is null.
        BillingResult lastResult = BillingGateway.lastResult;
        if (lastResult == null) {
            BillingManager manager = bg.billingManager;
            lastResult = manager != null ? manager.lastResult : null;
        }
        // Code 0 is OK in the Play Billing library, so only failures produce a hint of the form
        // NAME: debug message.
        if (lastResult != null && lastResult.getResponseCode() !=0) {
            errorHint = BillingUtils.responseCodeName(lastResult.getResponseCode()) + ": " + lastResult.getDebugMessage();
        }
        LicWnd.resetAppsDb(a);
        // The discount subtitle starts hidden and is shown again only when a large enough discount
        // is computed below.
        a.subtitleView.setVisibility(View.GONE);

        // Billing operation status, loading products, etc.
        BillingManager bm = bg.billingManager;
        // While a purchase runs, the buttons are disabled and the early return leaves the status
        // view invisible, so any error hint is dropped.
        if (bm != null && bm.purchaseFlowRunning) {
            a.purchaseButton.setEnabled(false);
            a.helpButton.setEnabled(false);
            a.termsButton.setVisibility(View.GONE);
            a.statusView.setVisibility(View.INVISIBLE);
            a.detailView.setVisibility(View.VISIBLE);
            a.detailView.setText(2131886306);
            return;
        }

        StoredPurchase sp = null;
        boolean isLicensed = false;
        // The licensed flag alone is not enough: findLevel1 must also find a purchase among the
        // cached ones, otherwise the store panel is shown.
        if (LicenseState.INSTANCE.licensed.get()) {
            sp = LicWnd.findLevel1(Collections.unmodifiableList(BillingGateway.getInstance().getCachedPurchases()));
            if (sp != null) {
                isLicensed = true;
            }
        }

        if (isLicensed) {
            a.panelView.setVisibility(View.GONE);
            a.detailView.setVisibility(View.VISIBLE);
            a.termsButton.setVisibility(View.GONE);
            String activeState = a.getString(2131886498);
            // The purchase time is formatted with date, time and year, all abbreviated, and
            // appended to the active-state text.
            String des = a.getString(2131886497, "FULL license",
                    DateUtils.formatDateTime(a, sp.purchase.getPurchaseTime(), DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
            a.detailView.setText(activeState + des);
        }
        else {
            a.panelView.setVisibility(View.VISIBLE);
            a.detailView.setVisibility(View.GONE);

            boolean loaded;
            ProductDetails pdi = null;
            // detailsLoaded is read while holding the productDetails monitor.
            synchronized (bg.productDetails) {
                loaded = bg.detailsLoaded;
            }
            if (loaded) {
                pdi = bg.getProductDetails("level1");
                if (pdi != null) {
                    TextView view = a.titleView;
                    String formattedPrice;
                    // One-time products take the price from their single offer; subscriptions take
                    // the first pricing phase of the offer that BillingUtils.selectOffer picks. A
                    // missing offer sets the title text to null.
                    if ("inapp".equals(pdi.getProductType())) {
                        ProductDetails.OneTimePurchaseOfferDetails offer = pdi.getOneTimePurchaseOfferDetails();
                        formattedPrice = offer != null ? offer.getFormattedPrice() : null;
                    } else {
                        List<ProductDetails.SubscriptionOfferDetails> offers = pdi.getSubscriptionOfferDetails();
                        formattedPrice = offers != null
                                ? BillingUtils.selectOffer(offers)
                                        .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()
                                : null;
                    }
                    view.setText(formattedPrice);
                }
            }

            // Both buttons are enabled only when billing is ready and the details are loaded;
            // otherwise they are disabled and the terms button is shown.
            if (bg.isBillingReady() && bg.isDetailsLoaded()) {
                a.purchaseButton.setEnabled(true);
                a.helpButton.setEnabled(true);
                a.termsButton.setVisibility(View.GONE);

                // level1_original supplies the reference price and level1 the selling price, and
                // both must exist for a discount to be shown.
                BillingGateway bg2 = BillingGateway.getInstance();
                pdi = bg2.getProductDetails("level1_original");
                ProductDetails pdi2 = bg2.getProductDetails("level1");
                if (pdi != null && pdi2 != null) {
                    long priceOld = BillingUtils.priceMicros(pdi);
                    long price = BillingUtils.priceMicros(pdi2);
                    if (priceOld != 0) {
                        // The percentage is rounded half up. For example, priceOld 10,000,000 and
                        // price 7,990,000 micros give 2,010,000 / 10,000,000 * 100 + 0.5 = 20.6,
                        // which truncates to 20. Results under 5 are not shown, and a zero old
                        // price is skipped before the division.
                        int discount = (int) ((double) (priceOld - price) / priceOld * 100.0d + 0.5d);
                        if (discount >= 5) {
                            String str = a.getString(2131886504, discount + "%");
                            try {
                                String sign;
                                String cc = null;
                                if ("inapp".equals(pdi2.getProductType())) {
                                    ProductDetails.OneTimePurchaseOfferDetails offer = pdi2.getOneTimePurchaseOfferDetails();
                                    cc = offer != null ? offer.getPriceCurrencyCode() : null;
                                } else {
                                    List<ProductDetails.SubscriptionOfferDetails> offers = pdi2.getSubscriptionOfferDetails();
                                    if (offers != null) {
                                        cc = BillingUtils.selectOffer(offers)
                                                .getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                                    }
                                }
                                // The currency code comes from the selling product. A null or
                                // unknown code makes Currency.getInstance throw, and the catch
                                // below then leaves the subtitle hidden. An empty symbol falls
                                // back to $.
                                sign = Currency.getInstance(cc).getSymbol();
                                if (TextUtils.isEmpty(sign)) {
                                    sign = "$";
                                }
                                NumberFormat nf = NumberFormat.getNumberInstance();
                                nf.setMaximumFractionDigits(2);
                                // priceOld is in micros, so dividing by 1e6 gives the amount; for
                                // example, 10,000,000 prints as 10, with at most two decimals.
                                String price_fmt = a.getString(2131886509, sign + nf.format(priceOld / 1e6f));
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(price_fmt.toUpperCase(Locale.getDefault()));
                                // The strikethrough covers only the old-price text, up to
                                // price_fmt's length, and not the separator or the discount label.
                                ssb.setSpan(new StrikethroughSpan(), 0, price_fmt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb.append(" | ").append(str.toUpperCase(Locale.getDefault()));
                                a.subtitleView.setText(ssb);
                                a.subtitleView.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {  }
                        }
                    }
                }
                // Without a selling product, the purchase button stays disabled even though
                // billing is ready.
                if (pdi2 == null) {
                    a.purchaseButton.setEnabled(false);
                }
            }
            else {
                a.purchaseButton.setEnabled(false);
                a.helpButton.setEnabled(false);
                a.termsButton.setVisibility(View.VISIBLE);
                // The billing-not-ready text comes first, with any earlier error hint on the next
                // line.
                if (!bg.isBillingReady()) {
                    String hint = a.getString(2131886478);
                    errorHint = errorHint != null ?
                            CrashlyticsReportTransformer.concat(hint, "\n", errorHint) :
                            hint;
                }
            }
        }
        // INVISIBLE keeps the status view's space in the layout, unlike GONE.
        if (errorHint != null) {
            a.statusView.setVisibility(View.VISIBLE);
            a.statusView.setText(errorHint);
        } else {
            a.statusView.setVisibility(View.INVISIBLE);
        }
    }
}
