/*
 * Builds two chart screens in onCreateView: it inflates the layout, finds twelve house layouts per
 * chart, titles the rasi chart from the Moon's longitude, creates ten icons per chart and drops
 * each icon into the house that matches its sign. Within a house, a per-house counter becomes the
 * icon's view id, and createPlanetParams maps that id onto a 3x3 grid whose rules point at icons
 * placed earlier in the same house. All chart data comes from the static
 * ChevvaiDhoshamBrideActivity.chart, which must be filled before this fragment's view is created.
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
 * Draws two 12-house charts from ChevvaiDhoshamBrideActivity.chart, one for rasi and one for
 * navamsa. House k of each chart holds the planets whose sign index is k. The ten icons in each
 * set, index 0 to 9, stand for the entries with the same index in chart.planets and
 * chart.navamsaLongitudes.
 */
public class ChartFragment2 extends Fragment {
    /**
     * Twelve containers for the rasi chart, bound to grp1_0 to grp1_11 in onCreateView; a planet
     * with sign index k goes into rasiHouseK.
     */
    private RelativeLayout rasiHouse0, rasiHouse1, rasiHouse2, rasiHouse3;
    private RelativeLayout rasiHouse4, rasiHouse5, rasiHouse6, rasiHouse7;
    private RelativeLayout rasiHouse8, rasiHouse9, rasiHouse10, rasiHouse11;

    /**
     * The matching twelve containers for the navamsa chart, bound to grp2_0 to grp2_11.
     */
    private RelativeLayout navamsaHouse0, navamsaHouse1, navamsaHouse2, navamsaHouse3;
    private RelativeLayout navamsaHouse4, navamsaHouse5, navamsaHouse6, navamsaHouse7;
    private RelativeLayout navamsaHouse8, navamsaHouse9, navamsaHouse10, navamsaHouse11;
    
    /**
     * Rebuilt on every onCreateView call; the helpers below reach them by planet index through
     * switch statements, so a new planet needs a field, a case in each helper and a drawable.
     */
    private ImageView rasiPlanetIcon0, rasiPlanetIcon1, rasiPlanetIcon2, rasiPlanetIcon3;
    private ImageView rasiPlanetIcon4, rasiPlanetIcon5, rasiPlanetIcon6, rasiPlanetIcon7;
    private ImageView rasiPlanetIcon8, rasiPlanetIcon9;

    private ImageView navamsaPlanetIcon0, navamsaPlanetIcon1, navamsaPlanetIcon2, navamsaPlanetIcon3;
    private ImageView navamsaPlanetIcon4, navamsaPlanetIcon5, navamsaPlanetIcon6, navamsaPlanetIcon7;
    private ImageView navamsaPlanetIcon8, navamsaPlanetIcon9;

    // Index (0-11) of the 30-degree sign a longitude falls in.
    private int toSignIndex(final double value) {
        // Taking abs first makes -10 give 0, the same as 10; 45.7 floors to 45, 45 / 30 = 1.5,
        // which floors to index 1; 360 or more gives 12 or above, which the callers' switches
        // drop.
        return ((int) Math.floor(Math.floor(Math.abs(value)) / 30));
    }

    /**
     * Loaded from assets in onCreateView and applied to both chart titles; null until that method
     * has run.
     */
    public Typeface typeface;

