package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingUtils {
	public static boolean isOk(BillingResult billingResult) {
		return billingResult.getResponseCode() == 0;
	}

	public static String responseCodeName(int code) {
		// 12 is checked before the switch. Codes other than -2..8 and 12 get a label built from
		// the code with "UNKNOWN(" and ")".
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
		return CardDao.stringFn(code, "UNKNOWN(", ")");
	}

	/**
	 * Returns the first offer with no offer id, otherwise the first offer in the list. An empty
	 * list throws IndexOutOfBoundsException.
	 */
	public static ProductDetailsInfo.SubscriptionOffer selectOffer(List<ProductDetailsInfo.SubscriptionOffer> offers) {
		int size = offers.size();
		for (int i = 0; i < size; i++) {
			ProductDetailsInfo.SubscriptionOffer offer = offers.get(i);
			if (offer.offerId == null) {
				return offer;
			}
		}
		return (ProductDetailsInfo.SubscriptionOffer) offers.get(0);
	}


	public static BillingResult buildResult(int responseCode, Context ctx, String errorMsg) {
		BillingResult.Builder builder = BillingResult.newBuilder();
		builder.setResponseCode(responseCode);
		builder.setDebugMessage(errorMsg);
		return builder.build();
	}

	public static String firstProductId(Purchase purchase) {
		// Throws NullPointerException for a null purchase before any JSON is read.
		purchase.getClass();
		List productIds = new ArrayList();
		JSONObject jSONObject = purchase.齻;
		// A "productIds" array takes precedence over a single "productId". Returns null when
		// neither gives an entry.
		if (jSONObject.has("productIds")) {
			JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
			if (optJSONArray != null) {
				int length = optJSONArray.length();
				for (int i = 0; i < length; i++) {
					productIds.add(optJSONArray.optString(i));
				}
			}
		} else if (jSONObject.has("productId")) {
			productIds.add(jSONObject.optString("productId"));
		}
		if (!productIds.isEmpty()) {
			return (String) productIds.get(0);
		} else {
			return null;
		}
	}

	/**
	 * One-time products use their single offer's price. Others use the first pricing phase of the
	 * offer chosen by selectOffer. Missing offer details give 0.
	 */
	public static long priceMicros(ProductDetailsInfo productDetails) {
		if ("inapp".equals(productDetails.productType)) {
			ProductDetailsInfo.OneTimeOffer details = productDetails.getOneTimePurchaseOfferDetails();
			return details != null ? details.priceMicros : 0;
		} else {
			if (productDetails.subscriptionOfferDetails != null) {
				return ((ProductDetailsInfo.PricingPhase) selectOffer(productDetails.subscriptionOfferDetails).pricingPhases.phaseList.get(0)).priceMicros;
			}
			return 0;
		}
	}
}
