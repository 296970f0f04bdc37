/*
 * Draws two twelve-house charts side by side. The first places ten bodies by the longitudes in
 * ChevvaiDhoshamBrideActivity.chart.planets, the second by chart.navamsaLongitudes, and a caption
 * names the sign and nakshatra of the body at index 1. onCreateView inflates the layout, looks up
 * twelve house containers per chart and builds a fresh ImageView for each body in each chart. It
 * then takes getSignIndex of each body's longitude as its house and counts bodies per house to
 * form a view id of house*10 + count. setPlanetId or setNavamsaPlanetId assigns that id, and
 * buildPlanetLayoutParams turns it into RelativeLayout rules that anchor on earlier ids in the
 * same house. The static chart must be filled before this view is created.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Keeps references to every house container and body image so the placement helpers can reach
 * them. The helpers dereference these fields, so they may only be called after onCreateView has
 * created the images.
 */
public class ChartFragment extends Fragment
{
    /**
     * Font loaded from the asset HARNGTON.TTF each time the view is created and applied to both
     * chart captions.
     */
    public Typeface typeface;
    /**
     * Twelve containers of the first chart, looked up from ids grp1_0 to grp1_11. rasiHouseN
     * receives the bodies whose getSignIndex is N.
     */
    private RelativeLayout rasiHouse0;
    private RelativeLayout rasiHouse1;
    private RelativeLayout rasiHouse2;
    private RelativeLayout rasiHouse3;
    private RelativeLayout rasiHouse4;
    private RelativeLayout rasiHouse5;
    private RelativeLayout rasiHouse6;
    private RelativeLayout rasiHouse7;
    private RelativeLayout rasiHouse8;
    private RelativeLayout rasiHouse9;
    private RelativeLayout rasiHouse10;
    private RelativeLayout rasiHouse11;
    /**
     * Twelve containers of the second chart, looked up from ids grp2_0 to grp2_11 and filled from
     * navamsaLongitudes by the same sign index.
     */
    private RelativeLayout navamsaHouse0;
    private RelativeLayout navamsaHouse1;
    private RelativeLayout navamsaHouse2;
    private RelativeLayout navamsaHouse3;
    private RelativeLayout navamsaHouse4;
    private RelativeLayout navamsaHouse5;
    private RelativeLayout navamsaHouse6;
    private RelativeLayout navamsaHouse7;
    private RelativeLayout navamsaHouse8;
    private RelativeLayout navamsaHouse9;
    private RelativeLayout navamsaHouse10;
    private RelativeLayout navamsaHouse11;
    /**
     * Body images of the first chart, in the 0-9 order that placePlanetImage and setPlanetId
     * switch on: sun, moon, mars, mercury, jupiter, venus, saturn, rahu, ketu, lagna. Index i is
     * drawn for planets[i].
     */
    private ImageView sunImage;
    private ImageView moonImage;
    private ImageView marsImage;
    private ImageView mercuryImage;
    private ImageView jupiterImage;
    private ImageView venusImage;
    private ImageView saturnImage;
    private ImageView rahuImage;
    private ImageView ketuImage;
    private ImageView lagnaImage;
    /**
     * A second, separate set of images for the navamsa chart, because an Android View can have
     * only one parent and every image is added to a house of its own chart.
     */
    private ImageView navamsaSunImage;
    private ImageView navamsaMoonImage;
    private ImageView navamsaMarsImage;
    private ImageView navamsaMercuryImage;
    private ImageView navamsaJupiterImage;
    private ImageView navamsaVenusImage;
    private ImageView navamsaSaturnImage;
    private ImageView navamsaRahuImage;
    private ImageView navamsaKetuImage;
    private ImageView navamsaLagnaImage;

    // Sign index (0-11) of a longitude given in degrees
    private int getSignIndex(double longitude)
    {
        // Truncates to whole degrees, then divides into 30-degree signs. For example, 45.7 gives
        // 45, then 1.5, so sign 1; -45.7 gives the same result because of abs. A value of 360 or
        // more yields 12 or higher, which matches no case in onCreateView, so that body is not
        // added to any house.
        return (int)Math.floor(Math.floor(Math.abs(longitude)) / 30.0D);
    }


