/*
 * Computes Chevvai dosha charts for a bride and a groom from the launching intent's extras and
 * shows a green or red compatibility verdict. It then reveals a sequence of "title;body"
 * conclusions one after another, typing each body two characters at a time, and finishes with an
 * in-depth button. Chart calculation and the verdict happen in onCreate. A chain of fade
 * animations calls buildConclusions and showNextConclusion, and typeText calls showNextConclusion
 * again each time a text is nearly done. In parallel, in-app billing setup decides the premium
 * flag, and banner and interstitial ads are requested only when the user is not premium. Sliding
 * left and right menus host the chart fragments.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class ChevvaiDhoshamCompatibilityActivity extends SlidingFragmentActivity {
	/**
	 * Extras of the launching intent, read in onCreate. It supplies the birth data and the
	 * "BrideOrGroom" value used for wording. launch_indepth later adds keys to it and forwards it
	 * as the extras of the in-depth intent.
	 */
	private Bundle ex;
	private FrameLayout adContainer;
	/**
	 * Static, so it is reachable without an instance of this activity; every onCreate replaces
	 * both charts with freshly calculated ones.
	 */
	public static ChevvaiDoshaCalculator brideChart;
	public static ChevvaiDoshaCalculator groomChart;
	protected Fragment chartFragment;
	private PointInfo[] points = new PointInfo[300];
	private AdView adView;
	private InterstitialAd interstitialAd;
	
	/**
	 * The star row's image view. showNextConclusion inflates it for each conclusion but keeps it
	 * invisible.
	 */
	private ImageView starImage = null;
	/**
	 * Body of the conclusion being typed, taken as the part after the first ';' of the current
	 * conds entry.
	 */
	private String currentText = "";
	/**
	 * Each entry is "title;body". Only split index 0 (title) and 1 (body) are used, so a body must
	 * not itself contain ';' or its tail would be dropped.
	 */
	public String[] conds;
	/**
	 * Index of the next conclusion to show. Values 0..conclusionCount-1 render a conclusion, value
	 * conclusionCount adds the in-depth button, and any higher value does nothing.
	 */
	private int currentIndex = 0;
	/**
	 * Number of entries buildConclusions put in conds, either 1 or 3.
	 */
	private int conclusionCount = 0;
	/**
	 * Text view that typeText appends the current conclusion body into; it is replaced by each new
	 * star row.
	 */
	private TextView addedPoints=null;
	
	private TextView tv;
	private TextView headercd;
	private LinearLayout scrollLAY;
	private ScrollView scrollView;
	private Animation starAnimation;
	LayoutInflater layoutInflater;
	final Context context = this;
	public Typeface typeface;
	
	/**
	 * Set true by the local owned-items check, the inventory query, or a completed premium
	 * purchase. When it is already true before the inventory query would run, no ads are ever
	 * requested.
	 */
	boolean premium = false; 
	// (arbitrary) request code for the purchase flow
	static final int PURCHASE_REQUEST_CODE = 10001;
	// Bundle key holding the owned product ids returned by the billing service
	public static final String ITEMS_LIST_KEY="INAPP_PURCHASE_ITEM_LIST";
	// The helper object
	public IabHelper billingHelper;
	
	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.OnInventoryListener inventoryListener = new IabHelper.OnInventoryListener() {
		@Override 
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(LOG_TAG, "Query inventory finished.");
			// On a failed query, premium keeps its value and neither the banner nor the
			// interstitial is loaded.
			if (result.isFailure()) return;
			// Are we are 'premium' now?
			Log.d(LOG_TAG, "Query inventory was successful.");
			
			// Taken from the queried inventory, so it overrides whatever premium held before.
			premium = (inventory.hasPurchase(SKU_PREMIUM));
			
			Log.d(LOG_TAG, "User is " + (premium ? "PREMIUM" : "NOT PREMIUM"));
			
			if(!premium){// ads are loaded only for non-premium users
				// The banner view was added to the layout in onCreate but stays empty until this
				// request is made.
				AdRequest adRequest = new AdRequest.Builder().build();
			    adView.loadAd(adRequest);
			    Log.d(LOG_TAG, "Testing Ad loaded.");
			  
			   AdRequest interstitialRequest = new AdRequest.Builder().build();
			   // Loading the interstitial eventually triggers onAdLoaded in onCreate's listener,
			   // which goes on to showInterstitial.
			   interstitialAd.loadAd(interstitialRequest);
			}
			
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnPurchaseFinishedListener purchaseListener = new IabHelper.OnPurchaseFinishedListener() {
		@Override 
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(LOG_TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			// A failed or cancelled purchase leaves premium unchanged and shows no alert.
			if (result.isFailure()) return;
			
			Log.d(LOG_TAG, "Purchase successful.");
			// Only the premium SKU flips the flag; ads already loaded stay in place.
			if (purchase.getSku().equals(SKU_PREMIUM)) {
				// upgrade purchase.
				Log.d(LOG_TAG, "Purchase is premium upgrade. Congratulating user.");
				showAlert("Thank you for upgrading to premium!");
				premium = true;
			}
		}
	};

	/**
	 * Decodes a raw resource into a bitmap
	 * 
	 * @param r The resources to read from
	 * @param id The resource id of the bitmap
	 * 
	 * @return The decoded bitmap */
	public static Bitmap loadResourceBitmap(Resources r, int id) {
		// inJustDecodeBounds false makes BitmapFactory decode the full pixel data rather than only
		// the size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		Bitmap bitmap = null;

		InputStream stream =  r.openRawResource(id);
		
		// No padding rectangle and no TypedValue are passed, so density comes from the options
		// alone.
		bitmap = BitmapFactory.decodeResourceStream(r, null, stream, null, options);
		// The stream is closed whether or not decoding succeeded; a close failure is only printed
		// and the decoded bitmap is still returned.
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Colors the first occurrence of textToStyle inside text. span is expected to wrap text, and
	 * textToStyle must occur in it so that indexOf gives a valid start.
	 */
	private SpannableString sub(SpannableString span, String text, String textToStyle, int color){

		span.setSpan(new ForegroundColorSpan(color), text.indexOf(textToStyle), 
				text.indexOf(textToStyle)+textToStyle.length(), 0);
		
		return span;
	}

	/**
	 * Deletes the app cache directory and everything under it, the directory included. Any
	 * exception is swallowed, so callers never see a failure.
	 */
	public static void clearAppCache(Context context) {
		try {

	        File dir = context.getCacheDir();

	        // getCacheDir is checked for null and for being a directory before recursion starts.
	        if (dir != null && dir.isDirectory()) {
	            deleteRecursively(dir);
	        }
	    } catch (Exception e) {
	    }
	}

	// Appends the text two characters at a time, scrolling down as it goes
	private void typeText(final TextView tv, final String text, final int start, final int end){
		// The Handler binds to the calling thread's looper. This is the main thread, which every
		// UI update below depends on.
		final Handler handler = new Handler();
    	// Each chunk is posted 5 ms apart, so the text appears as if typed. Texts are expected to
    	// be at least two characters, because the first call uses the range 0..2.
    	handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Local copies are needed because the parameters are final and are captured by the
				// Runnable.
				int end1 = end, start1 = start;
				// Appends characters [start, end) of text, then scrolls so the newest line stays
				// visible.
				if(end1 <= text.length()){
					tv.append(text, start1, end1);
					scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					start1 = end1;
					if(end1 != text.length()){
						if(end1<text.length()){
							// The next chunk is two characters, clamped to the text length. For a
							// 5-character text the calls run (0,2), (2,4), (4,5), and then stop.
							end1 = end1+2;
							if(end1 > text.length()){
								end1=text.length();
							}
							typeText(tv, text, start1, end1);
							// This fires when the final chunk is scheduled, not when it has been
							// appended. In the 5-character example, the next conclusion starts
							// about 5 ms before character 5 appears.
							if(end1 == text.length()){
								showNextConclusion();
							}
						}
					}
				}
				
			}
    	}, 5);
	}

	/**
	 * Depth-first deletion that stops at the first child that cannot be deleted and returns false,
	 * leaving the remaining entries in place. A plain file skips the loop and is deleted directly.
	 */
	public static boolean deleteRecursively(File appDir) {
		  if(appDir!=null && appDir.isDirectory()){
			  String[] children = appDir.list();
			    // Each child is recursed into first, so a directory is empty before its own delete
			    // is attempted.
			    for(int i=0;i<children.length; i++) {
			    	boolean success = deleteRecursively(new File(appDir,children[i]));
			    	if(!success) {
			    		return false;
			      }
			    }
		  }
		  // The directory or file itself is deleted last; the method's result is this delete's
		  // result.
		  return appDir.delete();
	}

	/**
	 * Maps a longitude in arc-seconds to a "sign number;Sign-Star;upper bound" entry. It returns
	 * the first entry whose bound is at or above lon, or null when no entry matches.
	 */
	private String lookupNakshatra(int lon){
		String s=null;
		// There are 36 entries in ascending order of upper bound, ending at 1296000, which is 360
		// × 3600 arc-seconds.
		String[] naksh = {"1;Mesham-Ashwini;48000","1;Mesham-Bharani;96000","1;Mesham-Karthigai;108000","2;Rishabam-Karthigai;144000","2;Rishabam-Rohini;192000","2;Rishabam-Mirugaseerisham;216000","3;Midunam-Mirugaseerisham;240000"
						,"3;Midunam-Thiruvadurai;288000","3;Midunam-Punarpoosam;324000","4;Kadagam-Punarpoosam;336000","4;Kadagam-Poosam;384000","4;Kadagam-Aayilyam;432000","5;Simham-Magam;480000","5;Simham-Pooram;528000","5;Simham-Uttiram;540000"
						,"6;Kanni-Uttiram;576000","6;Kanni-Hastam;624000","6;Kanni-Chitthirai;648000","7;Thulam-Chitthirai;672000","7;Thulam-Swathi;720000","7;Thulam-Visagam;756000","8;Virchigam-Visagam;768000","8;Virchigam-Anusham;816000","8;Virchigam-Kettai;864000"
						,"9;Dhanusu-Moolam;912000","9;Dhanusu-Pooradam;960000","9;Dhanusu-Utthiradam;972000","10;Makaram-Utthiradam;1008000","10;Makaram-Thiruvonam;1056000","10;Makaram-Avittam;1080000","11;Kumbam-Avittam;1104000",
						"11;Kumbam-Sadayam;1152000","11;Kumbam-Poorattadhi;1188000","12;Meenam-Poorattadhi;1200000","12;Meenam-Utthrattadhi;1248000","12;Meenam-Revathi;1296000"};
		// Negative longitudes wrap by one full circle. For example, -10° becomes -36000, then
		// 1260000, which falls in the last entry (1248000 < 1260000 ≤ 1296000).
		if(lon<0) lon=1296000+lon;
		// Linear scan. For 100.5°, which is 361800 arc-seconds, the first bound ≥ 361800 is
		// 384000, so the result is "4;Kadagam-Poosam;384000".
		for(int i=0;i<36;i++){
			if (lon<=Integer.parseInt(naksh[i].split(";")[2])){
				s=naksh[i];
				break;
			}
		}
		return s;
	}
	
	static final String LOG_TAG = "Chevvai Dhosham";

	// SKU of the premium upgrade
	static final String SKU_PREMIUM = "premium";
	
	/**
	 * Appends a header row for a conclusion title: yellow text in the shared typeface, faded in.
	 * The row is inflated without a parent, so the layout params come from the row layout when it
	 * is added to scrollLAY.
	 */
	private void addTextRow(String txt) {
		View textRow = layoutInflater.inflate(R.layout.textview_row, null);
		TextView header = (TextView) textRow.findViewById(R.id.titleTxView);
		header.setVisibility(View.INVISIBLE);
		header.setTextColor(Color.YELLOW);
		header.setTypeface(typeface);
		// Titles containing "Further" get the "BrideOrGroom" extra appended to them.
		if(txt.contains("Further")){
			header.setText(txt+ex.getString("BrideOrGroom"));
		}else{
			header.setText(txt);
		}
		scrollLAY.addView(textRow);
		// The view is set invisible before the animation starts and visible right after, so it
		// only appears through the fade.
		Animation scr = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fadeintextview);
		header.startAnimation(scr);
		header.setVisibility(View.VISIBLE);
	}	
		
	// Puts back the characters at every 25th position of the key
	private String rebuildKey(String s){
		char[] c = s.toCharArray();
		// Overwrites characters at indices 24, 49, …, 374 (every 25th, 15 positions in all) with
		// the 15 characters of the literal, in order. The input must therefore be at least 375
		// characters long.
		for (int i=25, j=0;i<390;i+=25, j++){
			c[i-1] = "A2cv5hVT7ZO1oLC".charAt(j);
		}
		
		return String.copyValueOf(c);
	}

	/**
	 * Adds the in-depth button row at the end of the scroll content; it is the last thing added
	 * after all conclusions.
	 */
	private void addInDepthButton() {
		View inDepthButton = layoutInflater.inflate(R.layout.in_depth_btn, null);
		scrollLAY.addView(inDepthButton);
	}

	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	protected void onDestroy() {
		// The billing helper is disposed here, and the field is nulled even if disposal throws.
		Log.d(LOG_TAG, "Destroying helper.");
		
		if (billingHelper != null) {
			try {
				billingHelper.dispose();
			} catch (IabHelper.IabAsyncException e) {
				e.printStackTrace();
			}
		}
		billingHelper = null;
		try {
			// The cache directory is wiped on every destroy; clearAppCache already swallows its
			// own errors.
			clearAppCache(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (adView != null){
		      adView.destroy();
		}
		// The loading dialog reference is static and outlives this activity. It is dismissed and
		// cleared here so it no longer points at this activity's window.
		if (LoadingDialog.shown != null) {
			LoadingDialog.shown.dismiss();
			LoadingDialog.shown = null;
		}

		// call superclass
		super.onDestroy();
	}

	/**
	 * Starts the in-depth screen with both charts' sign and star names, plus the verdict shown on
	 * screen, added to the forwarded extras.
	 */
	public void launch_indepth(View view) {
		Intent inDepth = new Intent(this, ChevvaiDhoshamInDepthActivity.class);
		// Produces "BrideSign;BrideStar;GroomSign;GroomStar". Each part comes from splitting the
		// lookup entry's middle field on '-'; for example, "Kadagam-Poosam" gives "Kadagam" and
		// "Poosam". Each chart's longitude in degrees is converted to arc-seconds and truncated to
		// int.
		String selection = lookupNakshatra((int)(brideChart.planets[1].longitude*3600.0)).split(";")[1].split("-")[0]+";"+lookupNakshatra((int)(brideChart.planets[1].longitude*3600.0)).split(";")[1].split("-")[1]+";"
									+lookupNakshatra((int)(groomChart.planets[1].longitude*3600.0)).split(";")[1].split("-")[0]+";"+lookupNakshatra((int)(groomChart.planets[1].longitude*3600.0)).split(";")[1].split("-")[1];
		ex.putString("selection", selection);
		// Matching is case-sensitive, and "is Not PRESENT" does not contain "is PRESENT", so only
		// the green verdict gives "MATCH".
		ex.putString("CD_compatibility", tv.getText().toString().contains("is PRESENT")?"MATCH":"DOESN'T MATCH");
		inDepth.putExtras(ex);
		// The result comes back through onActivityResult. The billing helper sees it first, and
		// code 4444 falls through to the superclass when the helper does not handle it.
		startActivityForResult(inDepth, 4444);
		
	}
	
	void logError(String msg) {
		Log.e(LOG_TAG, "CD Error: " + msg);
		// Logged as an error and also shown to the user in a dialog with a single OK button.
		showAlert("Error: " + msg);
	}

	void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(LOG_TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	/**
	 * Fills conds and conclusionCount from the two chart descriptions. The checks are separate ifs
	 * rather than else-ifs, so when several match, the last one to run decides the result. The
	 * phrase tests are case-sensitive: "is Present but CANCELLED" and "is Not PRESENT" are not
	 * matched by "is PRESENT".
	 */
	protected void buildConclusions(){
		
		// Both charts are free, or both are cancelled. This gives one combined conclusion of
		// compatibility.
		if((groomChart.description.contains("is Not PRESENT") && brideChart.description.contains("is Not PRESENT")) || (groomChart.description.contains("is Present but CANCELLED") && brideChart.description.contains("is Present but CANCELLED"))){
			conclusionCount = 1;
			conds = new String[conclusionCount];
			conds[0] = "Conclusion and Recommendation;The Analysis shows that both The Bride and The Groom are free from 'Chevvai Dosham' affliciton. Hence, there exists Compatibility between The Bride and The Groom."+
						" \n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
						" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
						" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
						" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
		}
		// One chart is free and the other is cancelled. This gives a groom view, a bride view and
		// a conclusion, all saying they match.
		if((groomChart.description.contains("is Not PRESENT") && brideChart.description.contains("is Present but CANCELLED")) || (groomChart.description.contains("is Present but CANCELLED") && brideChart.description.contains("is Not PRESENT"))){
			conclusionCount = 3;
			conds = new String[conclusionCount];
			// Wording depends on whose data was entered. If the "BrideOrGroom" extra contains
			// "Groom", the groom's view calls the other party "Bride"; otherwise it calls them
			// "Groom".
			if(groomChart.description.contains("is Not PRESENT")){
				conds[0] = "From Groom's View;As Analyzed, Your Chart is free from 'Chevvai Dosham' affliction. And The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" that is chosen seems to have 'Chevvai Dosham', but it is Cancelled. Which explains,"+
							" The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" is also free from 'Chevvai Dosham' affliction. Hence, The Bride and The Groom are Compatible to each other. ";
				conds[1] = "From Bride's View;As Analyzed, Your Chart has 'Chevvai Dosham' but it is Cancelled which explains you are not afflicted by 'Chevvai Dosham'. Also The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" that is chosen is also free from 'Chevvai Dosham'."+
							" Hence, There exists a Match between The Bride and The Groom.";
			}
			// The mirror of the branch above, with the groom's chart cancelled. Each branch fills
			// conds[0] and conds[1], and both share conds[2].
			if(groomChart.description.contains("is Present but CANCELLED")){
				conds[0] = "From Groom's View; As Analyzed, Your Chart has 'Chevvai Dosham' but it is Cancelled which explains you are not afflicted by 'Chevvai Dosham'. Also The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" that is chosen is also free from 'Chevvai Dosham'."+
							" Hence, There exists a Match between The Bride and The Groom.";
				conds[1] = "From Bride's View; As Analyzed, Your Chart is free from 'Chevvai Dosham' affliction. And The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" that is chosen seems to have 'Chevvai Dosham', but it is Cancelled. Which explains,"+
							" The "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" is also free from 'Chevvai Dosham' affliction. Hence, The Bride and The Groom are Compatible to each other. ";
			}
			
			conds[2] = "Conclusion and Recommendation;To conclude, Compatibility exists between The Bride and The Groom from 'Chevvai Dosham' point of view."+
					" \n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
					" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
					" \n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
					" \n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
		}
		// One chart has the dosha and the other does not (free or cancelled). This is the only
		// case concluding no compatibility, and it matches the red verdict in onCreate.
		if((groomChart.description.contains("is Not PRESENT") && brideChart.description.contains("is PRESENT"))|| 
				(groomChart.description.contains("is PRESENT") && brideChart.description.contains("is Not PRESENT"))||
				(groomChart.description.contains("is Present but CANCELLED") && brideChart.description.contains("is PRESENT"))||
		(groomChart.description.contains("is PRESENT") && brideChart.description.contains("is Present but CANCELLED"))){
			conclusionCount = 1;
			conds = new String[conclusionCount];
			conds[0] = "Conclusion and Recommendation;There is No Compatibility between The Bride and The Groom as one is afflicted and other is not."+
						"\nThis judgement may not be given much of importance if other aspects (In-Depth Compatibility) falls in place."+
						"\n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
						" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
						" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
						" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
		}
		// Both charts have the dosha. A Mars placement shared by both charts earns a caution,
		// tested in order: 2nd house, then 4th, then 7th/8th, then 12th.
		if(groomChart.description.contains("is PRESENT") && brideChart.description.contains("is PRESENT")){
			
			// A caution is given only when both charts have Mars in the 2nd house.
			if(groomChart.mars.inSecondHouse && brideChart.mars.inSecondHouse){
				conclusionCount = 3;
				conds = new String[conclusionCount];
				conds[0] = "From Groom's View;In your chart, Mars is placed in the 2nd House. In any Horoscope chart, 2nd House denotes 'Family and Wealth' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
							" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 2nd House) would be a better choice."+
							"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"she":"he")+" is also afflicted with 'Chevvai Dosham' with Mars in the 2nd House.";
				conds[1] = "From Bride's View;In your chart, Mars is placed in the 2nd House. In any Horoscope chart, 2nd House denotes 'Family and Wealth' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
						" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 2nd House) would be a better choice."+
						"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"he":"she")+" is also afflicted with 'Chevvai Dosham' with Mars in the 2nd House.";
				conds[2] = "Conclusion and Recommendation;If both 'The Bride and The Groom' have 'Chevvai Dosham', then it is considered that there exists Compatibility between them. \nAs stated above, the caution given with respect to Mars in the "+2+"nd House for both the Charts may not be given much of importance if other aspects (In-Depth Compatibility) falls in place." +
							"\n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
							" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
							" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
							" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
			}
			else{
				// Reached only when the 2nd-house case did not apply to both charts.
				if(groomChart.mars.inFourthHouse && brideChart.mars.inFourthHouse){
					conclusionCount = 3;
					conds = new String[conclusionCount];
					conds[0] = "From Groom's View;In your chart, Mars is placed in the 4th House. In any Horoscope chart, 4th House denotes 'Happiness between the Couple' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
								" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 4th House) would be a better choice."+
								"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"she":"he")+" is also afflicted with 'Chevvai Dosham' with Mars in the 4th House.";
					conds[1] = "From Bride's View;In your chart, Mars is placed in the 4th House. In any Horoscope chart, 4th House denotes 'Happiness between the Couple' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
							" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 4th House) would be a better choice."+
							"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"he":"she")+" is also afflicted with 'Chevvai Dosham' with Mars in the 4th House.";
					conds[2] = "Conclusion and Recommendation;If both 'The Bride and The Groom' have 'Chevvai Dosham', then it is considered that there exists Compatibility between them. \nAs stated above, the caution given with respect to Mars in the "+4+"th House for both the Charts may not be given much of importance if other aspects (In-Depth Compatibility) falls in place." +
								"\n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
								" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
								" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
								" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
				}else{
					// Any pairing of 7th and 8th counts as shared, because the text treats both
					// houses as longevity houses.
					if((groomChart.mars.inSeventhHouse && brideChart.mars.inSeventhHouse)||(groomChart.mars.inSeventhHouse && brideChart.mars.inEighthHouse)||
							(groomChart.mars.inEighthHouse && brideChart.mars.inSeventhHouse)||(groomChart.mars.inEighthHouse && brideChart.mars.inEighthHouse)){
						conclusionCount = 3;
						conds = new String[conclusionCount];
						// The house number quoted is the groom's: 7 if the groom's Mars is in the
						// 7th, otherwise 8. The same number is used in the bride's view and the
						// conclusion.
						conds[0] = "From Groom's View;In your chart, Mars is placed in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House. In any Horoscope chart, "+((groomChart.mars.inSeventhHouse)?"7th House denotes 'Spouse's Longevity' and 8th House denotes 'Self's Longevity'":"8th House denotes 'Self's Longevity' and 7th House denotes 'Spouse's Longevity'")+
									"  and when Mars is posited in either of these houses would mean Couple's Longevity is disturbed. By choosing a"+
									" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House) would be a better choice."+
									"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"she":"he")+" is also afflicted with 'Chevvai Dosham' with Mars in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House.";
						conds[1] = "From Bride's View;In your chart, Mars is placed in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House. In any Horoscope chart, "+((groomChart.mars.inSeventhHouse)?"7th House denotes 'Spouse's Longevity' and 8th House denotes 'Self's Longevity'":"8th House denotes 'Self's Longevity' and 7th House denotes 'Spouse's Longevity'")+
								"  and when Mars is posited in either of these houses would mean Couple's Longevity is disturbed. By choosing a"+
								" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House) would be a better choice."+
								"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"he":"she")+" is also afflicted with 'Chevvai Dosham' with Mars in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House.";
						conds[2] = "Conclusion and Recommendation;If both 'The Bride and The Groom' have 'Chevvai Dosham', then it is considered that there exists Compatibility between them. \nAs stated above, the caution given with respect to Mars in the "+((groomChart.mars.inSeventhHouse)?7:8)+"th House for both the Charts may not be given much of importance if other aspects (In-Depth Compatibility) falls in place." +
									"\n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
									" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
									" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
									" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
					}
					else{
						// The last shared-placement check before the generic case.
						if(groomChart.mars.inTwelfthHouse && brideChart.mars.inTwelfthHouse){
							conclusionCount = 3;
							conds = new String[conclusionCount];
							conds[0] = "From Groom's View;In your chart, Mars is placed in the 12th House. In any Horoscope chart, 12th House denotes 'Beds and Bed Pleasures' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
										" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 12th House) would be a better choice."+
										"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Bride":"Groom")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"she":"he")+" is also afflicted with 'Chevvai Dosham' with Mars in the 12th House.";
							conds[1] = "From Bride's View;In your chart, Mars is placed in the 12th House. In any Horoscope chart, 12th House denotes 'Beds and Bed Pleasures' and when Mars is in this house,it means the Prosperity of the house gets disturbed. By choosing a"+
									" "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" , in whose chart Mars is not in the same house as yours (i.e., Mars in the 12th House) would be a better choice."+
									"\nIn this case, the chosen  "+((ex.getString("BrideOrGroom").contains("Groom"))?"Groom":"Bride")+" would aggravate the afflictions to the prosperity of that house, as "+((ex.getString("BrideOrGroom").contains("Groom"))?"he":"she")+" is also afflicted with 'Chevvai Dosham' with Mars in the 12th House.";
							conds[2] = "Conclusion and Recommendation;If both 'The Bride and The Groom' have 'Chevvai Dosham', then it is considered that there exists Compatibility between them. \nAs stated above, the caution given with respect to Mars in the 12th House for both the Charts may not be given much of importance if other aspects (In-Depth Compatibility) falls in place." +
										"\n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
										" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
										" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
										" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
						}
						
						else{
							// Both have the dosha but no shared placement was found, so a single
							// conclusion of compatibility is given with no caution.
							conclusionCount = 1;
							conds = new String[conclusionCount];
							conds[0] = "Conclusion and Recommendation;The Analysis shows that both The Bride and The Groom have 'Chevvai Dosham'. Hence, if both have 'Chevvai Dosham',"+
										" there exists Compatibility between The Bride and The Groom."+
										" \n\nWe Recommend you to proceed with the 'In-Depth Compatibility' option, that deals with" +
										" \n\n1) Analysis of Kalatra Bhava (7th House) and Kalatra Sthanadhipathi (Lord of the 7th House) and Strength from the perspective of other planets." +
										" \n\n2) Final Score and Result of '10 Porutham' (Or) 'Nakshatra Porutham'."+
										" \n\n3) Consolidated results of all the Analysis, Conclusion, Recommendation and Remedy options.";
						}
					}
				}
			}
		}
	}
	
	/**
	 * Shows conds[currentIndex] as a title row plus a typed body. Each call advances currentIndex,
	 * and typeText calls back here as a text finishes. For conclusionCount 3, calls with index 0,
	 * 1 and 2 render conclusions, index 3 adds the in-depth button, and later calls add nothing.
	 */
	protected void showNextConclusion(){
		// This default value is never displayed, because currentText is only used inside the
		// branch below.
		currentText = "\n";
		
		if((currentIndex)<=(conclusionCount-1)){
			// The same entry is split twice, once for the body and once for the title.
			currentText =  conds[currentIndex].split(";")[1];
			addTextRow(conds[currentIndex].split(";")[0]);
			View stextRow = layoutInflater.inflate(R.layout.star_textview_row, null);
			addedPoints = (TextView) stextRow.findViewById(R.id.addedPoints);
			addedPoints.setTypeface(typeface);
			starImage = (ImageView) stextRow.findViewById(R.id.imageViewStar);
			starImage.setImageResource(R.drawable.star);
			starImage.setVisibility(View.INVISIBLE);
			scrollLAY.addView(stextRow);
			// Typing starts with characters 0..2. typeText drives the rest of this body and
			// triggers the next call to this method.
			typeText(addedPoints, currentText, 0, 2);
		}
		// The button is added one call after the last conclusion, once currentIndex equals the
		// count.
		if((conclusionCount)==currentIndex){
			addInDepthButton();
		}
		
		// The increment happens after both checks, so the index used above is the one from before
		// this call.
		currentIndex++;
	}
	
	/**
	 * Reached from the interstitial's onAdLoaded. It runs the delayed-show task only when the ad
	 * reports that it is loaded.
	 */
	public void showInterstitial() {
		if(interstitialAd.isLoaded()){
			new InterstitialAdTask().execute();
			Log.d("Displaying Interstital", "interstial Shown");
		}else{
			Log.d("Displaying Interstital", "interstial but not show");
		}
	}

	// User clicked the "Upgrade" button.
	public void startUpgrade() {
		Log.d(LOG_TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
		try {
			// The result arrives in purchaseListener through handleActivityResult in
			// onActivityResult. A failure to start the flow is only printed.
			billingHelper.launchPurchaseFlow(this, SKU_PREMIUM, PURCHASE_REQUEST_CODE, purchaseListener);
		} catch (IabHelper.IabAsyncException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens or closes the primary (left) menu; its content is the charts2 layout.
	 */
	public void launchLeftMenu(View v)
	{
		
		getSlidingMenu().toggle();
	}
	/**
	 * Opens the secondary (right) menu, which shows charts1, with animation.
	 */
	public void launchRightMenu(View v)
	{
		getSlidingMenu().showSecondaryMenu(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(LOG_TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Every activity result is offered to the billing helper first. This relies on
		// billingHelper still being non-null, because onDestroy sets it to null.
		if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			Log.d(LOG_TAG, "onActivityResult handled by IABUtil.");
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why the title removal
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.compatibility);
		
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.compatRL);
		// The background is decoded from the drawable named "compatibility", found by name at
		// runtime.
		rel.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"compatibility","drawable", getPackageName()))));
		
		 /* Ad Code Here */
		adContainer = (FrameLayout) findViewById(R.id.ads);
		
		// The banner is created and placed now, but it only gets an ad request from
		// inventoryListener, and only for non-premium users.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		adContainer.addView(adView);
		 
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		interstitialAd.setAdListener(new AdListener(){
		   @Override
		  public void onAdLoaded(){
		    Log.d("Interstital inside OnAdLoaded Listener", "onAdLoaded");
		    // Showing happens as soon as loading completes. With the task below, that means a
		    // 5-second wait with a loading dialog before display.
		    showInterstitial();
		  }
		});
		 // ad code done
		
		String publicKey ="MIIBIjANBgkqhkiG9w0BAQEFuAOCAQ8AMIIBCgKCAQEAjCWJjoNqypAV8UjYbZWyJOZ6u+8ZOW2Vx9bMIk+XWkrv7sfcqhhIDeuh+uvwpya59CiGV//Qd9yur1irpwTTkIDQfMbcKBP4PzvZ7TK2ierkFIvgOLIq4OCxMfciI0VgYm9ZGgAZ/00XY9X2/NzfC55A17HoP0pcqQHqr/iNUC46uAqAcmX9swSGs+pko7H1qCihbhhClFbi4XqEQ/MAAg3T15UF8I3XCCrsn4Uv1xuPL5xDGwzgiRxyjf9h8DAf9bIDXMrZN1nudUor5yDARmfAKO4uySIvkPeVdZSE79HmRBNTVyQbX6odjlU2z2hN+NVweW4U8TtN3W7xG85YlwIDAQAB";
		// The helper must receive the rebuilt key, not the literal.
		publicKey=rebuildKey(publicKey);
		
		List<String> additionalSkuList = new ArrayList<String>();
		additionalSkuList.add(SKU_PREMIUM);

		// Create the helper, passing it our context and the public key to verify signatures with
		billingHelper = new IabHelper(this, publicKey);
		
		// Start setup. This is asynchronous and the specified listener will be called once setup completes.
		billingHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {

				// On setup failure, the user gets an error dialog, premium stays false, and no ads
				// are requested, because the inventory query never runs.
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.d(LOG_TAG, "Problem setting up In-app Billing: " + result);
					logError("Problem setting up in-app billing: " + result);
					return;
				}
				
				// Check the purchases already owned before querying the inventory
				Bundle ownedItems = null;
				
				try {
					// A direct owned-items query on the billing service. If it throws a
					// RemoteException, ownedItems stays null and the code falls back to the
					// inventory query.
					ownedItems = billingHelper.service.a(3, context.getPackageName(), "inapp", null);
				} catch (RemoteException e) {
					Log.d(LOG_TAG, " in Offline Purchase Check ");
					e.printStackTrace();
				}
				// Without the list key, the code takes the same path as having no local data and
				// queries the inventory.
				if(ownedItems != null && ownedItems.containsKey(ITEMS_LIST_KEY)){
					ArrayList<String> ownedSkus = null;
					String purchaseData = null;
					ownedSkus = ownedItems.getStringArrayList(ITEMS_LIST_KEY);
					// Only the first owned entry is examined; any other owned products are
					// ignored.
					if (!ownedSkus.isEmpty()){
						purchaseData = ownedSkus.get(0);
					}
					
					// The premium product is already owned
					if(purchaseData!=null && purchaseData.contains(SKU_PREMIUM) ){
						// Premium is found locally, so the inventory query is skipped. Because of
						// that, ads are never requested on this path.
						premium = true;
						Log.d(LOG_TAG, "-------------- Local Purchase Check Done------------");
					}else{
						Log.d(LOG_TAG, "Setup successful. Querying inventory.");
						try {
							// The query also asks for details of the premium SKU, and its result
							// goes to inventoryListener.
							billingHelper.queryInventoryAsync(true, additionalSkuList, null, inventoryListener);
						} catch (IabHelper.IabAsyncException e) {
							e.printStackTrace();
						}
									
					}
				}else{
					Log.d(LOG_TAG, "Setup successful. Querying inventory.");
					try {
						billingHelper.queryInventoryAsync(true, additionalSkuList, null, inventoryListener);
					} catch (IabHelper.IabAsyncException e) {
						e.printStackTrace();
					}
				}
				
			}
		});
		
		// The behind view becomes the primary menu (charts2) and charts1 becomes the secondary
		// menu. Both are set before their containers are looked up with findViewById.
		setBehindContentView(R.layout.charts2);
		getSlidingMenu().setSecondaryMenu(R.layout.charts1);
		RelativeLayout rel1 = (RelativeLayout) findViewById(R.id.charts1);
		rel1.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"chartsbg","drawable", getPackageName()))));
		RelativeLayout rel2 = (RelativeLayout) findViewById(R.id.charts2);
		rel2.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"chartsbg","drawable", getPackageName()))));
        
		// Kept so that addTextRow, showNextConclusion and addInDepthButton can inflate rows later.
		layoutInflater = (LayoutInflater) getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		// The asset font is shared by the verdict, the header and every row added later.
		typeface = Typeface.createFromAsset(getAssets(), "BRLNSR.TTF");
		tv = (TextView) findViewById(R.id.mainResult);
		tv.setTypeface(typeface);
        headercd = (TextView) findViewById(R.id.chevDhos);
        headercd.setTypeface(typeface);
        headercd.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.INVISIBLE);
        scrollLAY = (LinearLayout) findViewById(R.id.starNtextLin);
    	scrollView = (ScrollView) findViewById(R.id.scrl_scrollview);
        Animation scr = AnimationUtils.loadAnimation(this,
                R.anim.fadeintextview);
        Animation scr1 = AnimationUtils.loadAnimation(this,
                R.anim.fadeintextview);
        this.starAnimation = AnimationUtils.loadAnimation(this, R.anim.starflyin);
        
        // Animation chain: the header fades in, then the verdict fades in, then conclusions start.
        // Both animations load the same fade resource but are separate instances, so each has its
        // own listener.
        scr.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The verdict is shown only after the header's fade ends.
				tv.startAnimation(scr1);
				tv.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
        });
        scr1.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// These callbacks run after onCreate returns, so ex and both charts, which are
				// assigned further down, are set by the time buildConclusions reads them.
				buildConclusions();
				showNextConclusion();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
        	
        });
    
        // This starts the whole chain, including conclusion typing.
        headercd.startAnimation(scr);
        headercd.setVisibility(View.VISIBLE);
		
		// The extras must be present; all chart inputs below are read from them without checks.
		ex = getIntent().getExtras();
		
		Date dt = new Date();
		// "Bdtt" holds the bride's birth time in epoch milliseconds. "Gdtt" does the same for the
		// groom.
		dt.setTime(ex.getLong("Bdtt"));
		
		// Time zone, latitude and longitude are passed as strings; calculate must run before
		// description or planets are read.
		brideChart = new ChevvaiDoshaCalculator(ex.getString("BrideTZ"),ex.getString("BrideLat"),ex.getString("BrideLon"), dt);
		brideChart.calculate();

		Date gdt = new Date();
		gdt.setTime(ex.getLong("Gdtt"));
		groomChart = new ChevvaiDoshaCalculator(ex.getString("GroomTZ"),ex.getString("GroomLat"),ex.getString("GroomLon"), gdt);
		groomChart.calculate();
		
		// The details fragment is added only on a fresh start; after recreation, the one restored
		// by the FragmentManager is looked up instead.
		if(savedInstanceState == null){
			// During initial setup, plug in the details fragment.
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
			chartFragment = new RasiNavamsaFragment();			
			fragmentTransaction.add(R.id.charts2, chartFragment);
			fragmentTransaction.commit();
			 
		}else{
			// Or get existing member fragment reference
			FragmentManager fragmentManager = getSupportFragmentManager();
			chartFragment = fragmentManager.findFragmentById(
				R.id.charts2);
		
		}
		SlidingMenu menu = new SlidingMenu(this);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setFadeDegree(0.35f);
		/**
		 * SLIDING_WINDOW will include the Title/ActionBar in the content
		 * section of the SlidingMenu, while SLIDING_CONTENT does not.
		 */
		menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		
		// LEFT_RIGHT enables both the primary and the secondary menu.
		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		// This fragment is added on every onCreate, without a savedInstanceState check.
		fragmentTransaction.add(R.id.charts1, new ChevvaiDhoshamChartFragment());
		fragmentTransaction.commit();
		// Green when both sides fall in the same group, either both free or cancelled in any mix,
		// or both present. This mirrors the compatible branches of buildConclusions.
		if((groomChart.description.contains("is Not PRESENT") && brideChart.description.contains("is Not PRESENT"))||(groomChart.description.contains("is Not PRESENT") && brideChart.description.contains("is Present but CANCELLED"))||
				(groomChart.description.contains("is Present but CANCELLED") && brideChart.description.contains("is Not PRESENT"))||(groomChart.description.contains("is Present but CANCELLED") && brideChart.description.contains("is Present but CANCELLED"))
				||(groomChart.description.contains("is PRESENT") && brideChart.description.contains("is PRESENT"))){
			headercd.setTextColor(Color.GREEN);
			headercd.setText("The Bride-Groom Compatibility");
			tv.setTextColor(Color.GREEN);
			tv.setText("is PRESENT");
		}else{
			// Red only when one side is present and the other is free or cancelled. Its text "is
			// Not PRESENT" makes launch_indepth send "DOESN'T MATCH".
			headercd.setTextColor(Color.RED);
			headercd.setText("The Bride-Groom Compatibility");
			tv.setTextColor(Color.RED);
			tv.setText("is Not PRESENT");
		}
	   
	}

	@Override
	protected void onResume() {
		super.onResume();
		// All three backgrounds are decoded again on every resume, so each resume allocates three
		// new bitmaps.
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.compatRL);
		rel.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"compatibility","drawable", getPackageName()))));

		RelativeLayout rel1 = (RelativeLayout) findViewById(R.id.charts1);
		rel1.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"chartsbg","drawable", getPackageName()))));
		RelativeLayout rel2 = (RelativeLayout) findViewById(R.id.charts2);
		rel2.setBackgroundDrawable(new BitmapDrawable(getResources(), loadResourceBitmap(getResources(), getResources().getIdentifier(
				"chartsbg","drawable", getPackageName()))));
	}
	
	
	/**
	 * Shows a toast and a loading dialog, waits five seconds off the main thread, then shows the
	 * interstitial and hides the dialog on the main thread.
	 */
	private class InterstitialAdTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs in doInBackground. An interruption only ends the wait early; it is logged and the
		 * ad is shown anyway.
		 */
		protected Void waitFiveSeconds(Void... arg0) {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				Log.d("YourApplicationName", e.toString());
			}

			return null;
		}

		/**
		 * Called from onPostExecute, so it runs on the main thread as showing the ad requires.
		 */
		protected void onAdFinished(Void param) {
			/* Show the full screen ad */
			interstitialAd.show();
			LoadingDialog.hideLoading(context);
		}
	
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the main thread before the background wait, so the toast and
			// dialog appear immediately.
			Toast toast = Toast.makeText(ChevvaiDhoshamCompatibilityActivity.this, "Please wait. Ad loading ...", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			LoadingDialog.showLoading(context, null, null);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The returned null is passed on unchanged to onPostExecute.
			return waitFiveSeconds(arg0);
		}
		@Override
		protected void onPostExecute(Void resultOfBackground) {
			// onPostExecute delegates so that the work after the wait lives in one method.
			onAdFinished(resultOfBackground);
		}
	}

	/**
	 * Progress dialog using the NewDialog style. The most recent instance is kept statically, so
	 * it can be hidden from any context.
	 */
	public static class LoadingDialog extends Dialog {
	    public LoadingDialog(Context context) {
	        super(context, R.style.NewDialog);
	    }

	    /**
	     * Only the last dialog shown is remembered. hideLoading dismisses it but leaves the
	     * reference set; onDestroy dismisses and clears it.
	     */
	    static LoadingDialog shown;
	    /**
	     * The shorter overloads chain to the full one with indeterminate false, cancelable false
	     * and no cancel listener.
	     */
	    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message){
	        return showLoading(context, title, message, false);
	    }
	    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate){
	        return showLoading(context, title, message, indeterminate, false, null);
	    }
	    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable){
	        return showLoading(context, title, message, indeterminate, cancelable, null);
	    }
	    /**
	     * The indeterminate flag is accepted but not applied; the title may be null, and the
	     * message is not used.
	     */
	    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
	        LoadingDialog dialog = new LoadingDialog(context);
	        dialog.setTitle(title);
	        dialog.setCancelable(cancelable);
	        dialog.setOnCancelListener(cancelListener);
	        // The progress bar is added as content sized to fill the dialog.
	        dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
	        dialog.show();
	        // Any earlier dialog is replaced in the static reference without being dismissed.
	        shown = dialog;
	        return shown;
	    }
	    /**
	     * The context argument is not used; the static reference alone decides which dialog is
	     * dismissed.
	     */
	    public static void hideLoading(Context context){
	        if (shown != null) shown.dismiss();
	    }

	}
}
