/*
 * Builds a view with two twelve-house charts from the bride chart held in the static
 * ChevvaiDhoshamCompatibilityActivity.brideChart, which must already be set. The first chart uses
 * each body's longitude and the second its navamsa longitude; each of the ten body ids 0..9 gets
 * an icon in the house matching its 30-degree sign index, and a caption names the Moon's sign and
 * nakshatra. onCreateView binds the 24 house layouts and creates two separate icon sets. For each
 * body it picks a house with signIndex, gives the icon a per-house id through the ...IconId
 * helpers, and adds it with params from lpforHouse, whose rules anchor to ids already given to
 * earlier icons in that house. The icon and house fields are only filled in onCreateView, so the
 * helpers work only after it has created them.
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

public class ChevvaiDhoshamChartFragment extends Fragment {
    /**
     * Loaded from the HARNGTON.TTF asset in onCreateView and applied to both chart captions; it
     * stays null until that method runs.
     */
    public Typeface typeface;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so setup
     * belongs in the lifecycle methods below rather than here.
     */
    public ChevvaiDhoshamChartFragment() {
    }
    /**
     * Drops the fraction, then divides by 30: 75.5 gives floor(75 / 30) = 2. The sign of the input
     * is discarded, so -10 gives 0 just as 10 does. Inputs from 0 to just under 360 give 0..11;
     * 360 or more gives 12 or higher, which the switches in onCreateView have no case for, so that
     * body gets no icon.
     */
    private int signIndex(double longitude) {
        return (int) Math.floor(Math.floor(Math.abs(longitude)) / 30);
    }
    /**
     * Returns the shared rasi icon for body id 0..9 after giving it the supplied layout params.
     * Any other id yields a fresh ImageView that is returned without those params.
     */
    private ImageView rasiPlanetIcon(RelativeLayout.LayoutParams lp, int planetId)
    {
        ImageView iv;
        switch (planetId){
            case 0:
                iv = sunIcon;
                sunIcon.setLayoutParams(lp);
                break;
            case 1:
                iv = moonIcon;
                moonIcon.setLayoutParams(lp);
                break;
            case 2:
                iv = marsIcon;
                marsIcon.setLayoutParams(lp);
                break;
            case 3:
                iv = mercuryIcon;
                mercuryIcon.setLayoutParams(lp);
                break;
            case 4:
                iv = jupiterIcon;
                jupiterIcon.setLayoutParams(lp);
                break;
            case 5:
                iv = venusIcon;
                venusIcon.setLayoutParams(lp);
                break;
            case 6:
                iv = saturnIcon;
                saturnIcon.setLayoutParams(lp);
                break;
            case 7:
                iv = rahuIcon;
                rahuIcon.setLayoutParams(lp);
                break;
            case 8:
                iv = ketuIcon;
                ketuIcon.setLayoutParams(lp);
                break;
            case 9:
                iv = lagnaIcon;
                lagnaIcon.setLayoutParams(lp);
                break;
            default:
                iv = new ImageView(getActivity());
                break;
        }
        return iv;
    }
    /**
     * Sets the view id that later icons in the same house name in their RIGHT_OF and BELOW rules.
     * Ids outside 0..9 are ignored. RelativeLayout resolves such rules only among children of one
     * house layout.
     */
    private void rasiPlanetIconId(int planetId, int id)
    {
        switch (planetId){
            case 0:
                sunIcon.setId(id);
                break;
            case 1:
                moonIcon.setId(id);
                break;
            case 2:
                marsIcon.setId(id);
                break;
            case 3:
                mercuryIcon.setId(id);
                break;
            case 4:
                jupiterIcon.setId(id);
                break;
            case 5:
                venusIcon.setId(id);
                break;
            case 6:
                saturnIcon.setId(id);
                break;
            case 7:
                rahuIcon.setId(id);
                break;
            case 8:
                ketuIcon.setId(id);
                break;
            case 9:
                lagnaIcon.setId(id);
                break;

        }
    }
    /**
     * Same lookup as rasiPlanetIcon but over the second icon set, so each body can appear in both
     * charts, since one view cannot be added to two parents.
     */
    private ImageView navamsaPlanetIcon(RelativeLayout.LayoutParams lp, int planetId)
    {
        ImageView iv;
        switch (planetId){
            case 0:
                iv = navamsaSunIcon;
                navamsaSunIcon.setLayoutParams(lp);
                break;
            case 1:
                iv = navamsaMoonIcon;
                navamsaMoonIcon.setLayoutParams(lp);
                break;
            case 2:
                iv = navamsaMarsIcon;
                navamsaMarsIcon.setLayoutParams(lp);
                break;
            case 3:
                iv = navamsaMercuryIcon;
                navamsaMercuryIcon.setLayoutParams(lp);
                break;
            case 4:
                iv = navamsaJupiterIcon;
                navamsaJupiterIcon.setLayoutParams(lp);
                break;
            case 5:
                iv = navamsaVenusIcon;
                navamsaVenusIcon.setLayoutParams(lp);
                break;
            case 6:
                iv = navamsaSaturnIcon;
                navamsaSaturnIcon.setLayoutParams(lp);
                break;
            case 7:
                iv = navamsaRahuIcon;
                navamsaRahuIcon.setLayoutParams(lp);
                break;
            case 8:
                iv = navamsaKetuIcon;
                navamsaKetuIcon.setLayoutParams(lp);
                break;
            case 9:
                iv = navamsaLagnaIcon;
                navamsaLagnaIcon.setLayoutParams(lp);
                break;
            default:
                iv = new ImageView(getActivity());
                break;
        }
        return iv;
    }
    /**
     * Navamsa counterpart of rasiPlanetIconId. The id must be set here so that a later icon in the
     * same navamsa house can build rules that point at it.
     */
    private void navamsaPlanetIconId(int planetId, int id)
    {
        switch (planetId){
            case 0:
                navamsaSunIcon.setId(id);
                break;
            case 1:
                navamsaMoonIcon.setId(id);
                break;
            case 2:
                navamsaMarsIcon.setId(id);
                break;
            case 3:
                navamsaMercuryIcon.setId(id);
                break;
            case 4:
                navamsaJupiterIcon.setId(id);
                break;
            case 5:
                navamsaVenusIcon.setId(id);
                break;
            case 6:
                navamsaSaturnIcon.setId(id);
                break;
            case 7:
                navamsaRahuIcon.setId(id);
                break;
            case 8:
                navamsaKetuIcon.setId(id);
                break;
            case 9:
                navamsaLagnaIcon.setId(id);
                break;

        }
    }

    // Places the n-th icon of a house (id = house * 10 + n) on a 3x3 grid inside the house.
    private RelativeLayout.LayoutParams lpforHouse(int planetRefId)
    {
        // This value is the slot within the house, not the house itself: id 43 is the third icon
        // of house 4 and gives slot 3. A tenth icon in one house gives slot 0.
        int houseId=planetRefId%10;
        // Each icon keeps its own size, and only the position rules below differ by slot.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        switch (houseId){
            // Only a tenth icon in one house reaches this case (id 10, 20, ...). With no rules,
            // RelativeLayout puts it at the top-left corner, the spot slot 1 also takes.
            case 0:
                break;
            case 1:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 2:
                // Anchors to the previous slot's id: id 22 goes right of id 21, an id set by the
                // ...IconId helper when slot 1 was placed.
                lp.addRule(RelativeLayout.RIGHT_OF,planetRefId -1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 4:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // planetRefId - 3 is slot 1 of the same house, so id 44 sits below id 41 and
                // starts the middle row.
                lp.addRule(RelativeLayout.BELOW,planetRefId -3);
                break;
            case 5:
                // The fifth icon is centred on both axes instead of being anchored to a sibling.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 6:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Slot 6 follows slot 5, which is centred rather than on the top row, and sits under
                // slot 3.
                lp.addRule(RelativeLayout.RIGHT_OF,planetRefId -1);
                lp.addRule(RelativeLayout.BELOW,planetRefId -3);
                break;
            case 7:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 8:
                // Slot 8 goes right of slot 7 on the bottom row, so id 58 sits right of id 57.
                lp.addRule(RelativeLayout.RIGHT_OF,planetRefId -1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 9:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }

        return lp;
    }

    /**
     * Second-chart houses, bound in onCreateView to grp2_0..grp2_11. Index n receives the bodies
     * whose navamsa longitude has sign index n.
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
     * First-chart houses, bound to grp1_0..grp1_11. Index n receives the bodies whose longitude
     * has sign index n.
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
     * First-chart icons. The helpers select them by ids 0..9 in this field order, and the same
     * index selects planets[i] in onCreateView.
     */
    private ImageView sunIcon;
    private ImageView moonIcon;
    private ImageView marsIcon;
    private ImageView mercuryIcon;
    private ImageView jupiterIcon;
    private ImageView venusIcon;
    private ImageView saturnIcon;
    private ImageView rahuIcon;
    private ImageView ketuIcon;
    private ImageView lagnaIcon;

    /**
     * A second set of the same ten pictures for the navamsa chart, selected by the same ids 0..9.
     */
    private ImageView navamsaSunIcon;
    private ImageView navamsaMoonIcon;
    private ImageView navamsaMarsIcon;
    private ImageView navamsaMercuryIcon;
    private ImageView navamsaJupiterIcon;
    private ImageView navamsaVenusIcon;
    private ImageView navamsaSaturnIcon;
    private ImageView navamsaRahuIcon;
    private ImageView navamsaKetuIcon;
    private ImageView navamsaLagnaIcon;

    // Entries are "sign number;Rasi-Nakshatra;upper bound in arc seconds".
    private String findNakshatra(int longitudeInArcSeconds) {
        // Bounds rise strictly and each sign ends at a multiple of 108000 (30 degrees of 3600 arc
        // seconds), the last at 1296000 = 360 * 3600. The first-match scan below depends on this
        // order.
        String[] nakshatra = {"1;Mesham-Ashwini;48000", "1;Mesham-Bharani;96000", "1;Mesham-Karthigai;108000",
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
                "12;Meenam-Poorattadhi;1200000", "12;Meenam-Utthrattadhi;1248000", "12;Meenam-Revathi;1296000" };
        String nak = null;
        // Negative input is wrapped once by a full circle: -3600 becomes 1292400, which lands in
        // the Meenam-Revathi entry. Input below -1296000 stays negative and so matches the first
        // entry.
        if(longitudeInArcSeconds<0){
            longitudeInArcSeconds = 1296000 + longitudeInArcSeconds;
        }
        // Takes the first entry whose bound is at least the input, so bounds are inclusive:
        // exactly 48000 still gives Ashwini. For example, 361800 passes 336000 and stops at
        // 384000, returning "4;Kadagam-Poosam;384000". Input above 1296000 matches no entry, and
        // null is returned.
        for (int i = 0; i < nakshatra.length; i++) {
            if (longitudeInArcSeconds <= Integer.parseInt(nakshatra[i].split(";")[2])) {
                nak = nakshatra[i];
                break;
            }
        }
        return nak;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, because the framework
        // attaches the returned view.
        final View v = inflater.inflate(R.layout.charts1, container, false);
        // Each house is looked up in the inflated view, so these ids must exist in charts1.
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


        TextView rasiChartText = (TextView) v.findViewById(R.id.textView1);
        TextView navamsaChartText = (TextView) v.findViewById(R.id.textView2);
        // The font is read through getActivity(), which is attached by the time onCreateView runs.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),  "HARNGTON.TTF");
        rasiChartText.setTypeface(typeface);
        navamsaChartText.setTypeface(typeface);

        // Uses body 1 (the moon icon's id). Degrees times 3600 are truncated to whole arc seconds,
        // so 100.5 becomes 361800. The longitude must be below 360 degrees for an entry to be
        // found and split below.
        String rasiAndNak=findNakshatra((int)(ChevvaiDhoshamCompatibilityActivity.brideChart.planets[1].longitude*3600));
        // Field 1 is "Rasi-Nakshatra"; splitting it on '-' gives the sign name and then the
        // nakshatra name. The sign number in field 0 is not used here.
        String rasi=rasiAndNak.split(";")[1].split("-")[0];
        String nak=rasiAndNak.split(";")[1].split("-")[1];

        rasiChartText.setText("RASI\n"+rasi+"\n"+nak);

        rasiChartText.setTextColor(Color.YELLOW);

        navamsaChartText.setText("NAVAMSA");

        navamsaChartText.setTextColor(Color.YELLOW);

        // The icons are created here, so the icon helpers above work only after this point. Each
        // icon shows its picture as a background drawable.
        sunIcon = new ImageView(getActivity());

        sunIcon.setBackgroundResource(R.drawable.sun);
        moonIcon = new ImageView(getActivity());

        moonIcon.setBackgroundResource(R.drawable.moon);
        marsIcon = new ImageView(getActivity());

        marsIcon.setBackgroundResource(R.drawable.mars);
        mercuryIcon = new ImageView(getActivity());

        mercuryIcon.setBackgroundResource(R.drawable.mercury);
        jupiterIcon = new ImageView(getActivity());

        jupiterIcon.setBackgroundResource(R.drawable.jupiter);
        venusIcon = new ImageView(getActivity());

        venusIcon.setBackgroundResource(R.drawable.venus);
        saturnIcon = new ImageView(getActivity());

        saturnIcon.setBackgroundResource(R.drawable.saturn);
        rahuIcon = new ImageView(getActivity());

        rahuIcon.setBackgroundResource(R.drawable.rahu);
        ketuIcon = new ImageView(getActivity());

        ketuIcon.setBackgroundResource(R.drawable.ketu);

        lagnaIcon = new ImageView(getActivity());

        lagnaIcon.setBackgroundResource(R.drawable.lagna);

        // A separate set is needed because the rasi icons will already have parents in the first
        // chart.
        navamsaSunIcon = new ImageView(getActivity());

        navamsaSunIcon.setBackgroundResource(R.drawable.sun);
        navamsaMoonIcon = new ImageView(getActivity());

        navamsaMoonIcon.setBackgroundResource(R.drawable.moon);
        navamsaMarsIcon = new ImageView(getActivity());

        navamsaMarsIcon.setBackgroundResource(R.drawable.mars);
        navamsaMercuryIcon = new ImageView(getActivity());

        navamsaMercuryIcon.setBackgroundResource(R.drawable.mercury);
        navamsaJupiterIcon = new ImageView(getActivity());

        navamsaJupiterIcon.setBackgroundResource(R.drawable.jupiter);
        navamsaVenusIcon = new ImageView(getActivity());

        navamsaVenusIcon.setBackgroundResource(R.drawable.venus);
        navamsaSaturnIcon = new ImageView(getActivity());

        navamsaSaturnIcon.setBackgroundResource(R.drawable.saturn);
        navamsaRahuIcon = new ImageView(getActivity());

        navamsaRahuIcon.setBackgroundResource(R.drawable.rahu);
        navamsaKetuIcon = new ImageView(getActivity());

        navamsaKetuIcon.setBackgroundResource(R.drawable.ketu);

        navamsaLagnaIcon = new ImageView(getActivity());

        navamsaLagnaIcon.setBackgroundResource(R.drawable.lagna);

        // One counter per rasi house holds how many icons that house has so far. The names don't
        // follow the house numbers (house 1 uses counter11, house 2 uses counter4), but each of
        // the twelve houses has a counter of its own.
        int counter0=0;int counter1=0;int counter2=0;int counter3=0;int counter4=0;int counter5=0;
        int counter6=0;int counter7=0;int counter8=0;int counter9=0;int counter10=0;int counter11=0;


        // Expects at least ten entries in planets, one for each icon id 0..9.
        for(int i=0;i<10;i++){
            // Example: a Sun at 45 degrees and a Mars at 50 both give index 1. The Sun
            // pre-increments counter11 to 1, gets id 11 and slot 1 (top-left); Mars then gets id
            // 12 and slot 2, right of view 11. The pre-increment runs before lpforHouse reads the
            // counter, so each icon's id and slot agree.
            switch (signIndex(ChevvaiDhoshamCompatibilityActivity.brideChart.planets[i].longitude)){
                case 0:
                    rasiPlanetIconId(i, 0+ ++counter0);
                    rasiHouse0.addView(rasiPlanetIcon(lpforHouse(0+counter0), i));
                    break;
                case 1:
                    rasiPlanetIconId(i, 10+ ++counter11);
                    rasiHouse1.addView(rasiPlanetIcon(lpforHouse(10+counter11), i));
                    break;
                case 2:
                    rasiPlanetIconId(i, 20+ ++counter4);
                    rasiHouse2.addView(rasiPlanetIcon(lpforHouse(20+counter4), i));
                    break;
                case 3:
                    rasiPlanetIconId(i, 30+ ++counter10);
                    rasiHouse3.addView(rasiPlanetIcon(lpforHouse(30 + counter10), i));
                    break;
                case 4:
                    rasiPlanetIconId(i, 40+ ++counter3);
                    rasiHouse4.addView(rasiPlanetIcon(lpforHouse(40+counter3), i));
                    break;
                case 5:
                    rasiPlanetIconId(i, 50+ ++counter9);
                    rasiHouse5.addView(rasiPlanetIcon(lpforHouse(50 + counter9), i));
                    break;
                case 6:
                    rasiPlanetIconId(i, 60+ ++counter2);
                    rasiHouse6.addView(rasiPlanetIcon(lpforHouse(60+counter2), i));
                    break;
                case 7:
                    rasiPlanetIconId(i, 70+ ++counter8);
                    rasiHouse7.addView(rasiPlanetIcon(lpforHouse(70+counter8), i));
                    break;
                case 8:
                    rasiPlanetIconId(i, 80 + ++counter1);
                    rasiHouse8.addView(rasiPlanetIcon(lpforHouse(80 + counter1), i));
                    break;
                case 9:
                    rasiPlanetIconId(i, 90 + ++counter7);
                    rasiHouse9.addView(rasiPlanetIcon(lpforHouse(90 + counter7), i));
                    break;
                case 10:
                    rasiPlanetIconId(i, 100 + ++counter5);
                    rasiHouse10.addView(rasiPlanetIcon(lpforHouse(100 + counter5), i));
                    break;
                case 11:
                    rasiPlanetIconId(i, 110 + ++counter6);
                    rasiHouse11.addView(rasiPlanetIcon(lpforHouse(110 + counter6), i));
                    break;

            }
        }
        // Navamsa counters, named here after the house they count.
        int counterN0=0;int counterN1=0;int counterN2=0;int counterN3=0;int counterN4=0;int counterN5=0;
        int counterN6=0;int counterN7=0;int counterN8=0;int counterN9=0;int counterN10=0;int counterN11=0;

        for(int i=0;i<10;i++){
            // Needs at least ten navamsaLongitudes in degrees, indexed by the same body ids as
            // planets.
            switch (signIndex(ChevvaiDhoshamCompatibilityActivity.brideChart.navamsaLongitudes[i])){
                case 0:
                    // Same id and slot scheme as the rasi loop: the k-th icon in navamsa house n
                    // gets id 10n + k.
                    navamsaPlanetIconId(i, 0 + ++counterN0);
                    navamsaHouse0.addView(navamsaPlanetIcon(lpforHouse(0 + counterN0), i));
                    break;
                case 1:
                    navamsaPlanetIconId(i, 10 + ++counterN1);
                    navamsaHouse1.addView(navamsaPlanetIcon(lpforHouse(10 + counterN1), i));
                    break;
                case 2:
                    navamsaPlanetIconId(i, 20 + ++counterN2);
                    navamsaHouse2.addView(navamsaPlanetIcon(lpforHouse(20+counterN2), i));
                    break;
                case 3:
                    navamsaPlanetIconId(i, 30 + ++counterN3);
                    navamsaHouse3.addView(navamsaPlanetIcon(lpforHouse(30 + counterN3), i));
                    break;
                case 4:
                    navamsaPlanetIconId(i, 40 + ++counterN4);
                    navamsaHouse4.addView(navamsaPlanetIcon(lpforHouse(40+counterN4), i));
                    break;
                case 5:
                    navamsaPlanetIconId(i, 50 + ++counterN5);
                    navamsaHouse5.addView(navamsaPlanetIcon(lpforHouse(50+counterN5), i));
                    break;
                case 6:
                    navamsaPlanetIconId(i, 60 + ++counterN6);
                    navamsaHouse6.addView(navamsaPlanetIcon(lpforHouse(60 + counterN6), i));
                    break;
                case 7:
                    navamsaPlanetIconId(i, 70 + ++counterN7);
                    navamsaHouse7.addView(navamsaPlanetIcon(lpforHouse(70 + counterN7), i));
                    break;
                case 8:
                    navamsaPlanetIconId(i, 80 + ++counterN8);
                    navamsaHouse8.addView(navamsaPlanetIcon(lpforHouse(80 + counterN8), i));
                    break;
                case 9:
                    navamsaPlanetIconId(i, 90 + ++counterN9);
                    navamsaHouse9.addView(navamsaPlanetIcon(lpforHouse(90 + counterN9), i));
                    break;
                case 10:
                    navamsaPlanetIconId(i, 100 + ++counterN10);
                    navamsaHouse10.addView(navamsaPlanetIcon(lpforHouse(100 + counterN10), i));
                    break;
                case 11:
                    navamsaPlanetIconId(i, 110 + ++counterN11);
                    navamsaHouse11.addView(navamsaPlanetIcon(lpforHouse(110 + counterN11), i));
                    break;

            }

            }



        // The returned view has every icon already attached and shows brideChart as it was read
        // during this call.
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs a fixed message at error level under the tag "Test" each time the fragment is
        // created.
        Log.e("Test", "hello");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only defers to the superclass, since all chart setup happens in onCreateView.
        super.onActivityCreated(savedInstanceState);
    }
}
