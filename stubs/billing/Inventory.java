/* Stand-in for the billing helper's inventory: the items that the user owns. */
package billing;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final List<String> ownedSkus;

    Inventory(List<String> ownedSkus) {
        this.ownedSkus = new ArrayList<String>(ownedSkus);
    }

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
