/*
 * Static helpers for Play Billing results and product data. They test and name response codes,
 * build a BillingResult from a code and a debug message, read a purchase's first product id, and
 * work out a product's price in micros. For a subscription, the price comes from the offer chosen
 * by selectOffer.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;


public final class BillingUtils {
	public static boolean isOk(BillingResult billingResult) {
		return billingResult.getResponseCode() == 0;
	}

	public static String responseCodeName(int code) {
		// Code 12 is handled apart from the switch. Any code other than -2 to 8 and 12 falls
		// through to text built from the code, using the "UNKNOWN(" and ")" pieces.
		if (code != 12) {
			switch (code) {
				case -2:
					return "FEATURE_NOT_SUPPORTED";
				case -1:
					return "SERVICE_DISCONNECTED";
				case 0:
					return "OK";
				case 1:
					return "USER_CANCELED";
				case 2:
					return "SERVICE_UNAVAILABLE";
				case 3:
					return "BILLING_UNAVAILABLE";
				case 4:
					return "ITEM_UNAVAILABLE";
				case 5:
					return "DEVELOPER_ERROR";
				case 6:
					return "ERROR";
				case 7:
					return "ITEM_ALREADY_OWNED";
				case 8:
					return "ITEM_NOT_OWNED";
			}
		} else {
			return "NETWORK_ERROR";
		}
		return ClearCacheFilter.concat(code, "UNKNOWN(", ")");
	}

	/**
	 * Returns the first offer whose offer id is null, or else the first offer in the list. An
	 * empty list makes get(0) throw.
	 */
	public static ProductDetails.SubscriptionOfferDetails selectOffer(List<ProductDetails.SubscriptionOfferDetails> offers) {
		int size = offers.size();
		for (int i = 0; i < size; i++) {
			ProductDetails.SubscriptionOfferDetails offer = offers.get(i);
			if (offer.getOfferId() == null) {
				return offer;
			}
		}
		return (ProductDetails.SubscriptionOfferDetails) offers.get(0);
	}


	public static BillingResult buildResult(int responseCode, Context ctx, String errorMsg) {
		BillingResult.Builder builder = BillingResult.newBuilder();
		builder.setResponseCode(responseCode);
		builder.setDebugMessage(errorMsg);
		return builder.build();
	}

	/**
	 * A null purchase throws at getClass(). A purchase with no products gives null.
	 */
	public static String firstProductId(Purchase purchase) {
		purchase.getClass();
		List productIds = purchase.getProducts();
		if (!productIds.isEmpty()) {
			return (String) productIds.get(0);
		} else {
			return null;
		}
	}

	/**
	 * An "inapp" product uses its one-time offer price, or 0 if there is no such offer. Any other
	 * type uses the first pricing phase of the offer chosen by selectOffer, or 0 if there are no
	 * subscription offers.
	 */
	public static long priceMicros(ProductDetails productDetails) {
		if ("inapp".equals(productDetails.getProductType())) {
			ProductDetails.OneTimePurchaseOfferDetails details = productDetails.getOneTimePurchaseOfferDetails();
			return details != null ? details.getPriceAmountMicros() : 0;
		} else {
			if (productDetails.getSubscriptionOfferDetails() != null) {
				return selectOffer(productDetails.getSubscriptionOfferDetails()).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
			}
			return 0;
		}
	}
}