    /**
     * Gives icon i the layout params and returns it for addView. An index outside 0 to 9 returns a
     * new empty ImageView, so the caller still adds a view, but one with no image and no grid
     * rules.
     */
    private ImageView placeRasiPlanet(RelativeLayout.LayoutParams param, int i) {
        ImageView planetIcon;

        switch(i) {
            case 0:
                rasiPlanetIcon0.setLayoutParams(param);
                planetIcon = rasiPlanetIcon0;
                break;
            case 1:
                rasiPlanetIcon1.setLayoutParams(param);
                planetIcon = rasiPlanetIcon1;
                break;
            case 2:
                rasiPlanetIcon2.setLayoutParams(param);
                planetIcon = rasiPlanetIcon2;
                break;
            case 3:
                rasiPlanetIcon3.setLayoutParams(param);
                planetIcon = rasiPlanetIcon3;
                break;
            case 4:
                rasiPlanetIcon4.setLayoutParams(param);
                planetIcon = rasiPlanetIcon4;
                break;
            case 5:
                rasiPlanetIcon5.setLayoutParams(param);
                planetIcon = rasiPlanetIcon5;
                break;
            case 6:
                rasiPlanetIcon6.setLayoutParams(param);
                planetIcon = rasiPlanetIcon6;
                break;
            case 7:
                rasiPlanetIcon7.setLayoutParams(param);
                planetIcon = rasiPlanetIcon7;
                break;
            case 8:
                rasiPlanetIcon8.setLayoutParams(param);
                planetIcon = rasiPlanetIcon8;
                break;
            case 9:
                rasiPlanetIcon9.setLayoutParams(param);
                planetIcon = rasiPlanetIcon9;
                break;
            default:
                planetIcon = new ImageView(getActivity());
                break;
        }

        return (planetIcon);
    }

    /**
     * The id set here is what the RIGHT_OF id-1 and BELOW id-3 rules of later icons in the same
     * house refer to, so it must equal the number passed to createPlanetParams for this icon.
     * Indexes outside 0 to 9 are ignored.
     */
    private void setRasiPlanetId(int i, int id) {
        switch(i) {
            case 0:
                rasiPlanetIcon0.setId(id);
                break;
            case 1:
                rasiPlanetIcon1.setId(id);
                break;
            case 2:
                rasiPlanetIcon2.setId(id);
                break;
            case 3:
                rasiPlanetIcon3.setId(id);
                break;
            case 4:
                rasiPlanetIcon4.setId(id);
                break;
            case 5:
                rasiPlanetIcon5.setId(id);
                break;
            case 6:
                rasiPlanetIcon6.setId(id);
                break;
            case 7:
                rasiPlanetIcon7.setId(id);
                break;
            case 8:
                rasiPlanetIcon8.setId(id);
                break;
            case 9:
                rasiPlanetIcon9.setId(id);
                break;
            default:
                break;
        }
    }

    /**
     * Navamsa counterpart of placeRasiPlanet, working on the navamsa icon set instead of the rasi
     * one.
     */
    private ImageView placeNavamsaPlanet(RelativeLayout.LayoutParams param, int i) {
        ImageView planetIcon;

        switch(i) {
            case 0:
                navamsaPlanetIcon0.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon0;
                break;
            case 1:
                navamsaPlanetIcon1.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon1;
                break;
            case 2:
                navamsaPlanetIcon2.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon2;
                break;
            case 3:
                navamsaPlanetIcon3.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon3;
                break;
            case 4:
                navamsaPlanetIcon4.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon4;
                break;
            case 5:
                navamsaPlanetIcon5.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon5;
                break;
            case 6:
                navamsaPlanetIcon6.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon6;
                break;
            case 7:
                navamsaPlanetIcon7.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon7;
                break;
            case 8:
                navamsaPlanetIcon8.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon8;
                break;
            case 9:
                navamsaPlanetIcon9.setLayoutParams(param);
                planetIcon = navamsaPlanetIcon9;
                break;
            default:
                planetIcon = new ImageView(getActivity());
                break;
        }

        return (planetIcon);
    }

    /**
     * Navamsa counterpart of setRasiPlanetId, under the same id rule.
     */
    private void setNavamsaPlanetId(int i, int id) {
        switch(i) {
            case 0:
                navamsaPlanetIcon0.setId(id);
                break;
            case 1:
                navamsaPlanetIcon1.setId(id);
                break;
            case 2:
                navamsaPlanetIcon2.setId(id);
                break;
            case 3:
                navamsaPlanetIcon3.setId(id);
                break;
            case 4:
                navamsaPlanetIcon4.setId(id);
                break;
            case 5:
                navamsaPlanetIcon5.setId(id);
                break;
            case 6:
                navamsaPlanetIcon6.setId(id);
                break;
            case 7:
                navamsaPlanetIcon7.setId(id);
                break;
            case 8:
                navamsaPlanetIcon8.setId(id);
                break;
            case 9:
                navamsaPlanetIcon9.setId(id);
                break;
            default:
                break;
        }
    }

