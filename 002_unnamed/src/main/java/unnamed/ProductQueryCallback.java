/*
 * Handles the outcome of a billing step by querying product details for a fixed list of ids of one
 * product type. On success it builds a ProductEntry for each id, wraps the list in a
 * ComponentDelegate and passes it to the manager's billing client, along with a listener that
 * holds this callback. Any failure along the way is reported through the manager and sent to the
 * ItemsCallback with no items. A failed outcome goes straight to the callback.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryCallback implements ResultListener5
{
    public final BillingManager manager;
    public final List productIds;
    public final String productType;
    public final ItemsCallback callback;
    
    public ProductQueryCallback(final BillingManager manager, final List productIds, final String productType, final ItemsCallback callback) {
        this.manager = manager;
        this.productIds = productIds;
        this.productType = productType;
        this.callback = callback;
    }
    
    @Override
    public final void onResult(final BillingOutcome billingOutcome) {
        final BillingManager manager = this.manager;
        final BillingConnection client = manager.billingClient;
        final boolean ok = BillingResults.isOk(billingOutcome);
        final ItemsCallback callback = this.callback;
        if (ok) {
            // With no client on the manager, returns without calling the callback at all.
            if (client == null) {
                return;
            }
            try {
                final ArrayList elements = new ArrayList<>();
                for (final String productId : (List<String>)this.productIds) {
                    final ProductBuilder builder = new ProductBuilder((byte)1);
                    builder.productId = productId;
                    builder.productType = this.productType;
                    final String type = builder.productType;
                    ProductEntry product;
                    // Each id is checked in turn: the type first_party, a null id and a null type
                    // are each rejected through Checks.fail, and the entry added for that id is
                    // null.
                    if (!"first_party".equals(type)) {
                        if (builder.productId != null) {
                            if (type != null) {
                                product = new ProductEntry(builder);
                            }
                            else {
                                Checks.fail("Product type must be provided.");
                                product = null;
                            }
                        }
                        else {
                            Checks.fail("Product id must be provided.");
                            product = null;
                        }
                    }
                    else {
                        Checks.fail("Serialized doc id must be provided for first party products.");
                        product = null;
                    }
                    elements.add(product);
                }
                final ComponentDelegate componentDelegate = new ComponentDelegate((byte)21, false);
                componentDelegate.setProducts(elements);
                // A null product list after setProducts stops the query with an
                // IllegalArgumentException, which the catch below turns into an error outcome.
                if ((ImmutableList3)componentDelegate.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                client.queryProductDetails(new ActionController(componentDelegate), new AccessibilityProvider(this));
                return;
            }
            catch (final Throwable t) {
                // Any Throwable, including one from the query call itself, becomes an error
                // outcome carrying its text; that outcome is reported to the manager and passed to
                // the callback with null items.
                final String message = t.toString();
                final BillingOutcome error = BillingResults.create(6, manager.context, message);
                manager.reportResult(error, 5);
                callback.onItems(error, null);
                return;
            }
        }
        // Non-OK outcomes reach the callback unchanged.
        callback.onItems(billingOutcome, null);
    }
}
