/*
 * Shows a popup menu, anchored to whatever view is clicked, that offers a donation, a rating
 * prompt, sharing, an about page and a list of related apps. The constructor first copies the
 * fixed app arrays into three parallel lists, leaving out the app that is running. It then builds
 * the list view and its adapter from those lists, so the lists must be filled before the adapter
 * exists. Choosing an entry in the list opens a store page chosen by the entry's title. Donating
 * goes through the IabHelper, listener, SKU and request code handed to the constructor. The
 * related-apps dialog is built once and shown again on later selections.
 */
package droidapp.venkat.commonfunctionality;

import billing.IabHelper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kobakei.ratethisapp.RateThisApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Register an instance as a view's click listener; every click on that view opens the popup menu
 * anchored to it.
 */
public class AppPromoHelper implements View.OnClickListener {

    /**
     * Created once in the constructor and placed inside the related-apps dialog. Because that
     * dialog is cached, the list is only ever added to one layout.
     */
    ListView otherAppsList;
    /**
     * Stays null until the first time the related-apps entry is chosen; once set, later selections
     * reuse this dialog instead of building a new one.
     */
    AlertDialog otherAppsDialog = null;
    private Typeface typeface;
    private Context context;
    private AppCompatActivity activity;
    private IabHelper iabHelper;
    private int requestCode;
    private String skuUpgrade;
    private String donateMessage;
    /**
     * Must not be null, because showDonateDialog unboxes it with the ! operator. It is read only
     * at construction, so a purchase made later does not change what this helper sees.
     */
    private Boolean isPremium;
    private String logTag;
    /**
     * Both colours are colour resource IDs, not ARGB values; every use resolves them through
     * getResources().getColor.
     */
    private int textColor;
    private int backgroundColor;

    /**
     * Three parallel lists in which one index describes one app. populateAppList fills them with
     * the running app removed, so an index here can differ from the same app's index in the arrays
     * below.
     */
    private List<String> titles;
    private List<String> descriptions;
    private List<Integer> icons;

    private IabHelper.OnPurchaseFinishedListener purchaseListener;

    /**
     * Four parallel arrays: index i in each one describes the same app, so they must keep the same
     * length and order. Each title must also match one line in the item click handler, which
     * chooses the store page by comparing titles.
     */
    String[] appTitles = new String[]{
            "AdityaHrudayam"
            ,"Vishnu Sahasranamam"
            ,"Rasi and Nakshatra Finder"
            ,"Rudram Chamakam"
            ,"Panchangam"
            ,"Vedic Marriage Match"
            ,"Navagraha Stotram"
            ,"Lalitha Sahasranamam"
            ,"Rudram"
            ,"Navagraha Suktam"
            ,"Narayana Suktam"
            ,"Mangal Dosha"
            ,"Purusha Suktam"
            ,"Mantrapushapam"
            ,"Thiruppavai"
            ,"Sandhyavandanam"
    };

    /**
     * One description per title, in the same order as appTitles.
     */
    String[] appDescriptions = new String[]{
            "A Stotram on the Sun God"
            ,"1000 names on Lord Vishnu"
            ,"Know your Rasi and Nakshatra"
            ,"Praying Lord Rudra to grant every wish"
            ,"Know Auspicious and Inauspicious time of any Day"
            ,"Check 10 differnt compatibility based on birth star for couple's marriage"
            ,"Stotram on Navagrahas by Vyasa Maharishi"
            ,"1000 names on Mother(Godess) Lalitha"
            ,"Most Sacred Vedic Hymn of Lord Rudra"
            ,"Vedic Hymn on Navagrahas"
            ,"Vedic Hymn on Lord Narayana"
            ,"Mangal or Chevvai Dosha compatibility Check for couple's marriage"
            ,"Most praised Vedic Hymn on Supreme Being"
            ,"Garland of Mantras in praise of the 5 elements"
            ,"Shri Andal nachiyar's 30 paasurams"
            ,"A Dialy ritualistic prayer performed by Dvijas"
    };
    /**
     * Drawable resource IDs, one per title. The length of this array is the loop bound in
     * populateAppList, so the other three arrays must be at least this long.
     */
    Integer[] appIcons = new Integer[]{
            R.drawable.aditya_icon
            ,R.drawable.vishnu_icon
            ,R.drawable.rasi_icon
            ,R.drawable.chamakam_icon
            ,R.drawable.panchangam_icon
            ,R.drawable.vedicmarriagematch_icon
            ,R.drawable.navagrahastotram_icon
            ,R.drawable.lalitha_icon
            ,R.drawable.rudram_icon
            ,R.drawable.navagrahasuktam_icon
            ,R.drawable.narayanasuktam_icon
            ,R.drawable.mangal_icon
            ,R.drawable.purushasuktam_icon
            ,R.drawable.mantrapushpam_icon
            ,R.drawable.thiruppavai_icon
            ,R.drawable.sandhya_icon
    };
    /**
     * Package names, compared with the running app's package to decide which entry to leave out.
     */
    String[] appPackageNames = new String[]{
            "droidapp.venkat.Adityahrudayam"
            ,"droidapp.venkat.Vishnusahasranamam"
            ,"droidapp.venkat.RasiLITE"
            ,"droidapp.venkat.RudramChamakamLITE"
            ,"droidapp.venkat.Sunrise_sunset"
            ,"droidapp.venkat.VedicMarriageMatchLITE"
            ,"droidapp.venkat.Navagrahastotram"
            ,"droidapp.venkat.Lalithasahasranamam"
            ,"droidapp.venkat.RudramLITE"
            ,"droidapp.venkat.Navagrahasuktam"
            ,"droidapp.venkat.Narayanasuktam"
            ,"droidapp.venkat.ChevvaiDhosham"
            ,"droidapp.venkat.PurushasuktamLITE"
            ,"droidapp.venkat.Mantrapushpam"
            ,"droidapp.venkat.Thiruppavai"
            ,"droidapp.venkat.Sandhyavandanam"
    };