    /**
     * Gives the image field for body index i its layout params and returns that same image, so the
     * caller can add it to a house in one expression. Any index outside 0-9 returns a new blank
     * ImageView that does not carry the params.
     */
    private ImageView placePlanetImage(RelativeLayout.LayoutParams paramLayoutParams , int i)
    {
        ImageView image ;
        switch (i)
        {
            case 0:
                this.sunImage.setLayoutParams(paramLayoutParams);
                image = sunImage;
                break;
            case 1:
                this.moonImage.setLayoutParams(paramLayoutParams);
                image = moonImage;
                break;
            case 2:
                this.marsImage.setLayoutParams(paramLayoutParams);
                image = marsImage;
                break;
            case 3:
                this.mercuryImage.setLayoutParams(paramLayoutParams);
                image = mercuryImage;
                break;
            case 4:
                this.jupiterImage.setLayoutParams(paramLayoutParams);
                image = jupiterImage;
                break;
            case 5:
                this.venusImage.setLayoutParams(paramLayoutParams);
                image = venusImage;
                break;
            case 6:
                this.saturnImage.setLayoutParams(paramLayoutParams);
                image = saturnImage;
                break;
            case 7:
                this.rahuImage.setLayoutParams(paramLayoutParams);
                image = rahuImage;
                break;
            case 8:
                this.ketuImage.setLayoutParams(paramLayoutParams);
                image = ketuImage;
                break;
            case 9:
                this.lagnaImage.setLayoutParams(paramLayoutParams);
                image = lagnaImage;
                break;
            default:
                image = new ImageView(getActivity());
                break;
        }
        return image;
    }
    /**
     * Sets view id j on the image for body i. Later bodies in the same house name j as an anchor
     * in buildPlanetLayoutParams, so the id must be on the image before layout runs. An index
     * outside 0-9 changes nothing.
     */
    private void setPlanetId(int i , int j)
    {
        switch (i)
        {
            case 0:
                this.sunImage.setId(j);
                break;
            case 1:
                this.moonImage.setId(j);
                break;
            case 2:
                this.marsImage.setId(j);
                break;
            case 3:
                this.mercuryImage.setId(j);
                break;
            case 4:
                this.jupiterImage.setId(j);
                break;
            case 5:
                this.venusImage.setId(j);
                break;
            case 6:
                this.saturnImage.setId(j);
                break;
            case 7:
                this.rahuImage.setId(j);
                break;
            case 8:
                this.ketuImage.setId(j);
                break;
            case 9:
                this.lagnaImage.setId(j);
                break;
        }

    }


