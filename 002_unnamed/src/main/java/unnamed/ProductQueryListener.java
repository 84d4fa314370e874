/*
 * Handles the result of a billing connection step by building one product query per requested id
 * and sending the batch through the manager's store client, with a TargetWrapper around this
 * listener passed along with it. The accountId field is used as the type of every product.
 * resultListener gets either the original non-OK result or a synthesized error result, each with
 * null data; an OK result with a null client returns without notifying it.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryListener implements BillingResponseListener {
    public final BillingManager billingManager;
    public final String accountId;
    public final List productIds;
    public final Callback resultListener;

    public ProductQueryListener(
            BillingManager billingManager, List productIds, String accountId, Callback resultListener) {
        this.billingManager = billingManager;
        this.productIds = productIds;
        this.accountId = accountId;
        this.resultListener = resultListener;
    }

    @Override
    public final void onProductDetailsResponse(ResponseDetails billingResult) {
        BillingManager manager = billingManager;
        StoreClient billingClient = manager.billingClient;
        // A non-OK result skips querying entirely and is forwarded unchanged to resultListener
        // with no product data.
        if (EventFilter.isOk(billingResult)) {
            // An OK result with no client returns without calling resultListener at all.
            if (billingClient == null) {
                return;
            }
            try {
                ArrayList products = new ArrayList();
                // productIds is cast to List<String>, so a non-String element throws
                // ClassCastException, which the catch below turns into an error result.
                for (String id : (List<String>) productIds) {
                    ProductParams params = new ProductParams((byte) 1);
                    params.productId = id;
                    params.productType = accountId;
                    String type = params.productType;
                    QueryProduct product = null;
                    // Validation failures only report a message; the entry stays null and is still
                    // added, so products keeps one slot per id, in id order.
                    if (!"first_party".equals(type)) {
                        if (params.productId != null) {
                            if (type != null) {
                                product = new QueryProduct(params);
                            } else {
                                ErrorReporter.report("Product type must be provided.");
                            }
                        } else {
                            ErrorReporter.report("Product id must be provided.");
                        }
                    } else {
                        ErrorReporter.report("Serialized doc id must be provided for first party products.");
                    }
                    products.add(product);
                }
                ProviderAdapter builder = new ProviderAdapter(
                        (byte) 21, false
                );
                builder.setProducts(products);
                // setProducts must leave a delegate behind; otherwise this throws, and the catch
                // below converts it to an error result.
                if (((ProductList) builder.delegate) == null) {
                    throw new IllegalArgumentException(
                            "Product list must be set to a non empty list.");
                }
                billingClient.queryProducts(new ObjectHolder2(builder), new TargetWrapper(this));
            } catch (Throwable invokeParams) {
                String message = invokeParams.toString();
                ResponseDetails errorResult = EventFilter.createResult(
                        6,
                        manager.appContext,
                        message
                );
                manager.logBillingResult(errorResult, 5);
                resultListener.onResult(errorResult, null);
            }
        } else {
            resultListener.onResult(billingResult, null);
        }
    }
}