    /**
     * The context's package name controls which app is hidden from the list. The boxed isPremium,
     * the colour resource IDs and the donate message are stored here for the dialogs to use later.
     */
    public AppPromoHelper(Context context, AppCompatActivity activity, Typeface typeface, IabHelper iabHelper
            , Boolean isPremium, String logTag, IabHelper.OnPurchaseFinishedListener listener, int requestCode, String skuUpgrade
            , int textColor, int backgroundColor, String donateMessage) {
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        this.iabHelper = iabHelper;
        this.isPremium = isPremium;
        this.logTag = logTag;
        this.purchaseListener = listener;
        this.requestCode = requestCode;
        this.skuUpgrade = skuUpgrade;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.donateMessage = donateMessage;

        //to initialize the lists with the details of the other apps
        populateAppList();

        // The adapter copies titles into its own array when it is created, so populateAppList has
        // to run before this line. Changing titles afterwards would not change the row count.
        AppListAdapter adapter = new AppListAdapter(activity);

        otherAppsList = new ListView(context);
        otherAppsList.setAdapter(adapter);
        // position indexes the filtered titles list, not appTitles. For example, inside the
        // Vishnusahasranamam app, position 1 is "Rasi and Nakshatra Finder", which sits at index 2
        // in appTitles.
        otherAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each following line replaces url only when the title matches exactly. All
                // sixteen titles are distinct and each has a line, so exactly one line matches,
                // and the page it picks ends in that title's package name from appPackageNames.
                String url = "";
                url = titles.get(position).contentEquals("AdityaHrudayam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Adityahrudayam" : url;
                url = titles.get(position).contentEquals("Vishnu Sahasranamam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Vishnusahasranamam" : url;
                url = titles.get(position).contentEquals("Rasi and Nakshatra Finder") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.RasiLITE" : url;
                url = titles.get(position).contentEquals("Rudram Chamakam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.RudramChamakamLITE" : url;
                url = titles.get(position).contentEquals("Panchangam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Sunrise_sunset" : url;
                url = titles.get(position).contentEquals("Vedic Marriage Match") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.VedicMarriageMatchLITE" : url;
                url = titles.get(position).contentEquals("Navagraha Stotram") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Navagrahastotram" : url;
                url = titles.get(position).contentEquals("Lalitha Sahasranamam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Lalithasahasranamam" : url;
                url = titles.get(position).contentEquals("Rudram") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.RudramLITE" : url;
                url = titles.get(position).contentEquals("Navagraha Suktam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Navagrahasuktam" : url;
                url = titles.get(position).contentEquals("Narayana Suktam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Narayanasuktam" : url;
                url = titles.get(position).contentEquals("Mangal Dosha") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.ChevvaiDhosham" : url;
                url = titles.get(position).contentEquals("Purusha Suktam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.PurushasuktamLITE" : url;
                url = titles.get(position).contentEquals("Mantrapushapam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Mantrapushpam" : url;
                url = titles.get(position).contentEquals("Thiruppavai") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Thiruppavai" : url;
                url = titles.get(position).contentEquals("Sandhyavandanam") ? "https://play.google.com/store/apps/details?id=droidapp.venkat.Sandhyavandanam" : url;
                // ACTION_VIEW on the store address opens it in whichever installed app handles
                // that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no installed activity can handle the address, the exception is swallowed and
                // the click does nothing.
                try {
                    AppPromoHelper.this.context.startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                }

            }
        });
        //Rate Us prompt conditions and callbacks
        RateThisApp.init(new RateThisApp.Config(3, 3));
        // Yes and No both call stopRateDialog, which stops future rate prompts. Cancel does
        // nothing, so the prompt can appear again later.
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                RateThisApp.stopRateDialog(AppPromoHelper.this.activity);
            }

            @Override
            public void onNoClicked() {
                RateThisApp.stopRateDialog(AppPromoHelper.this.activity);
            }

            @Override
            public void onCancelClicked() {

            }
        });

    }

    /**
     * Builds a fresh popup menu on every click, anchored to the clicked view v.
     */
    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        //Inflating Popup Menu
        popupMenu.getMenuInflater().inflate(R.menu.comfunc_popup, popupMenu.getMenu());

        // This code exposes mPopup attribute and uses setForceShowIcon to set icons in the Popup Menu
        try {
            // Reads the popup's private mPopup field through reflection and calls
            // setForceShowIcon(true) on it so the menu icons are drawn. Any failure along the way,
            // such as a renamed field or method, lands in the catch below.
            Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            Object menuPopupHelper = mPopup.get(popupMenu);
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {
            // The icons stay hidden if the reflection fails
        }

        //Adding Pop Up Menu Item Click Listener

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Chooses the action by menu item ID. An ID that matches none of the branches does
            // nothing.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // showDonateDialog shows nothing when isPremium is true, so for a premium user
                // this item has no visible effect.
                if (item.getItemId() == R.id.donate) {
                    //purchase app
                    showDonateDialog();
                } else if (item.getItemId() == R.id.rateus) {

                    //dialog asking rateus feedback
                    RateThisApp.showRateDialog(activity);
                } else if (item.getItemId() == R.id.share) {
                    // Shares plain text holding the store address of the running app, built from
                    // its own package name, through the system chooser.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()).toString());
                    context.startActivity(Intent.createChooser(intent, "Share"));
                } else if (item.getItemId() == R.id.aboutus) {
                    // Opens the about page with ACTION_VIEW; a missing handler is ignored in the
                    // same way as for the app list.
                    Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.about-apps.example/"));
                    try {
                        AppPromoHelper.this.context.startActivity(intent1);
                    }
                    catch (ActivityNotFoundException acc){
                    }
                } else if (item.getItemId() == R.id.otherapps) {
                    //moreApps Popup
                    if (otherAppsDialog != null) {
                        // Shows the dialog built on the first selection again, which keeps the
                        // same list view in the same layout.
                        otherAppsDialog.show();
                    } else {
                        showOtherAppsDialog();
                    }

                }
                // Returns false for every item, reporting it as unhandled even after one of the
                // actions has run.
                return false;
            }
        });

        popupMenu.show();

    }