    /**
     * Works like placePlanetImage but on the navamsa images, so the same body can sit in both
     * charts at once.
     */
    private ImageView placeNavamsaPlanetImage(RelativeLayout.LayoutParams paramLayoutParams , int i)
    {
        ImageView image ;
        switch (i)
        {
            case 0:
                this.navamsaSunImage.setLayoutParams(paramLayoutParams);
                image = navamsaSunImage;
                break;
            case 1:
                this.navamsaMoonImage.setLayoutParams(paramLayoutParams);
                image = navamsaMoonImage;
                break;
            case 2:
                this.navamsaMarsImage.setLayoutParams(paramLayoutParams);
                image = navamsaMarsImage;
                break;
            case 3:
                this.navamsaMercuryImage.setLayoutParams(paramLayoutParams);
                image = navamsaMercuryImage;
                break;
            case 4:
                this.navamsaJupiterImage.setLayoutParams(paramLayoutParams);
                image = navamsaJupiterImage;
                break;
            case 5:
                this.navamsaVenusImage.setLayoutParams(paramLayoutParams);
                image = navamsaVenusImage;
                break;
            case 6:
                this.navamsaSaturnImage.setLayoutParams(paramLayoutParams);
                image = navamsaSaturnImage;
                break;
            case 7:
                this.navamsaRahuImage.setLayoutParams(paramLayoutParams);
                image = navamsaRahuImage;
                break;
            case 8:
                this.navamsaKetuImage.setLayoutParams(paramLayoutParams);
                image = navamsaKetuImage;
                break;
            case 9:
                this.navamsaLagnaImage.setLayoutParams(paramLayoutParams);
                image = navamsaLagnaImage;
                break;
            default:
                image = new ImageView(getActivity());
                break;
        }
        return image;
    }
    /**
     * Navamsa counterpart of setPlanetId. Its ids repeat those of the first chart without
     * clashing, because RelativeLayout rules only look among sibling views in the same house.
     */
    private void setNavamsaPlanetId(int i , int j)
    {
        switch (i)
        {
            case 0:
                this.navamsaSunImage.setId(j);
                break;
            case 1:
                this.navamsaMoonImage.setId(j);
                break;
            case 2:
                this.navamsaMarsImage.setId(j);
                break;
            case 3:
                this.navamsaMercuryImage.setId(j);
                break;
            case 4:
                this.navamsaJupiterImage.setId(j);
                break;
            case 5:
                this.navamsaVenusImage.setId(j);
                break;
            case 6:
                this.navamsaSaturnImage.setId(j);
                break;
            case 7:
                this.navamsaRahuImage.setId(j);
                break;
            case 8:
                this.navamsaKetuImage.setId(j);
                break;
            case 9:
                this.navamsaLagnaImage.setId(j);
                break;
        }

    }

