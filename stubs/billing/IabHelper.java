/*
 * Stand-in for the in-app billing helper and its billing service. No billing service is reached:
 * setup and inventory queries succeed and the user owns nothing, so the app runs unpaid, and a
 * purchase flow always answers that nothing was bought. Only a test's own call can make an item
 * owned, by adding it to ownedSkus.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Items that the user owns. Empty unless a test adds to it. */
    public static final List<String> ownedSkus = new ArrayList<String>();

    public interface OnSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncException extends Exception {
        public IabAsyncException(String message) {
            super(message);
        }
    }

    /** The billing service: a(apiVersion, packageName, type, continuationToken) lists owned items. */
    public static class BillingService {
        public Bundle a(int apiVersion, String packageName, String type, String continuationToken)
                throws RemoteException {
            Bundle owned = new Bundle();
            owned.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
            owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedSkus));
            return owned;
        }
    }

    public BillingService service;
    private boolean disposed = false;
    private int purchaseRequestCode;
    private OnPurchaseFinishedListener purchaseListener;

    /**
     * Both arguments are ignored here, while the library helper keeps the context to bind the
     * billing service and uses the key to verify purchases.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        service = new BillingService();
        // The success answer arrives at once, with no service binding and no check that billing is
        // supported, unlike the library helper, which answers only after the service connects.
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus,
                                    List<String> moreSubsSkus, OnInventoryListener listener)
            throws IabAsyncException {
        checkNotDisposed();
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(ownedSkus));
    }

    /**
     * Nothing can be bought here: the purchase answers through handleActivityResult, as a real flow
     * does, with billing unavailable.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener) throws IabAsyncException {
        checkNotDisposed();
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        // The cancelled result code is not examined; the library helper would report a user
        // cancellation, not billing unavailable.
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "No billing service: nothing was bought."), null);
        return true;
    }

    public void dispose() throws IabAsyncException {
        disposed = true;
        service = null;
    }

    private void checkNotDisposed() throws IabAsyncException {
        if (disposed) {
            throw new IabAsyncException("IabHelper was disposed of.");
        }
    }
}