    /**
     * Rebuilds the three lists from the arrays, keeping every entry whose package name does not
     * contain the running package.
     */
    private void populateAppList() {
        // index always equals the current list size, so each add call appends to the end.
        int index = 0;

        titles = new ArrayList<>();
        descriptions = new ArrayList<>();
        icons = new ArrayList<>();

        // skip the app this code is running in
        for(int i=0;i<appIcons.length;i++){
            // The test is contains, not equals. A running package named droidapp.venkat.Rudram
            // would hide both RudramLITE and RudramChamakamLITE, while droidapp.venkat.RudramLITE
            // hides only itself. An app outside this set hides nothing, so all sixteen entries
            // show.
            if(!appPackageNames[i].contains(context.getPackageName())){
                titles.add(index,appTitles[i]);
                descriptions.add(index,appDescriptions[i]);
                icons.add(index,appIcons[i]);
                index++;
            }
        }

    }

    /**
     * Builds the related-apps dialog: a styled header above otherAppsList in a vertical layout.
     * The result is cached in otherAppsDialog for reuse.
     */
    private void showOtherAppsDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new android.support.v7.view.ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_Dialog));
        dialogBuilder.setView(null).setTitle(null).setMessage(null);
        TextView txtView = new TextView(context);
        txtView.setText("Our other Apps !!");
        txtView.setTypeface(typeface);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.setMargins(10,10,10,10);
        params.gravity = Gravity.CENTER;
        txtView.setLayoutParams(params);
        // textColor and backgroundColor are resource IDs, so they are resolved through the
        // activity's resources here.
        txtView.setTextColor(activity.getResources().getColor(textColor));
        txtView.setTextSize(16.5f);
        txtView.setGravity(Gravity.CENTER_HORIZONTAL);
        txtView.setPadding(0,20,0,20);
        txtView.setBackgroundColor(activity.getResources().getColor(backgroundColor));

        linearLayout.addView(txtView);
        linearLayout.addView(otherAppsList);
        dialogBuilder.setView(linearLayout);

        // The listener is empty; the button only closes the dialog through the default dismissal,
        // which leaves the cached dialog intact for reuse.
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        otherAppsDialog = dialogBuilder.create();
        otherAppsDialog.show();
        // An AlertDialog creates its buttons only when it is shown, so show() above must come
        // before getButton or ok would be null.
        Button ok = otherAppsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setTypeface(typeface);
        ok.setTextColor(activity.getResources().getColor(textColor));
        ok.setBackgroundColor(activity.getResources().getColor(backgroundColor));

    }

    /**
     * Does nothing at all when the user is premium. Otherwise it shows the donate message in a
     * scroll view, so a long message can scroll, under a styled header.
     */
    private void showDonateDialog() {
        if (!isPremium) {
            TextView txtView = new TextView(context);
            txtView.setText(donateMessage);
            txtView.setTypeface(typeface);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(10,10,0,20);
            txtView.setTextColor(activity.getResources().getColor(android.R.color.black));
            txtView.setPadding(20,10,2,5);
            txtView.setLayoutParams(params);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(txtView);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new android.support.v7.view.ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_Dialog));
            TextView titleView = new TextView(context);
            titleView.setText("Donate !!!");
            titleView.setTypeface(typeface);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params2.setMargins(10,10,10,10);
            params2.gravity = Gravity.CENTER;
            titleView.setLayoutParams(params2);
            titleView.setTextColor(activity.getResources().getColor(textColor));
            titleView.setTextSize(16.5f);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setPadding(0,20,0,20);
            titleView.setBackgroundColor(activity.getResources().getColor(backgroundColor));

            linearLayout.addView(titleView);
            linearLayout.addView(scrollView);
            dialogBuilder.setView(linearLayout);

            // DONATE starts the purchase flow; the dialog closes through the default button
            // handling.
            dialogBuilder.setPositiveButton("DONATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppPromoHelper.this.purchaseUpgrade();
                }
            });
            dialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog donateDialog = dialogBuilder.create();
            donateDialog.show();
            // Buttons are styled after show() because they do not exist before it.
            Button ok = donateDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = donateDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            ok.setTypeface(typeface);
            ok.setTextColor(activity.getResources().getColor(textColor));
            ok.setBackgroundColor(activity.getResources().getColor(backgroundColor));
            cancel.setTypeface(typeface);
            cancel.setTextColor(activity.getResources().getColor(textColor));
            cancel.setBackgroundColor(activity.getResources().getColor(backgroundColor));
        }

    }

    /**
     * Starts the purchase of skuUpgrade through the IabHelper given to the constructor; the
     * outcome is delivered to purchaseListener. If the helper throws IabAsyncException, the stack
     * trace is printed and no purchase starts. The host activity has to pass its activity results
     * to that same helper; ComFunInAppCompActivity does this in onActivityResult.
     */
    public void purchaseUpgrade() {
        Log.d(logTag, "Upgrade button clicked; launching purchase flow for upgrade.");

        try {
            iabHelper.launchPurchaseFlow(activity, skuUpgrade, requestCode,
                    purchaseListener);
        } catch (IabHelper.IabAsyncException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click on a view that uses this listener opens a new popup menu anchored to that view.
     */
    @Override
    public void onClick(View v) {
        showPopupMenu(v);
    }

    /**
     * The adapter's row count comes from the titles array given to the superclass, but getView
     * fills each row from the helper's titles, descriptions and icons lists.
     */
    public class AppListAdapter extends ArrayAdapter<String> {
        private final AppCompatActivity activity;

        public AppListAdapter(AppCompatActivity activity) {
            super(activity, R.layout.list_item_with_description, titles.toArray(new String[0]));
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new holder is allocated on every call, and it is replaced by the stored one when
            // convertView is recycled.
            ListItemViewHolder viewHolder = new ListItemViewHolder();
            if (convertView == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                convertView = inflater.inflate(R.layout.list_item_with_description, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
                viewHolder.details = (TextView) convertView.findViewById(R.id.item_details);
                // Keeps the child views on the row so a recycled row skips findViewById.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ListItemViewHolder) convertView.getTag();
            }

            // Guards against positions past titles. The row count was taken from the same list and
            // nothing here changes it afterwards, so every position passes.
            if(position<titles.size()) {
                viewHolder.title.setTypeface(typeface);
                viewHolder.details.setTypeface(typeface);
                viewHolder.title.setText(titles.get(position));
                viewHolder.details.setText(descriptions.get(position));
                viewHolder.icon.setImageResource(icons.get(position));

            }
            return convertView;
        }
    }

    /**
     * Holds one row's icon, title and description views, stored as the row's tag.
     */
    static class ListItemViewHolder {

        ImageView icon;
        TextView title;
        TextView details;
    }
}