    /**
     * viewId has the form house*10 + slot. The slot (viewId % 10) picks a cell of
     * a 3x3 grid inside one house: 1-3 form the top row, 4-6 the middle row and 7-9 the bottom
     * row.
     */
    private RelativeLayout.LayoutParams buildPlanetLayoutParams(int viewId)
    {
        // Both dimensions wrap the drawable, so the rules below decide only the position of the
        // image, not its size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Slot 0, which is a tenth body in one house, gets no rules and sits at the top-left of
        // the house.
        switch (viewId % 10)
        {
            // Slots fill in the order 1, 2, 3 and so on, because the caller's per-house counter
            // rises by one per body. Whenever slot k is built, slots 1 to k-1 already hold ids in
            // that house, so every anchor named below exists.
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 2:
                // The anchor viewId - 1 is the previous body in the same house, which must
                // already carry that id. For example, id 12 is placed right of id 11.
                params.addRule(RelativeLayout.RIGHT_OF, viewId - 1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 4:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The anchor viewId - 3 is the slot-1 body of the same house. For example, id 34
                // is placed below id 31.
                params.addRule(RelativeLayout.BELOW, viewId - 3);
                break;
            case 5:
                // Slot 5 is centred both ways and does not depend on any other body, so the fifth
                // body in a house lands in the middle.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 6:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The anchor viewId - 1 is the slot-5 body, which is centred in the house, and
                // viewId - 3 the slot-3 body above it.
                params.addRule(RelativeLayout.RIGHT_OF, viewId - 1);
                params.addRule(RelativeLayout.BELOW, viewId - 3);
                break;
            case 7:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 8:
                // Slot 8 sits to the right of slot 7 on the bottom edge; for example, id 58 is
                // placed right of id 57.
                params.addRule(RelativeLayout.RIGHT_OF, viewId - 1);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 9:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        return params;
    }


    // Looks up the "sign;rasi-nakshatra;upper bound" entry for a longitude given in arc-seconds
    private String findNakshatra(int longitudeSeconds)
    {
        // Each entry holds a sign number 1-12, the sign and nakshatra joined by '-', and the
        // inclusive upper bound in arc-seconds of that span. Bounds rise through the table up to
        // 1296000, which is 360 × 3600. Sign ends fall on multiples of 108000 (30 × 3600), and a
        // full nakshatra spans 48000, which is 13°20'.
        String[] arrayOfString = new String[36];
        arrayOfString[0] = new String("1;Mesham-Ashwini;48000");
        arrayOfString[1] = new String("1;Mesham-Bharani;96000");
        arrayOfString[2] = new String("1;Mesham-Karthigai;108000");
        arrayOfString[3] = new String("2;Rishabam-Karthigai;144000");
        arrayOfString[4] = new String("2;Rishabam-Rohini;192000");
        arrayOfString[5] = new String("2;Rishabam-Mirugaseerisham;216000");
        arrayOfString[6] = new String("3;Midunam-Mirugaseerisham;240000");
        arrayOfString[7] = new String("3;Midunam-Thiruvadurai;288000");
        arrayOfString[8] = new String("3;Midunam-Punarpoosam;324000");
        arrayOfString[9] = new String("4;Kadagam-Punarpoosam;336000");
        arrayOfString[10] = new String("4;Kadagam-Poosam;384000");
        arrayOfString[11] = new String("4;Kadagam-Aayilyam;432000");
        arrayOfString[12] = new String("5;Simham-Magha;480000");
        arrayOfString[13] = new String("5;Simham-Pooram;528000");
        arrayOfString[14] = new String("5;Simham-Uttiram;540000");
        arrayOfString[15] = new String("6;Kanni-Uttiram;576000");
        arrayOfString[16] = new String("6;Kanni-Hastam;624000");
        arrayOfString[17] = new String("6;Kanni-Chitthirai;648000");
        arrayOfString[18] = new String("7;Thulam-Chitthirai;672000");
        arrayOfString[19] = new String("7;Thulam-Swathi;720000");
        arrayOfString[20] = new String("7;Thulam-Visagam;756000");
        arrayOfString[21] = new String("8;Virchigam-Visagam;768000");
        arrayOfString[22] = new String("8;Virchigam-Anusham;816000");
        arrayOfString[23] = new String("8;Virchigam-Kettai;864000");
        arrayOfString[24] = new String("9;Dhanusu-Moola;912000");
        arrayOfString[25] = new String("9;Dhanusu-Pooradam;960000");
        arrayOfString[26] = new String("9;Dhanusu-Utthiradam;972000");
        arrayOfString[27] = new String("10;Makaram-Utthiradam;1008000");
        arrayOfString[28] = new String("10;Makaram-Thiruvonam;1056000");
        arrayOfString[29] = new String("10;Makaram-Avittam;1080000");
        arrayOfString[30] = new String("11;Kumbam-Avittam;1104000");
        arrayOfString[31] = new String("11;Kumbam-Sadayam;1152000");
        arrayOfString[32] = new String("11;Kumbam-Poorattadhi;1188000");
        arrayOfString[33] = new String("12;Meenam-Poorattadhi;1200000");
        arrayOfString[34] = new String("12;Meenam-Utthrattadhi;1248000");
        arrayOfString[35] = new String("12;Meenam-Revathi;1296000");
        // A negative input is shifted up by one full circle, once. For example, -3600, one degree
        // before zero, becomes 1292400 and falls in Meenam-Revathi.
        if (longitudeSeconds < 0)
            longitudeSeconds += 1296000;
        String str = null;

        // Linear scan for the first entry whose bound is at least the input, so a value equal to a
        // bound belongs to the lower entry; 48000 returns Ashwini. For example, 100.5° gives
        // 361800, which is past 336000 but within 384000, so the result is
        // "4;Kadagam-Poosam;384000". An input above 1296000 matches no entry and returns null.
        for(int i = 0; i<36 ; i++)
        {
            if (longitudeSeconds > Integer.parseInt(arrayOfString[i].split(";")[2]))
                continue;
            str = arrayOfString[i];
            break;
        }
        return str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false; the view is returned to the fragment machinery, which
        // attaches it.
        View view = layoutInflater.inflate(R.layout.charts1 ,  viewGroup, false);
        // Ids grp1_0 to grp1_11 must stay in step with sign indexes 0 to 11 in the first switch
        // below, since each case adds to the house looked up here.
        rasiHouse0 = (RelativeLayout) view.findViewById(R.id.grp1_0);
        rasiHouse1 = (RelativeLayout) view.findViewById(R.id.grp1_1);
        rasiHouse2 = (RelativeLayout) view.findViewById(R.id.grp1_2);
        rasiHouse3 = (RelativeLayout) view.findViewById(R.id.grp1_3);
        rasiHouse4 = (RelativeLayout) view.findViewById(R.id.grp1_4);
        rasiHouse5 = (RelativeLayout) view.findViewById(R.id.grp1_5);
        rasiHouse6 = (RelativeLayout) view.findViewById(R.id.grp1_6);
        rasiHouse7 = (RelativeLayout) view.findViewById(R.id.grp1_7);
        rasiHouse8 = (RelativeLayout) view.findViewById(R.id.grp1_8);
        rasiHouse9 = (RelativeLayout) view.findViewById(R.id.grp1_9);
        rasiHouse10 = (RelativeLayout) view.findViewById(R.id.grp1_10);
        rasiHouse11 = (RelativeLayout) view.findViewById(R.id.grp1_11);
        navamsaHouse0 = (RelativeLayout) view.findViewById(R.id.grp2_0);
        navamsaHouse1 = (RelativeLayout) view.findViewById(R.id.grp2_1);
        navamsaHouse2 = (RelativeLayout) view.findViewById(R.id.grp2_2);
        navamsaHouse3 = (RelativeLayout) view.findViewById(R.id.grp2_3);
        navamsaHouse4 = (RelativeLayout) view.findViewById(R.id.grp2_4);
        navamsaHouse5 = (RelativeLayout) view.findViewById(R.id.grp2_5);
        navamsaHouse6 = (RelativeLayout) view.findViewById(R.id.grp2_6);
        navamsaHouse7 = (RelativeLayout) view.findViewById(R.id.grp2_7);
        navamsaHouse8 = (RelativeLayout) view.findViewById(R.id.grp2_8);
        navamsaHouse9 = (RelativeLayout) view.findViewById(R.id.grp2_9);
        navamsaHouse10 = (RelativeLayout) view.findViewById(R.id.grp2_10);
        navamsaHouse11 = (RelativeLayout) view.findViewById(R.id.grp2_11);

        TextView textView = (TextView) view.findViewById(R.id.textView1);
        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        // Reloaded from assets each time the view is built, then shared by both captions.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "HARNGTON.TTF");
        textView.setTypeface(typeface);
        textView2.setTypeface(typeface);
         // Uses planets[1], the body drawn with the moon image. Its longitude in degrees times
         // 3600, truncated to int, is passed to findNakshatra twice, and the middle field of the
         // result is split on '-' into sign and nakshatra. For 100.5° the caption reads RASI,
         // Kadagam and Poosam on three lines. The longitude must be at most 360° so that
         // findNakshatra finds an entry.
         textView.setText("RASI\n" + findNakshatra((int)(ChevvaiDhoshamBrideActivity.chart.planets[1].longitude * 3600.0D)).split(";")[1].split("-")[0] + "\n" + findNakshatra((int)(ChevvaiDhoshamBrideActivity.chart.planets[1].longitude * 3600.0D)).split(";")[1].split("-")[1]);
        textView.setTextColor(Color.YELLOW);
        textView2.setText("NAVAMSA");
        textView2.setTextColor(Color.YELLOW);


        //--creating 10 planets - 1st chart --------------------------------------------------------
        sunImage = new ImageView(getActivity());
        sunImage.setBackgroundResource(R.drawable.sun);

        moonImage = new ImageView(getActivity());
        moonImage.setBackgroundResource(R.drawable.moon);

        marsImage = new ImageView(getActivity());
        marsImage.setBackgroundResource(R.drawable.mars);

        mercuryImage = new ImageView(getActivity());
        mercuryImage.setBackgroundResource(R.drawable.mercury);

        jupiterImage = new ImageView(getActivity());
        jupiterImage.setBackgroundResource(R.drawable.jupiter);

        venusImage = new ImageView(getActivity());
        venusImage.setBackgroundResource(R.drawable.venus);

        saturnImage = new ImageView(getActivity());
        saturnImage.setBackgroundResource(R.drawable.saturn);

        rahuImage = new ImageView(getActivity());
        rahuImage.setBackgroundResource(R.drawable.rahu);

        ketuImage = new ImageView(getActivity());
        ketuImage.setBackgroundResource(R.drawable.ketu);

        lagnaImage = new ImageView(getActivity());
        lagnaImage.setBackgroundResource(R.drawable.lagna);


        //------creating 10 planets - 2nd chart -----------------------------------------------------
        navamsaSunImage = new ImageView(getActivity());
        navamsaSunImage.setBackgroundResource(R.drawable.sun);

        navamsaMoonImage = new ImageView(getActivity());
        navamsaMoonImage.setBackgroundResource(R.drawable.moon);

        navamsaMarsImage = new ImageView(getActivity());
        navamsaMarsImage.setBackgroundResource(R.drawable.mars);

        navamsaMercuryImage = new ImageView(getActivity());
        navamsaMercuryImage.setBackgroundResource(R.drawable.mercury);

        navamsaJupiterImage = new ImageView(getActivity());
        navamsaJupiterImage.setBackgroundResource(R.drawable.jupiter);

        navamsaVenusImage = new ImageView(getActivity());
        navamsaVenusImage.setBackgroundResource(R.drawable.venus);

        navamsaSaturnImage = new ImageView(getActivity());
        navamsaSaturnImage.setBackgroundResource(R.drawable.saturn);

        navamsaRahuImage = new ImageView(getActivity());
        navamsaRahuImage.setBackgroundResource(R.drawable.rahu);

        navamsaKetuImage = new ImageView(getActivity());
        navamsaKetuImage.setBackgroundResource(R.drawable.ketu);

        navamsaLagnaImage = new ImageView(getActivity());
        navamsaLagnaImage.setBackgroundResource(R.drawable.lagna);

        // a1 to a12 count the bodies already placed in rasi houses 0 to 11. Each starts at 0, so
        // the first body in a house takes slot 1.
        int a1 = 0;
        int a2 = 0;
        int a3 = 0;
        int a4 = 0;
        int a5 = 0;
        int a6 = 0;
        int a7 = 0;
        int a8 = 0;
        int a9 = 0;
        int a10 = 0;
        int a11 = 0;
        int a12 = 0;


        // n1 to n12 do the same for the navamsa houses. They are kept apart from a1 to a12 so that
        // each chart numbers its own houses from slot 1.
        int n1 = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        int n5 = 0;
        int n6 = 0;
        int n7 = 0;
        int n8 = 0;
        int n9 = 0;
        int n10 = 0;
        int n11 = 0;
        int n12 = 0;

        // Bodies 0-9 are handled in index order, so within one house the lower index takes the
        // lower slot. For example, if indexes 0 and 2 are at 95° and 110°, both give sign 3. Index
        // 0 gets a4 = 1 and id 31 at the top-left, and index 2 gets a4 = 2 and id 32, placed right
        // of 31.
        for(int i = 0; i< 10; i++) {
            switch (getSignIndex(ChevvaiDhoshamBrideActivity.chart.planets[i].longitude)) {
                case 0:
                    a1++;
                    // The id is set before the image is added, so any later body in this house
                    // that anchors on this number finds it at layout time.
                    setPlanetId(i , a1+0);
                    rasiHouse0.addView(placePlanetImage(buildPlanetLayoutParams(a1 + 0), i));
                    break;
                case 1:
                    a2++;
                    setPlanetId(i , a2+10);
                    rasiHouse1.addView(placePlanetImage(buildPlanetLayoutParams(a2 + 10), i));
                    break;
                case 2:
                    a3++;
                    setPlanetId(i , a3+20);
                    rasiHouse2.addView(placePlanetImage(buildPlanetLayoutParams(a3 + 20), i));
                    break;
                case 3:
                    a4++;
                    setPlanetId(i , a4+30);
                    rasiHouse3.addView(placePlanetImage(buildPlanetLayoutParams(a4 + 30), i));
                    break;
                case 4:
                    a5++;
                    setPlanetId(i , a5+40);
                    rasiHouse4.addView(placePlanetImage(buildPlanetLayoutParams(a5 + 40), i));
                    break;
                case 5:
                    a6++;
                    setPlanetId(i , a6+50);
                    rasiHouse5.addView(placePlanetImage(buildPlanetLayoutParams(a6 + 50), i));
                    break;
                case 6:
                    a7++;
                    setPlanetId(i , a7+60);
                    rasiHouse6.addView(placePlanetImage(buildPlanetLayoutParams(a7 + 60), i));
                    break;
                case 7:
                    a8++;
                    setPlanetId(i , a8+70);
                    rasiHouse7.addView(placePlanetImage(buildPlanetLayoutParams(a8 + 70), i));
                    break;
                case 8:
                    a9++;
                    setPlanetId(i , a9+80);
                    rasiHouse8.addView(placePlanetImage(buildPlanetLayoutParams(a9 + 80), i));
                    break;
                case 9:
                    a10++;
                    setPlanetId(i , a10+90);
                    rasiHouse9.addView(placePlanetImage(buildPlanetLayoutParams(a10 + 90), i));
                    break;
                case 10:
                    a11++;
                    setPlanetId(i , a11+100);
                    rasiHouse10.addView(placePlanetImage(buildPlanetLayoutParams(a11 + 100), i));
                    break;
                case 11:
                    a12++;
                    setPlanetId(i , a12+110);
                    rasiHouse11.addView(placePlanetImage(buildPlanetLayoutParams(a12 + 110), i));
                    break;
            }
        }


        // The second pass reads navamsaLongitudes, which are in degrees like planets[i].longitude.
        // It follows the first pass, with the same getSignIndex, id scheme and slots, but uses its
        // own counters, houses and images.
        for(int i = 0; i< 10; i++) {
            switch (getSignIndex(ChevvaiDhoshamBrideActivity.chart.navamsaLongitudes[i])) {
                case 0:
                    n1++;
                    setNavamsaPlanetId(i , n1+0);
                    navamsaHouse0.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n1 + 0), i));
                    break;
                case 1:
                    n2++;
                    setNavamsaPlanetId(i , n2+10);
                    navamsaHouse1.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n2 + 10), i));
                    break;
                case 2:
                    n3++;
                    setNavamsaPlanetId(i , n3+20);
                    navamsaHouse2.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n3 + 20), i));
                    break;
                case 3:
                    n4++;
                    setNavamsaPlanetId(i , n4+30);
                    navamsaHouse3.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n4 + 30), i));
                    break;
                case 4:
                    n5++;
                    setNavamsaPlanetId(i , n5+40);
                    navamsaHouse4.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n5 + 40), i));
                    break;
                case 5:
                    n6++;
                    setNavamsaPlanetId(i , n6+50);
                    navamsaHouse5.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n6 + 50), i));
                    break;
                case 6:
                    n7++;
                    setNavamsaPlanetId(i , n7+60);
                    navamsaHouse6.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n7 + 60), i));
                    break;
                case 7:
                    n8++;
                    setNavamsaPlanetId(i , n8+70);
                    navamsaHouse7.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n8 + 70), i));
                    break;
                case 8:
                    n9++;
                    setNavamsaPlanetId(i , n9+80);
                    navamsaHouse8.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n9 + 80), i));
                    break;
                case 9:
                    n10++;
                    setNavamsaPlanetId(i , n10+90);
                    navamsaHouse9.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n10 + 90), i));
                    break;
                case 10:
                    n11++;
                    setNavamsaPlanetId(i , n11+100);
                    navamsaHouse10.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n11 + 100), i));
                    break;
                case 11:
                    n12++;
                    setNavamsaPlanetId(i , n12+110);
                    navamsaHouse11.addView(placeNavamsaPlanetImage(buildPlanetLayoutParams(n12 + 110), i));
                    break;
            }
        }



        // Every body whose sign index fell in 0-11 is already placed in a house of its chart.
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Writes a fixed message at error level under the tag Test on each creation. No state is
        // set here; all chart setup happens in onCreateView.
        Log.e("Test" , "hello");
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Only delegates to the superclass; none of the chart drawing depends on this callback.
        super.onActivityCreated(savedInstanceState);
    }

}