    // Lays out the n-th planet in a house on a 3x3 grid, keyed by the last digit of its id.
    private RelativeLayout.LayoutParams createPlanetParams(int i) {
        // Both dimensions wrap the icon's drawable, so spacing inside a house comes only from the
        // alignment rules below.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Only the last digit counts, because each house adds a multiple of 10 to its counter: the
        // third planet in house 4 has id 43, 43 % 10 = 3, so it goes top-right. An id ending in 0,
        // which a tenth planet in one house would produce, matches no case, gets no rules and
        // lands at RelativeLayout's default top-left.
        switch(i % 10) {
            case 1:
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 2:
                // i - 1 is the id of the previous icon in this house, the one sitting in slot 1 of
                // the top row.
                param.addRule(RelativeLayout.RIGHT_OF, i - 1);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 4:
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // i - 3 is the icon directly above, in slot 1.
                param.addRule(RelativeLayout.BELOW, i - 3);
                break;
            case 5:
                // The fifth planet is centred without reference to any sibling.
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 6:
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.RIGHT_OF, i - 1);
                // Anchors to slot 5 on its left and slot 3 above, both placed earlier in the same
                // house.
                param.addRule(RelativeLayout.BELOW, i - 3);
                break;
            case 7:
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 8:
                param.addRule(RelativeLayout.RIGHT_OF, i - 1);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 9:
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            default:
                break;
        }

