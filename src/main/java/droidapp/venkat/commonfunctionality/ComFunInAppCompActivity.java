/*
 * Base activity that sets up in-app billing for one premium SKU and records whether the user owns
 * it. A subclass calls setupIabHelper first. That call rebuilds the public key, creates the helper
 * and starts asynchronous setup, and when setup succeeds an inventory query sets mIsPremium.
 * Purchases started by onUpgradeAppButtonClicked report back through mPurchaseFinishedListener,
 * and onActivityResult must pass results to the helper for that to happen. onDestroy releases the
 * helper.
 */
package droidapp.venkat.commonfunctionality;

import billing.IabHelper;
import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ComFunInAppCompActivity extends AppCompatActivity {

    /**
     * Stays null until setupIabHelper runs. onActivityResult and onUpgradeAppButtonClicked use it
     * without checking, so setup must come first.
     */
    private IabHelper pIabHelper;
    private Context context;
    static final int RC_REQUEST = 10001; // arbitrary request code for the purchase

    /**
     * TAG and SKU_PREMIUM are static, so every instance shares them and the most recent
     * setupIabHelper call decides their values.
     */
    private static String TAG;
    private static String SKU_PREMIUM;
    /**
     * Starts false and becomes true only through a successful inventory query or a matching
     * purchase; it is not saved anywhere here.
     */
    public boolean mIsPremium = false;
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    private String base64EncodedPublicKey,partKey;



    // Restores the key by writing the characters of partKey into every 25th position
    private String runTimeChange(String encodedPublicKey) {
        String swapString = partKey;
        char[] array = encodedPublicKey.toCharArray();
        int j = 0;
        // i takes the values 25, 50, …, 375, which is 15 passes writing indices 24, 49, …, 374
        // from partKey characters 0 to 14. The key therefore needs at least 375 characters and
        // partKey at least 15. A shorter input throws, and setupIabHelper catches that and reports
        // it through complain.
        for (int i = 25; i < 390; i += 25,j++) {

            array[i - 1] = swapString.charAt(j);
        }

        return String.copyValueOf(array);
    }

    // Callback for when a purchase is finished
    public IabHelper.OnPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                Log.d(TAG, "cancelled.");
                return;
            }

            Log.d(TAG, "Purchase successful.");

            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                alert("Thank you for upgrading to premium!");
                mIsPremium = true;

            }
        }
    };

    /**
     * A failed query returns early and leaves mIsPremium unchanged. A successful one overwrites it
     * with whether the inventory holds SKU_PREMIUM.
     */
    IabHelper.OnInventoryListener mGotInventoryListener
            = new IabHelper.OnInventoryListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // Do we have the premium upgrade?
            mIsPremium = inventory.hasPurchase(SKU_PREMIUM);
            Log.d(TAG, "User is " + (mIsPremium  ? "PREMIUM" : "NOT PREMIUM"));


        }
    };

    /**
     * Logs the message as an error and also shows it to the user in an alert.
     */
    void complain(String message) {
        Log.e(TAG, "Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    protected IabHelper getIabHelper() {
        return pIabHelper;
    }

    /**
     * Order matters here: the key is rebuilt before the helper is created, and the helper is
     * stored before setup starts. Any exception thrown while doing this is caught and reported
     * through complain instead of being rethrown.
     */
    protected void setupIabHelper(Context context, String eBC, String pK,
                                  String tag, String skuP) {
        try {
            this.context = context;
            base64EncodedPublicKey = eBC;
            partKey = pK;
            TAG = tag;
            SKU_PREMIUM = skuP;
            base64EncodedPublicKey = runTimeChange(base64EncodedPublicKey);
            final List<String> skuList = new ArrayList();
            skuList.add(SKU_PREMIUM);
            // setIabHelper is called before startSetup, so getIabHelper and onDestroy can reach
            // the helper even while setup is still running.
            final IabHelper mHelper = new IabHelper(context, base64EncodedPublicKey);
            this.setIabHelper(mHelper);

            // Start setup. This is asynchronous and the specified listener
            // will be called once setup completes.
            mHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d(TAG, "Problem setting up In-app Billing: " + result);
                        complain("Problem setting up in-app billing: " + result);
                        return;
                    }

                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    Log.d(TAG, "Setup successful. Querying inventory.");
                    try {
                        // Queries the single premium SKU with item details requested; the result
                        // goes to mGotInventoryListener.
                        mHelper.queryInventoryAsync(true, skuList, null, mGotInventoryListener);
                    } catch (IabHelper.IabAsyncException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable t) {
            complain("Exception while setting up in-app billing: " + t.toString());
        }

    }

    protected void setIabHelper(IabHelper mHelper) {
        pIabHelper = mHelper;
    }

    /**
     * The helper gets the first chance at every result. Only results it does not claim reach the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        if (!pIabHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Releases the helper and sets it to null. A dispose failure is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (pIabHelper != null) {
            try {
                pIabHelper.dispose();
            } catch (IabHelper.IabAsyncException e) {
                e.printStackTrace();
            }
            pIabHelper = null;
        }
    }

    /**
     * Starts the premium purchase with RC_REQUEST, the request code that the helper's
     * handleActivityResult checks when onActivityResult passes the result on.
     */
    public void onUpgradeAppButtonClicked() {
        Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");

        try {
            pIabHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST,
                    mPurchaseFinishedListener);
        } catch (IabHelper.IabAsyncException e) {
            e.printStackTrace();
        }
    }
}
