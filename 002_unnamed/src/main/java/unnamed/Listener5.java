package unnamed;

public interface Listener5 {
    void onStart();

    void onResult(BillingResult billingResult);
}