        return param;
    }

    // Finds the "sign number;sign-star;upper bound" entry for a position given in arc seconds.
    private String getNakshatraEntry(int degree) {
        // Entries are ascending by their third field across 0 to 1296000 (360 times 3600), so the
        // first bound not below the input picks the span; any new entry must keep that order.
        String[] params = {
                "1;Mesham-Ashwini;48000", "1;Mesham-Bharani;96000", "1;Mesham-Karthigai;108000",
                "2;Rishabam-Karthigai;144000", "2;Rishabam-Rohini;192000", "2;Rishabam-Mirugaseerisham;216000",
                "3;Midunam-Mirugaseerisham;240000", "3;Midunam-Thiruvadurai;288000", "3;Midunam-Punarpoosam;324000",
                "4;Kadagam-Punarpoosam;336000", "4;Kadagam-Poosam;384000", "4;Kadagam-Aayilyam;432000",
                "5;Simham-Magha;480000", "5;Simham-Pooram;528000", "5;Simham-Uttiram;540000",
                "6;Kanni-Uttiram;576000", "6;Kanni-Hastam;624000", "6;Kanni-Chitthirai;648000",
                "7;Thulam-Chitthirai;672000", "7;Thulam-Swathi;720000", "7;Thulam-Visagam;756000",
                "8;Virchigam-Visagam;768000", "8;Virchigam-Anusham;816000", "8;Virchigam-Kettai;864000",
                "9;Dhanusu-Moola;912000", "9;Dhanusu-Pooradam;960000", "9;Dhanusu-Utthiradam;972000",
                "10;Makaram-Utthiradam;1008000", "10;Makaram-Thiruvonam;1056000", "10;Makaram-Avittam;1080000",
                "11;Kumbam-Avittam;1104000", "11;Kumbam-Sadayam;1152000", "11;Kumbam-Poorattadhi;1188000",
                "12;Meenam-Poorattadhi;1200000", "12;Meenam-Utthrattadhi;1248000", "12;Meenam-Revathi;1296000"
        };
        String nakshatraEntry = null;
        // Wraps a negative position once: -3600 becomes 1292400, which falls in the last entry,
        // Meenam-Revathi. Values below -1296000 stay negative and match the first entry.
        if (degree < 0)
            degree = 1296000 + degree;

        // Bounds are inclusive, so 48000 still matches Mesham-Ashwini. For 45 degrees the input is
        // 162000, which is past 144000 but within 192000, giving "2;Rishabam-Rohini;192000".
        // Anything above 1296000 matches nothing and the method returns null.
        for (int i = 0; i < params.length; i++) {
            if (degree <= Integer.parseInt(params[i].split(";")[2])) {
                nakshatraEntry = params[i];
                break;
            }
        }
        return nakshatraEntry;
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // False because the fragment manager attaches the returned view to container itself.
        final View v = inflater.inflate(R.layout.charts2, container, false);
        
        // grp1_K ids belong to the rasi chart and grp2_K ids to the navamsa chart; K must equal
        // the sign index used by the loops below.
        rasiHouse0 = (RelativeLayout) v.findViewById(R.id.grp1_0);
        rasiHouse1 = (RelativeLayout) v.findViewById(R.id.grp1_1);
        rasiHouse2 = (RelativeLayout) v.findViewById(R.id.grp1_2);
        rasiHouse3 = (RelativeLayout) v.findViewById(R.id.grp1_3);

        rasiHouse4 = (RelativeLayout) v.findViewById(R.id.grp1_4);
        rasiHouse5 = (RelativeLayout) v.findViewById(R.id.grp1_5);
        rasiHouse6 = (RelativeLayout) v.findViewById(R.id.grp1_6);
        rasiHouse7 = (RelativeLayout) v.findViewById(R.id.grp1_7);

        rasiHouse8 = (RelativeLayout) v.findViewById(R.id.grp1_8);
        rasiHouse9 = (RelativeLayout) v.findViewById(R.id.grp1_9);
        rasiHouse10 = (RelativeLayout) v.findViewById(R.id.grp1_10);
        rasiHouse11 = (RelativeLayout) v.findViewById(R.id.grp1_11);

        navamsaHouse0 = (RelativeLayout) v.findViewById(R.id.grp2_0);
        navamsaHouse1 = (RelativeLayout) v.findViewById(R.id.grp2_1);
        navamsaHouse2 = (RelativeLayout) v.findViewById(R.id.grp2_2);
        navamsaHouse3 = (RelativeLayout) v.findViewById(R.id.grp2_3);

        navamsaHouse4 = (RelativeLayout) v.findViewById(R.id.grp2_4);
        navamsaHouse5 = (RelativeLayout) v.findViewById(R.id.grp2_5);
        navamsaHouse6 = (RelativeLayout) v.findViewById(R.id.grp2_6);
        navamsaHouse7 = (RelativeLayout) v.findViewById(R.id.grp2_7);

        navamsaHouse8 = (RelativeLayout) v.findViewById(R.id.grp2_8);
        navamsaHouse9 = (RelativeLayout) v.findViewById(R.id.grp2_9);
        navamsaHouse10 = (RelativeLayout) v.findViewById(R.id.grp2_10);
        navamsaHouse11 = (RelativeLayout) v.findViewById(R.id.grp2_11);

        
        TextView rasi = (TextView) v.findViewById(R.id.textView1);
        TextView navamsa = (TextView) v.findViewById(R.id.textView2);
        // Read from the app's assets folder each time the view is created.
        typeface = Typeface.createFromAsset(getActivity().getAssets() ,"HARNGTON.TTF");
        rasi.setTypeface(typeface);
        navamsa.setTypeface(typeface);
        // planets[1] is drawn with the moon icon; its longitude in degrees times 3600, truncated
        // to int, gives arc seconds for getNakshatraEntry. The entry's middle field is split at
        // "-" into sign and star, so 45 degrees yields "RASI\nRishabam\nRohini". The result is
        // split at once, so this needs a longitude whose seconds value has an entry.
        rasi.setText("RASI\n" + getNakshatraEntry((int) (ChevvaiDhoshamBrideActivity.chart.planets[1].longitude * 3600)).split(";")[1].split("-")[0]
                + "\n" + getNakshatraEntry((int) (ChevvaiDhoshamBrideActivity.chart.planets[1].longitude * 3600)).split(";")[1].split("-")[1]);
        rasi.setTextColor(Color.YELLOW);
        navamsa.setText("NAVAMSA");
        navamsa.setTextColor(Color.YELLOW);

        // This order of drawables fixes what each index means: 0 sun, 1 moon, 2 mars, 3 mercury, 4
        // jupiter, 5 venus, 6 saturn, 7 rahu, 8 ketu, 9 lagna.
        rasiPlanetIcon0 = new ImageView(getActivity());
        rasiPlanetIcon0.setBackgroundResource(R.drawable.sun);
        rasiPlanetIcon1 = new ImageView(getActivity());
        rasiPlanetIcon1.setBackgroundResource(R.drawable.moon);
        rasiPlanetIcon2 = new ImageView(getActivity());
        rasiPlanetIcon2.setBackgroundResource(R.drawable.mars);
        rasiPlanetIcon3 = new ImageView(getActivity());
        rasiPlanetIcon3.setBackgroundResource(R.drawable.mercury);
        rasiPlanetIcon4 = new ImageView(getActivity());
        rasiPlanetIcon4.setBackgroundResource(R.drawable.jupiter);
        rasiPlanetIcon5 = new ImageView(getActivity());
        rasiPlanetIcon5.setBackgroundResource(R.drawable.venus);
        rasiPlanetIcon6 = new ImageView(getActivity());
        rasiPlanetIcon6.setBackgroundResource(R.drawable.saturn);
        rasiPlanetIcon7 = new ImageView(getActivity());
        rasiPlanetIcon7.setBackgroundResource(R.drawable.rahu);
        rasiPlanetIcon8 = new ImageView(getActivity());
        rasiPlanetIcon8.setBackgroundResource(R.drawable.ketu);
        rasiPlanetIcon9 = new ImageView(getActivity());
        rasiPlanetIcon9.setBackgroundResource(R.drawable.lagna);

        // A second set, because a view can have only one parent layout and every planet appears in
        // both charts.
        navamsaPlanetIcon0 = new ImageView(getActivity());
        navamsaPlanetIcon0.setBackgroundResource(R.drawable.sun);
        navamsaPlanetIcon1 = new ImageView(getActivity());
        navamsaPlanetIcon1.setBackgroundResource(R.drawable.moon);
        navamsaPlanetIcon2 = new ImageView(getActivity());
        navamsaPlanetIcon2.setBackgroundResource(R.drawable.mars);
        navamsaPlanetIcon3 = new ImageView(getActivity());
        navamsaPlanetIcon3.setBackgroundResource(R.drawable.mercury);
        navamsaPlanetIcon4 = new ImageView(getActivity());
        navamsaPlanetIcon4.setBackgroundResource(R.drawable.jupiter);
        navamsaPlanetIcon5 = new ImageView(getActivity());
        navamsaPlanetIcon5.setBackgroundResource(R.drawable.venus);
        navamsaPlanetIcon6 = new ImageView(getActivity());
        navamsaPlanetIcon6.setBackgroundResource(R.drawable.saturn);
        navamsaPlanetIcon7 = new ImageView(getActivity());
        navamsaPlanetIcon7.setBackgroundResource(R.drawable.rahu);
        navamsaPlanetIcon8 = new ImageView(getActivity());
        navamsaPlanetIcon8.setBackgroundResource(R.drawable.ketu);
        navamsaPlanetIcon9 = new ImageView(getActivity());
        navamsaPlanetIcon9.setBackgroundResource(R.drawable.lagna);

        // Per-house counters for the rasi chart, each holding how many planets that house has
        // received so far; they start at zero so the first planet in a house gets grid slot 1.
        int rasi0 = 0;
        int rasi1 = 0;
        int rasi2 = 0;
        int rasi3 = 0;
        int rasi4 = 0;
        int rasi5 = 0;
        int rasi6 = 0;
        int rasi7 = 0;
        int rasi8 = 0;
        int rasi9 = 0;
        int rasi10 = 0;
        int rasi11 = 0;

        // Reads chart.planets[0] to [9], so that array needs at least ten entries.
        for(int i = 0; i < 10; i++) {
            // Adding 1 turns sign index 0 into case 1. House k uses ids 10k+1 upward, so two
            // planets in sign index 3 get ids 31 and 32, placed top-left and then to its right. A
            // sign index of 12 or more falls to default and that planet is not drawn.
            switch (toSignIndex(ChevvaiDhoshamBrideActivity.chart.planets[i].longitude) + 1){
                case 1:
                    rasi0++;
                    // The id and the params both use the same counter value, which keeps the grid
                    // rules pointing at the right siblings.
                    setRasiPlanetId(i, rasi0 + 0);
                    rasiHouse0.addView(placeRasiPlanet(createPlanetParams(rasi0 + 0), i));
                    break;
                case 2:
                    rasi1++;
                    setRasiPlanetId(i, rasi1 + 10);
                    rasiHouse1.addView(placeRasiPlanet(createPlanetParams(rasi1 + 10), i));
                    break;
                case 3:
                    rasi2++;
                    setRasiPlanetId(i, rasi2 + 20);
                    rasiHouse2.addView(placeRasiPlanet(createPlanetParams(rasi2 + 20), i));
                    break;
                case 4:
                    rasi3++;
                    setRasiPlanetId(i, rasi3 + 30);
                    rasiHouse3.addView(placeRasiPlanet(createPlanetParams(rasi3 + 30), i));
                    break;
                case 5:
                    rasi4++;
                    setRasiPlanetId(i, rasi4 + 40);
                    rasiHouse4.addView(placeRasiPlanet(createPlanetParams(rasi4 + 40), i));
                    break;
                case 6:
                    rasi5++;
                    setRasiPlanetId(i, rasi5 + 50);
                    rasiHouse5.addView(placeRasiPlanet(createPlanetParams(rasi5 + 50), i));
                    break;
                case 7:
                    rasi6++;
                    setRasiPlanetId(i, rasi6 + 60);
                    rasiHouse6.addView(placeRasiPlanet(createPlanetParams(rasi6 + 60), i));
                    break;
                case 8:
                    rasi7++;
                    setRasiPlanetId(i, rasi7 + 70);
                    rasiHouse7.addView(placeRasiPlanet(createPlanetParams(rasi7 + 70), i));
                    break;
                case 9:
                    rasi8++;
                    setRasiPlanetId(i, rasi8 + 80);
                    rasiHouse8.addView(placeRasiPlanet(createPlanetParams(rasi8 + 80), i));
                    break;
                case 10:
                    rasi9++;
                    setRasiPlanetId(i, rasi9 + 90);
                    rasiHouse9.addView(placeRasiPlanet(createPlanetParams(rasi9 + 90), i));
                    break;
                case 11:
                    rasi10++;
                    setRasiPlanetId(i, rasi10 + 100);
                    rasiHouse10.addView(placeRasiPlanet(createPlanetParams(rasi10 + 100), i));
                    break;
                case 12:
                    rasi11++;
                    setRasiPlanetId(i, rasi11 + 110);
                    rasiHouse11.addView(placeRasiPlanet(createPlanetParams(rasi11 + 110), i));
                    break;
                default:
                    break;
            }
        }
        
        // Fresh counters for the navamsa chart; its ids repeat the rasi ids, which causes no clash
        // because each house resolves rules only among its own children.
        int nvamsa0 = 0;
        int nvamsa1 = 0;
        int nvamsa2 = 0;
        int nvamsa3 = 0;
        int nvamsa4 = 0;
        int nvamsa5 = 0;
        int nvamsa6 = 0;
        int nvamsa7 = 0;
        int nvamsa8 = 0;
        int nvamsa9 = 0;
        int nvamsa10 = 0;
        int nvamsa11 = 0;

        // Same placement as the rasi loop. navamsaLongitudes[0] to [9] are read as longitudes in
        // degrees, so the array needs at least ten entries.
        for(int i = 0; i < 10; i++) {
            // As in the rasi loop, a value of 360 or more gives case 13 or above and that planet
            // is skipped.
            switch (toSignIndex(ChevvaiDhoshamBrideActivity.chart.navamsaLongitudes[i]) + 1){
                case 1:
                    nvamsa0++;
                    setNavamsaPlanetId(i, nvamsa0 + 0);
                    navamsaHouse0.addView(placeNavamsaPlanet(createPlanetParams(nvamsa0 + 0), i));
                    break;
                case 2:
                    nvamsa1++;
                    setNavamsaPlanetId(i, nvamsa1 + 10);
                    navamsaHouse1.addView(placeNavamsaPlanet(createPlanetParams(nvamsa1 + 10), i));
                    break;
                case 3:
                    nvamsa2++;
                    setNavamsaPlanetId(i, nvamsa2 + 20);
                    navamsaHouse2.addView(placeNavamsaPlanet(createPlanetParams(nvamsa2 + 20), i));
                    break;
                case 4:
                    nvamsa3++;
                    setNavamsaPlanetId(i, nvamsa3 + 30);
                    navamsaHouse3.addView(placeNavamsaPlanet(createPlanetParams(nvamsa3 + 30), i));
                    break;
                case 5:
                    nvamsa4++;
                    setNavamsaPlanetId(i, nvamsa4 + 40);
                    navamsaHouse4.addView(placeNavamsaPlanet(createPlanetParams(nvamsa4 + 40), i));
                    break;
                case 6:
                    nvamsa5++;
                    setNavamsaPlanetId(i, nvamsa5 + 50);
                    navamsaHouse5.addView(placeNavamsaPlanet(createPlanetParams(nvamsa5 + 50), i));
                    break;
                case 7:
                    nvamsa6++;
                    setNavamsaPlanetId(i, nvamsa6 + 60);
                    navamsaHouse6.addView(placeNavamsaPlanet(createPlanetParams(nvamsa6 + 60), i));
                    break;
                case 8:
                    nvamsa7++;
                    setNavamsaPlanetId(i, nvamsa7 + 70);
                    navamsaHouse7.addView(placeNavamsaPlanet(createPlanetParams(nvamsa7 + 70), i));
                    break;
                case 9:
                    nvamsa8++;
                    setNavamsaPlanetId(i, nvamsa8 + 80);
                    navamsaHouse8.addView(placeNavamsaPlanet(createPlanetParams(nvamsa8 + 80), i));
                    break;
                case 10:
                    nvamsa9++;
                    setNavamsaPlanetId(i, nvamsa9 + 90);
                    navamsaHouse9.addView(placeNavamsaPlanet(createPlanetParams(nvamsa9 + 90), i));
                    break;
                case 11:
                    nvamsa10++;
                    setNavamsaPlanetId(i, nvamsa10 + 100);
                    navamsaHouse10.addView(placeNavamsaPlanet(createPlanetParams(nvamsa10 + 100), i));
                    break;
                case 12:
                    nvamsa11++;
                    setNavamsaPlanetId(i, nvamsa11 + 110);
                    navamsaHouse11.addView(placeNavamsaPlanet(createPlanetParams(nvamsa11 + 110), i));
                    break;
                default:
                    break;
            }
        }

        // Returned unattached; the icons are already inside their houses, so both charts show as
        // soon as the fragment adds this view.
        return (v);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Only logs at error level under the tag "Test"; all view setup happens in onCreateView.
        super.onCreate(savedInstanceState);
        Log.e("Test", "hello");
    }
    
    @Override
    public void onActivityCreated(final Bundle outState) {
        // Adds nothing beyond the superclass call.
        super.onActivityCreated(outState);
    }
}
