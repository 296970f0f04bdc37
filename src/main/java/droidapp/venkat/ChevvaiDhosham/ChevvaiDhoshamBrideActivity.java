/*
 * Shows one person's Chevvai Dhosham result as an animated report. onCreate builds a
 * ChevvaiDoshaCalculator from the intent's birth time, time zone and coordinates. It copies the
 * calculator's events into the points array and appends two conclusion points, chosen by matching
 * the calculator's description text. A chain of fade animations then calls showNextPoint, which
 * adds a heading and a star row for each point and types its message out through animateText. Each
 * finished message triggers the next point, and after the last one a percentage bar graph is added
 * when the result is PRESENT. Separately, in-app billing is set up and the inventory query decides
 * whether banner and interstitial ads load; a loaded interstitial is shown after a five-second
 * loading dialog.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import billing.IabHelper;
import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChevvaiDhoshamBrideActivity extends SlidingFragmentActivity {

    /**
     * Static, so it outlives this instance; onCreate replaces it with a new calculator each time,
     * and every display method reads its description, events and factor counts.
     */
    public static ChevvaiDoshaCalculator chart;

    /**
     * Loaded only when the inventory query finds no premium purchase; the listener set in onCreate
     * shows it as soon as it has loaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Reallocated by every showNextPoint call to pointCount entries, and only the slot at
     * currentIndex is filled.
     */
    public String[]                     texts;


    static final String TAG = "Chevvai Dhosham";
    // SKU of the premium upgrade
    static final String SKU_PREMIUM = "premium";

    static final int REQUEST_CODE = 10001;
    public static final String INAPP_ITEM_LIST_KEY = "INAPP_PURCHASE_ITEM_LIST";

    private FrameLayout             adContainer;
    private AdView adView;

    private TextView            resultView;
    private TextView            statusView;

    private ScrollView          scrollView;
    private Animation           starAnimation;
    private Bundle              extras;

    /**
     * Ordered report entries: copied chart events first, then the two conclusion entries added in
     * onCreate. Capacity is fixed at 300, and pointCount counts the filled slots.
     */
    private PointInfo[]	        points             = new PointInfo[300];
    private ImageView	        starImage          = null;
    private String		        currentText        = "";
    /**
     * Index of the next point showNextPoint displays; it also reaches pointCount once, and that
     * call adds the bar graph.
     */
    private int			        currentIndex       = 0;
    private int			        pointCount         = 0;

    private TextView            pointView          = null;

    /**
     * Lets inner classes such as AdLoadTask pass the activity as a Context to LoadingDialog.
     */
    final Context self = this;

    public Typeface typeface;

    public IabHelper billingHelper;

    private LinearLayout resultLayout;

    protected Fragment chartFragment;

    LayoutInflater inflater;
    /**
     * Set by the inventory query or by a finished purchase; only the inventory path decides
     * whether ads load.
     */
    boolean isPremium = false;


    /**
     * Runs after the asynchronous query started in onCreate's setup callback. On failure it
     * returns before anything else, so isPremium stays false and no ad is requested at all.
     */
    IabHelper.OnInventoryListener inventoryListener = new IabHelper.OnInventoryListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // is failure means can't query inventory
            if (result.isFailure()) {
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            isPremium = inventory.hasPurchase(SKU_PREMIUM);

            Log.d(TAG, "User is " + (isPremium ? "PREMIUM" : "NOT PREMIUM"));

            // The only place either ad is loaded; the interstitial's listener then shows it once
            // it has loaded, so a premium user gets neither ad.
            if (!isPremium) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                Log.d(TAG, "Testing Ad loaded.");

                AdRequest adRequestIntersital = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestIntersital);
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnPurchaseFinishedListener purchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                return;
            }

            Log.d(TAG, "Purchase successful.");

            // Only the premium SKU sets the flag; nothing here stops ads that have already been
            // loaded.
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                showAlert("Thank you for upgrading to premium!");
                isPremium = true;
            }
        }
    };

    /**
     * Maps the percentage's remainder modulo 10 to the half step used in the bar graph's drawable
     * name: values above 2.5 and up to 7.5 give 5, and everything else gives 0. For example, 65.0
     * % 10 = 5.0 gives 5, while 58.33 % 10 = 8.33 gives 0.
     */
    private int ratioBonus(double ratio)
    {
        if(ratio > 7.5 || ratio<= 2.5)
            return 0;
        else return 5;
    }

    /**
     * Decodes a resource through its raw stream into a full-size bitmap with default scaling, then
     * closes the stream; a close failure is only printed and the bitmap is still returned.
     */
    public static Bitmap loadBitmap(Resources pRes, int pResId) {
        InputStream in;
        BitmapFactory.Options opt;
        opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        in = pRes.openRawResource(pResId);
        Bitmap b = BitmapFactory.decodeResourceStream(pRes, null, in, null, opt);
        try{in.close();}
        catch (IOException e){e.printStackTrace();}

        return b;
    }


    /**
     * Removes the whole cache directory through deleteRecursive, including the directory itself;
     * any exception is swallowed, so onDestroy carries on with its teardown.
     */
    public static void clearCache(Context context)
    {
        try {
            final File cache = context.getCacheDir();
            if (cache != null && cache.isDirectory()) {
                deleteRecursive(cache);
            }
        }
        catch (final Exception e) {
            // Eat any exceptions.
        }
    }

    /**
     * Appends the text to the text view two characters at a time,
     * scrolling down after each step.
     */
    private void animateText(final TextView textView, final String text, int start, int end)
    {
        final int initstart = start;
        final int initend = end;
        // Each step runs 35 ms later on the thread that created the Handler. Trace for "Hello":
        // the step (0,2) appends "He" and schedules (2,4). That step appends "ll", clips 6 to 5,
        // schedules (4,5) and at once calls showNextPoint. The step (4,5) appends "o" and stops
        // because its end equals the length. The next point therefore starts while the last chunk
        // is still pending.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run()
            {

                // An end past the text length ends the chain without appending anything.
                if (initend <= text.length()) {
                    textView.append(text, initstart, initend);
                    // Keeps the newest characters in view as the report grows downwards.
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                    int prevEnd = initend;
                    if (initend != text.length()) {
                        if (initend < text.length()) {
                            int newEnd = initend + 2;
                            if (newEnd > text.length()) {
                                newEnd = text.length();
                            }

                            animateText(textView, text, prevEnd, newEnd);

                            if (newEnd == text.length()) {
                                showNextPoint();
                            }
                        }
                    }
                }
            }
        }, 35);
    }

    /**
     * Deletes depth-first, removing children before their parent. The first child that fails makes
     * it return false at once, leaving the rest in place. Otherwise the file or directory itself
     * is deleted last and that result is returned.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean bFlag = false;

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] sChildren = fileOrDirectory.list();
            for ( int i=0; i<sChildren.length; i++ ) {
                bFlag = deleteRecursive(new File(fileOrDirectory, sChildren[i]));

                if (!bFlag) {
                    return bFlag;
                }
            }
        }
        // The directory is now empty so delete it
        bFlag = fileOrDirectory.delete();

        return bFlag;
    }

    /**
     * Adds a heading row to resultLayout. Titles containing "Further" get the BrideOrGroom extra
     * appended.
     */
    private void addTitleRow(String title)
    {
        View addedTitle = inflater.inflate(R.layout.textview_row, null);
        TextView addedTextView = (TextView) addedTitle.findViewById(R.id.titleTxView);
        // Hidden until the fade-in starts, so the text does not flash in at full opacity first.
        addedTextView.setVisibility(TextView.INVISIBLE);
        addedTextView.setTextColor(Color.YELLOW);
        addedTextView.setTypeface(typeface);
        if(title.contains("Further"))
            addedTextView.setText(title + extras.getString("BrideOrGroom"));
        else
        addedTextView.setText(title);
        resultLayout.addView(addedTitle);
        addedTextView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeintextview));
        addedTextView.setVisibility(TextView.VISIBLE);
    }

    /**
     * Returns a copy of key in which the characters at indices 24, 49, and so on up to 374
     * (fifteen positions) are replaced, in order, by the fifteen characters of appendKey. The key
     * must be longer than 374 characters, or the array write throws.
     */
    private String restoreKey(String key)
    {
        char longkey[] = key.toCharArray();
        String appendKey = "A2cv5hVT7ZO1oLC";

        int keysubindex = 0;
        // keyindex runs 25, 50, … 375, which is fifteen steps, matching appendKey's length so that
        // keysubindex ends at 15.
        for(int keyindex = 25; keyindex<390; keyindex += 25)
        {
            longkey[keyindex-1] = appendKey.charAt(keysubindex);
            keysubindex ++;
        }

        return String.copyValueOf(longkey);
    }

    /**
     * The three branches split on the percentage difference (debilitated minus negative, both over
     * positive): 20 or more, 0 up to 20, and below 0. For example, 6, 3 and 10 give 60 − 30 = 30,
     * which takes the first branch. Each branch adds exactly two cells. If factorCount is 0 the
     * division is done in double and can yield NaN, which matches no branch, so no conclusion is
     * added.
     */
    private void addPresentConclusions()
    {
        if((chart.favourableFactorCount *100/(chart.factorCount *1.0)) - (chart.adverseFactorCount*100/(chart.factorCount *1.0)) >= 20)
        {
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Conclusion";
            points[pointCount].message = "Chevvai Dhosham is Present for the "
                    +  extras.getString("BrideOrGroom")
                    +  " But further analysis of the horoscope chart brings in more benefic aspects of Mars than its Malefic influence. This explains that the "
                    +  extras.getString("BrideOrGroom") + " can consider "
                    +  (extras.getString("BrideOrGroom").contains("Bride") ? "her" : "his") + " as one with 'Chevvai Dhosham is Present But Cancelled'.";
            pointCount++;
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Recommendation";
            points[pointCount].message =  "Although it is more of like 'Chevvai Dhosham is present But Cancelled, it is advised for better, to choose a "
                    +  (extras.getString("BrideOrGroom").contains("Bride") ? "Groom" : "Bride")  + " for whom 'Chevvai Dhosham is "
                    +  "Present";
            pointCount++;
        }
        if((chart.favourableFactorCount *100/(chart.factorCount *1.0)) - (chart.adverseFactorCount*100/(chart.factorCount *1.0)) >= 0
                && (chart.favourableFactorCount *100/(chart.factorCount *1.0)) - (chart.adverseFactorCount*100/(chart.factorCount *1.0)) < 20)
        {
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Conclusion";
            points[pointCount].message = "Chevvai Dhosham is Present for the "
                    +   extras.getString("BrideOrGroom")
                    +   " And further analysis of the horoscope chart explains that it is tough to take a decision as the Positive and Negative aspects of Planet Mars is more or less the same.So, the "
                    + extras.getString("BrideOrGroom")  + " is advised to consult an expert astrologer for further guidance. ";
            pointCount++;
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Recommendation";
            points[pointCount].message =  "Choose a "
                    +  (extras.getString("BrideOrGroom").contains("Bride") ? "Groom" : "Bride")
                    +  " for whom 'Chevvai Dhosham is "
                    +  "Present";
            pointCount++;
        }

        if((chart.favourableFactorCount *100/(chart.factorCount *1.0)) - (chart.adverseFactorCount*100/(chart.factorCount *1.0)) < 0)
        {
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Conclusion";
            points[pointCount].message = "Chevvai Dhosham is Present for the "
                    +   extras.getString("BrideOrGroom")
                    +   " And further analysis of the horoscope chart explains that Negative Aspects of Planet Mars is more than the Positive Aspects. This alone doesn't decide every aspect of chevvai dhosham.So, the "
                    + extras.getString("BrideOrGroom")   + " need not worry, but is advised to consult an expert astrologer for further guidance. ";
            pointCount++;
            points[pointCount] = new PointInfo();
            points[pointCount].heading = "Recommendation";
            points[pointCount].message =  "Choose a "
                    +  (extras.getString("BrideOrGroom").contains("Bride") ? "Groom" : "Bride")
                    +  " for whom 'Chevvai Dhosham is "
                    +  "Present";
            pointCount++;
        }

    }

    /**
     * Writes a Conclusion and a Recommendation at pointCount, advancing it by two. The
     * recommendation names the other party: "Groom" if BrideOrGroom contains "Bride", otherwise
     * "Bride".
     */
    private void addCancelledConclusions()
    {
        points[pointCount] = new PointInfo();
        points[pointCount].heading = "Conclusion";
        points[pointCount].message = "Chevvai Dhosham is Present for the "
                +   extras.getString("BrideOrGroom") +   " but Cancelled due to the above stated reasons. " +
                        "There are no specific issues with the marriage match from the perspective of chevvai Dhosham." +
                        "Moreover, Mars has been favourable disposed in chart which signifies Mar's malific influence in the married life is not present.";
        pointCount++;
        points[pointCount] = new PointInfo();
        points[pointCount].heading = "Recommendation";
        points[pointCount].message =  "Since your Chart is free from "
                + "Chevvai Dhosham affliction, choose a "
                +  (extras.getString("BrideOrGroom").contains("Bride") ? "Groom" : "Bride")  + " for whom 'Chevvai Dhosham is "
                +  "Present But Cancelled" + "' or 'Chevvai Dhosham is "
                +  "Not Present'";
        pointCount++;
    }

    /**
     * Same shape as addCancelledConclusions: two entries at pointCount, advancing it by two, with
     * the recommendation naming the opposite party.
     */
    private void addNotPresentConclusions()
    {
        points[pointCount] = new PointInfo();
        points[pointCount].heading = "Conclusion";
        points[pointCount].message = "Chevvai Dhosham is not present for this "
                +   extras.getString("BrideOrGroom") +   " due to the above stated reasons. " +
                "There are no specific issues with the marriage match from the perspective of chevvai Dhosham." +
                "Moreover, Mars has been favourable disposed in chart which signifies Mar's malific influence with respect to married life is not present.";
        pointCount++;
        points[pointCount] = new PointInfo();
        points[pointCount].heading = "Recommendation";
        points[pointCount].message =  "Since your Chart is free from "
                + "Chevvai Dhosham affliction, choose a "
                +  (extras.getString("BrideOrGroom").contains("Bride") ? "Groom" : "Bride")  + " for whom 'Chevvai Dhosham is "
                +  "Not Present" + "' or 'Chevvai Dhosham is "
                +  "Present But Cancelled" + ".";
        pointCount++;
    }

    /**
     * Setting resource 0 drops both background images; onResume decodes and installs them again.
     */
    private void clearBackgrounds()
    {
        ((RelativeLayout)findViewById(R.id.brideRootID)).setBackgroundResource(0);
        ((RelativeLayout)findViewById(R.id.charts1)).setBackgroundResource(0);
    }

    /**
     * Builds the graph row. The portrait is picked by whether BrideOrGroom contains "Bride", and
     * the button's background drawable is looked up by a name built from the favourable
     * percentage.
     */
    private void addBarGraph()
    {
        View addedBarGraph = inflater.inflate(R.layout.bar_graph, null);
        ImageView bgImg = (ImageView) addedBarGraph.findViewById(R.id.bgBarImg);
        TextView bottomText = (TextView) addedBarGraph.findViewById(R.id.bottomTxt);
        bottomText.setTypeface(typeface);
        bottomText.setTextColor(Color.YELLOW);

        bgImg.setImageResource((extras.getString("BrideOrGroom").contains("Bride")) ? R.drawable.bride : R.drawable.groom);

        // Because the left operand is a String, the two numbers are concatenated, not added. The
        // name is the tens digit of the integer percentage, then ratioBonus of the exact
        // percentage modulo 10. With 13 favourable out of 20: 1300/20 = 65, 65/10 = 6, and 65.0 %
        // 10 = 5, giving "cv65". With 7 out of 12: 700/12 = 58, 58/10 = 5, and 8.33 gives 0, so
        // the name is "cv50". The integer division throws ArithmeticException if factorCount is 0.
        String count = "cv" + chart.favourableFactorCount * 100/chart.factorCount/10 + ratioBonus(chart.favourableFactorCount*100/(chart.factorCount*1.0)%10);
        // getIdentifier returns 0 when no drawable has that name, and a background resource of 0
        // leaves the button without a background.
        int id = getResources().getIdentifier(count, "drawable", getPackageName());

        Button btnReply = (Button) addedBarGraph.findViewById(R.id.bgBarBtn);

        btnReply.setBackgroundResource(id);

        resultLayout.addView(addedBarGraph);
    }

    /**
     * Logs at error level, then shows the same text in a modal alert.
     */
    void showError(String message)
    {
        Log.e(TAG, "CD Error: " + message);
        showAlert("Error: " + message);
    }

    /**
     * The neutral OK button has no listener, so it only dismisses the alert.
     */
    void showAlert(String message)
    {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Click event in Graph!
     */
    public void clickGraph(View view)
    {
        showKeyPoints();
    }

    /**
     * Shows key points!
     */
    public void showKeyPoints()
    {
        // Builds the dialog body from chart.events starting at index 1, so index 0 is skipped, and
        // stops at the first null entry.
        LinearLayout keyPointslayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        keyPointslayout.setOrientation(LinearLayout.VERTICAL);
        keyPointslayout.setLayoutParams(relativeParams);

        int index = 1;
        // A null events array gives an empty list inside the dialog.
        if (chart.events != null) {
            for (index = 1; index < chart.events.length; ++index)
                if (chart.events[index] != null) {
                    View addedPoints = inflater.inflate(R.layout.star_textview_row, null);
                    TextView addedTextView = (TextView) addedPoints.findViewById(R.id.addedPoints);
                    addedTextView.setTypeface(typeface);
                    ImageView starTmp = (ImageView) addedPoints.findViewById(R.id.imageViewStar);
                    starTmp.setImageResource(R.drawable.star);
                    addedTextView.setText(chart.events[index].message);
                    keyPointslayout.addView(addedPoints);
                } else
                    break;
        }

        ScrollView event = new ScrollView(this);
        event.addView(keyPointslayout);
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setView(event);
        bld.setTitle("Key Points !");
        bld.setIcon(R.drawable.keypoints);
        bld.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dlg = bld.create();
        dlg.show();
        // Dialog buttons only exist once show() has run, so the typeface is applied after it.
        Button buttonPositive = dlg.getButton(dlg.BUTTON_POSITIVE);
        buttonPositive.setTypeface(typeface);
    }

    /**
     * Displays point on UI
     */
    protected void showNextPoint()
    {
        texts = new String[pointCount];
        currentText = "\n";

        // First called when the result text's fade ends, then by animateText as each message
        // finishes, so currentIndex walks from 0 up to pointCount.
        if (currentIndex < pointCount) {
            texts[currentIndex] = "";
            texts[currentIndex] = points[currentIndex].message;

            currentText = points[currentIndex].message;

            // Copied events may carry no heading; the conclusion entries always have one.
            if(points[currentIndex].heading != null)
            {
                addTitleRow(points[currentIndex].heading);
            }

            View starLayout = inflater.inflate(R.layout.star_textview_row, null);
            pointView = (TextView) starLayout.findViewById(R.id.addedPoints);
            pointView.setTypeface(typeface);
            starImage = (ImageView) starLayout.findViewById(R.id.imageViewStar);

            starImage.setImageResource(R.drawable.star);

            // Kept invisible until the fly-in animation starts, like the title rows.
            starImage.setVisibility(ImageView.INVISIBLE);
            resultLayout.addView(starLayout);
            starImage.startAnimation(starAnimation);
            starImage.setVisibility(ImageView.VISIBLE);

            // Starts typing with the first two characters; animateText calls back here near the
            // end of the message.
            animateText(pointView, currentText, 0, 2);
        }

        // True on the call after the last point's message, when currentIndex equals pointCount.
        // The increment below makes it fire only once. The contains check is case-sensitive, so
        // "is Not PRESENT" and "is Present but CANCELLED" do not match.
        if(currentIndex == pointCount && chart.description.contains("is PRESENT"))
        {
            addBarGraph();
        }

        currentIndex++;
    }

    /**
     * Called from the interstitial's onAdLoaded, so the isLoaded check normally passes; the ad
     * then appears after AdLoadTask's delay.
     */
    public void showInterstitial()
    {
        if (interstitialAd.isLoaded()) {

            new AdLoadTask().execute();
            Log.d("Displaying Interstital", "interstial Shown");
        }
        else
            Log.d("Displaying Interstital", "interstial but not show");
    }

    /**
     * Shows a toast and the loading dialog on the UI thread, sleeps five seconds on a background
     * thread, then shows the interstitial and dismisses the dialog back on the UI thread.
     */
    private class AdLoadTask extends AsyncTask<Void,Void,Void>
    {

        @Override
        protected Void doInBackground(Void... voids) {
            try
            {
                // An interruption is only logged; onPostExecute still runs and shows the ad.
                Thread.sleep(5000);
            }
            catch (InterruptedException e)
            {
                Log.d("YourApplicationName",e.toString());
            }
            return null;
        }

        @Override
        protected void onPreExecute()
        {
            Toast toast = Toast.makeText(ChevvaiDhoshamBrideActivity.this, "Please wait. Ad loading ...", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            LoadingDialog.showLoading(self, null, null);
        }

        @Override
        protected void onPostExecute(Void v)
        {
            interstitialAd.show();
            LoadingDialog.dismissLoading(self);
        }
    }

    /**
     * A dialog in the NewDialog style whose content is a progress bar. A static reference to the
     * last one shown lets callers dismiss it without keeping the instance.
     */
    static public class LoadingDialog extends Dialog
    {
        public LoadingDialog(Context context)
        {
            super(context, R.style.NewDialog);
        }

        /**
         * Shorter overloads default indeterminate and cancelable to false and the cancel listener
         * to null.
         */
        public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message)
        {
            return showLoading(context, title, message, false);
        }

        public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate)
        {
            return showLoading(context, title, message, indeterminate, false, null);
        }

        public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable)
        {
            return showLoading(context, title, message, indeterminate, cancelable, null);
        }

        /**
         * Only the most recently shown dialog is remembered in currentDialog. The progress bar
         * fills the dialog.
         */
        public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
        {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            ProgressBar progressBar = new ProgressBar(context);
            dialog.addContentView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
            currentDialog = dialog;
            return currentDialog;
        }

        /**
         * The context is not used. This dismisses whichever dialog showLoading created last and
         * the screen has not already dismissed at its destroy.
         */
        public static void dismissLoading(Context context)
        {
            // Does not clear currentDialog, so calling it again dismisses the same dialog.
            if (currentDialog != null) currentDialog.dismiss();
        }
        /**
         * Static, so it can outlive the activity that showed it; onDestroy dismisses it and clears
         * it.
         */
        static LoadingDialog currentDialog;
    }

    public void launchLeftMenu(View v)
    {
        // Opens the sliding menu if it is closed and closes it if it is open.
        getSlidingMenu().toggle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }

    }

    @Override
    public void onBackPressed()
    {
        // finish() ends the activity before the superclass handles the key; the two gc calls only
        // request a collection.
        finish();
        Runtime.getRuntime().gc();
        System.gc();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        setContentView(R.layout.bride);

        Resources osBgImg = getResources();

        ((RelativeLayout) findViewById(R.id.brideRootID)).setBackgroundDrawable(new BitmapDrawable(osBgImg, loadBitmap(osBgImg, getResources().getIdentifier("bridebg", "drawable", getPackageName()))));
        // The banner is placed in the ads container now but loaded only by inventoryListener.
        adContainer = (FrameLayout) findViewById(R.id.ads);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        // Shows the interstitial the moment it loads, going through showInterstitial's delay
        // dialog.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Interstital inside OnAdLoaded Listener","onAdLoaded");
                ChevvaiDhoshamBrideActivity.this.showInterstitial();
            }
        });

        String storedKey = "MIIBIjANBgkqhkiG9w0BAQEFuAOCAQ8AMIIBCgKCAQEAjCWJjoNqypAV8UjYbZWyJOZ6u+8ZOW2Vx9bMIk+XWkrv7sfcqhhIDeuh+uvwpya59CiGV//Qd9yur1irpwTTkIDQfMbcKBP4PzvZ7TK2ierkFIvgOLIq4OCxMfciI0VgYm9ZGgAZ/00XY9X2/NzfC55A17HoP0pcqQHqr/iNUC46uAqAcmX9swSGs+pko7H1qCihbhhClFbi4XqEQ/MAAg3T15UF8I3XCCrsn4Uv1xuPL5xDGwzgiRxyjf9h8DAf9bIDXMrZN1nudUor5yDARmfAKO4uySIvkPeVdZSE79HmRBNTVyQbX6odjlU2z2hN+NVweW4U8TtN3W7xG85YlwIDAQAB";

        // The billing helper receives the key produced by restoreKey, not the stored string.
        String key = restoreKey(storedKey);
        List<String> additionalSkuList = new ArrayList<String>();
        additionalSkuList.add(SKU_PREMIUM);

        // Create the billing helper with the restored key
        billingHelper = new IabHelper(this, key);

        // Setup is asynchronous. On success it queries the inventory with details for the premium
        // SKU, and inventoryListener finishes the flow. On failure it shows an error dialog and
        // returns, so no ads load.
        billingHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    showError("Problem setting up in-app billing: " + result);
                    return;
                }

                Log.d(TAG, "Setup successful. Querying inventory.");

                try {
                    // If another asynchronous billing operation is running, the exception is
                    // printed and no inventory result, and so no ad, follows.
                    billingHelper.queryInventoryAsync(true, additionalSkuList, null, inventoryListener);
                } catch (IabHelper.IabAsyncException e) {
                    e.printStackTrace();
                } // end catch
            }
        });


        // The sliding menu's behind view; the chart fragment is placed into its charts1 container
        // below.
        setBehindContentView(R.layout.charts1);

        ((RelativeLayout)findViewById(R.id.charts1)).setBackgroundDrawable(new BitmapDrawable(osBgImg, loadBitmap(osBgImg,getResources().getIdentifier("chartsbg", "drawable", getPackageName()))));

        // Used by every row builder, so it must be set before the animation chain reaches
        // showNextPoint.
        inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = Typeface.createFromAsset(this.getAssets(), "BRLNSR.TTF");
        resultView = (TextView) this.findViewById(R.id.mainResult);
        resultView.setTypeface(typeface);
        statusView = (TextView) findViewById(R.id.chevDhos);
        statusView.setTypeface(typeface);
        // Both start hidden; the fade chain reveals the status first, then the result text.
        statusView.setVisibility(TextView.INVISIBLE);
        resultView.setVisibility(TextView.INVISIBLE);
        resultLayout = (LinearLayout) findViewById(R.id.starNtextLin);

        scrollView = (ScrollView) findViewById(R.id.scrl_scrollview);
        Animation animationtitle = AnimationUtils.loadAnimation(this, R.anim.fadeintextview);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.fadeintextview);
        starAnimation = AnimationUtils.loadAnimation(this, R.anim.starflyin);

        // When the status fade ends, the result text fades in; when that ends, animation1's
        // listener starts the point sequence.
        animationtitle.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                resultView.startAnimation(animation1);
                resultView.setVisibility(TextView.VISIBLE);
            }
        });

        animation1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showNextPoint();
            }
        });

        statusView.startAnimation(animationtitle);
        statusView.setVisibility(TextView.VISIBLE);
        // Bdtt holds the birth time in milliseconds, and BrideTZ, BrideLat and BrideLon are passed
        // to the calculator as strings. BrideOrGroom is read later for the wording.
        extras = this.getIntent().getExtras();
        Date doDate = new Date();
        doDate.setTime(extras.getLong("Bdtt"));
        chart = new ChevvaiDoshaCalculator(
                extras.getString("BrideTZ"),
                extras.getString("BrideLat"),
                extras.getString("BrideLon"),
                doDate
        );

        // Must run before description, events and the factor counts are read below.
        chart.calculate();
        // On a restore, the fragment manager has already recreated the fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            chartFragment = new ChartFragment();
            ft.add(R.id.charts1, chartFragment);
            ft.commit();
        } else {
            chartFragment = getSupportFragmentManager().findFragmentById(R.id.charts1);
        }

        SlidingMenu sm = new SlidingMenu(this);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setFadeDegree(0.35f);
        sm.attachToActivity(this, 0);

        getSlidingMenu().setMode(SlidingMenu.LEFT);

        // When PRESENT, only event 0 becomes a point, and pointCount is 1. Otherwise events are
        // copied up to the first null, whose index becomes pointCount.
        if(chart.description.contains("is PRESENT"))
            {
                if (chart.events != null) {
                    points[0] = new PointInfo();
                    points[0] = chart.events[0];
                    pointCount = 1;

                }
            }

        else
        {
            if(chart.events != null)
            {
                for (int i= 0;i<chart.events.length;i++) {
                    if (chart.events[i] == null)
                    {
                        pointCount = i;
                        break;
                    }
                    points[i] = new PointInfo();
                    points[i] = chart.events[i];
                }
            }

        }


        // The three case-sensitive checks pick the status colour and result text. Each matching
        // branch then appends two conclusion points after the copied events.
        if(chart.description.contains("is Not PRESENT"))
        {
            statusView.setTextColor(Color.GREEN);
            resultView.setTextColor(Color.WHITE);

            resultView.setText("is Not PRESENT");
            addNotPresentConclusions();
        }

        else
        {
            {
                if(chart.description.contains("is Present but CANCELLED"))
                {
                    statusView.setTextColor(Color.YELLOW);
                    resultView.setTextColor(Color.WHITE);
                    resultView.setText("is Present but CANCELLED");
                    addCancelledConclusions();
                }
            }
            {
                if(chart.description.contains("is PRESENT"))
                {
                    statusView.setTextColor(Color.RED);
                    resultView.setTextColor(Color.WHITE);
                    resultView.setText("is PRESENT");
                    // The conclusion chosen inside depends on the favourable and adverse
                    // percentages, as documented on addPresentConclusions.
                    addPresentConclusions();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "Destroying helper.");
        // Dispose happens before the field is nulled; onActivityResult assumes a non-null helper
        // while the activity is alive.
        try {
            if (billingHelper != null)
                billingHelper.dispose();

        } catch (IabHelper.IabAsyncException e) {
            e.printStackTrace();
        }

        billingHelper = null;


        // Wipes the cache directory on every destroy, including destruction for a configuration
        // change.
        try{clearCache(this);}
        catch (Exception e){e.printStackTrace();}

        if (adView != null) {
            adView.destroy();
        }
        // Dismissed and cleared so the static reference no longer holds a dialog tied to this
        // destroyed activity.
        if (LoadingDialog.currentDialog != null) {
            LoadingDialog.currentDialog.dismiss();
            LoadingDialog.currentDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Decodes both background bitmaps again, restoring what clearBackgrounds removed.
        Resources osBgImg = getResources();

        ((RelativeLayout)findViewById(R.id.brideRootID)).setBackgroundDrawable(new BitmapDrawable(osBgImg, loadBitmap(osBgImg, getResources().getIdentifier("bridebg", "drawable", getPackageName()))));
        ((RelativeLayout) findViewById(R.id.charts1)).setBackgroundDrawable(new BitmapDrawable(osBgImg, loadBitmap(osBgImg, getResources().getIdentifier("chartsbg", "drawable", getPackageName()))));
    }
}
