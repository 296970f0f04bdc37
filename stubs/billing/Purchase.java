/* Stand-in for the billing helper's purchase record: the item bought. */
package billing;

public class Purchase {
    private final String sku;

    /**
     * The library's Purchase parses the purchase JSON and signature, while this one takes the SKU
     * directly.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
