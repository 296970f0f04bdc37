/*
 * Draws two astrological charts for the groom held in
 * ChevvaiDhoshamCompatibilityActivity.groomChart: a rasi chart built from each body's longitude
 * and a navamsa chart built from navamsaLongitudes. onCreateView inflates the layout and builds
 * one icon per body for each chart. It then buckets every body into one of twelve 30-degree groups
 * with RasiIndex and adds the icon to that group's RelativeLayout. Inside a group, GetParams
 * arranges icons on a 3x3 grid whose rules point at the ids of icons placed earlier; SetRasiId or
 * SetNavamsaId assigns those ids right after each add. The rasi header also shows a sign and star
 * name, which getNakshatraDetails looks up from body 1's longitude.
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

/**
 * Fragment whose chart views are rebuilt from the shared groom chart each time onCreateView runs.
 */
public class RasiNavamsaFragment extends Fragment {

	/**
	 * Font loaded from the HARNGTON.TTF asset in onCreateView and applied to both chart titles; it
	 * stays null until then.
	 */
	public Typeface typeface;

	/**
	 * Rasi-chart icons, which GetRasiImgIcon and SetRasiId address as indexes 0 to 9 in this
	 * order; created in onCreateView and null before it.
	 */
	private ImageView rasiSunIcon;
	private ImageView rasiMoonIcon;
	private ImageView rasiMarsIcon;
	private ImageView rasiMercuryIcon;
	private ImageView rasiJupiterIcon;
	private ImageView rasiVenusIcon;
	private ImageView rasiSaturnIcon;
	private ImageView rasiRahuIcon;
	private ImageView rasiKetuIcon;
	private ImageView rasiLagnaIcon;

	/**
	 * Navamsa-chart icons in the same 0 to 9 order, used by GetNavamsaImgIcon and SetNavamsaId.
	 * They are separate instances from the rasi icons because an Android view can have only one
	 * parent.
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

	/**
	 * Containers for the twelve navamsa groups, bound to grp2_0 through grp2_11; group k receives
	 * the bodies whose navamsa longitude gives RasiIndex k.
	 */
	private RelativeLayout navamsaGroup0;
	private RelativeLayout navamsaGroup1;
	private RelativeLayout navamsaGroup2;
	private RelativeLayout navamsaGroup3;
	private RelativeLayout navamsaGroup4;
	private RelativeLayout navamsaGroup5;
	private RelativeLayout navamsaGroup6;
	private RelativeLayout navamsaGroup7;
	private RelativeLayout navamsaGroup8;
	private RelativeLayout navamsaGroup9;
	private RelativeLayout navamsaGroup10;
	private RelativeLayout navamsaGroup11;

	/**
	 * Containers for the twelve rasi groups, bound to grp1_0 through grp1_11; group k receives the
	 * bodies whose longitude gives RasiIndex k.
	 */
	private RelativeLayout rasiGroup0;
	private RelativeLayout rasiGroup1;
	private RelativeLayout rasiGroup2;
	private RelativeLayout rasiGroup3;
	private RelativeLayout rasiGroup4;
	private RelativeLayout rasiGroup5;
	private RelativeLayout rasiGroup6;
	private RelativeLayout rasiGroup7;
	private RelativeLayout rasiGroup8;
	private RelativeLayout rasiGroup9;
	private RelativeLayout rasiGroup10;
	private RelativeLayout rasiGroup11;
	
	/**
	 * Maps degrees to a 30-degree group: the absolute value is floored to whole degrees, divided
	 * by 30 and floored again. For 75.4, flooring gives 75, and 75/30 = 2.5 gives 2. Inputs from 0
	 * up to below 360 yield 0 to 11. An input of 360 or more yields 12 or more, which no case in
	 * onCreateView handles, so such a body is not drawn.
	 */
	private int RasiIndex(double d){
		return (int)Math.floor((Math.floor(Math.abs(d))/30));
	}
	/**
	 * Returns the rasi icon for body index id after giving it params, so the caller can add it to
	 * a group directly. It needs the icon fields that onCreateView sets. An id outside 0 to 9 gets
	 * a fresh empty ImageView, with the params not applied.
	 */
	private ImageView GetRasiImgIcon(RelativeLayout.LayoutParams params, int id) {
		ImageView astroIcon;
		switch (id) {
		case 0:
			rasiSunIcon.setLayoutParams(params);
			astroIcon = rasiSunIcon;
			break;
		case 1:
			rasiMoonIcon.setLayoutParams(params);
			astroIcon = rasiMoonIcon;
			break;
		case 2:
			rasiMarsIcon.setLayoutParams(params);
			astroIcon = rasiMarsIcon;
			break;
		case 3:
			rasiMercuryIcon.setLayoutParams(params);
			astroIcon = rasiMercuryIcon;
			break;
		case 4:
			rasiJupiterIcon.setLayoutParams(params);
			astroIcon = rasiJupiterIcon;
			break;
		case 5:
			rasiVenusIcon.setLayoutParams(params);
			astroIcon = rasiVenusIcon;
			break;
		case 6:
			rasiSaturnIcon.setLayoutParams(params);
			astroIcon = rasiSaturnIcon;
			break;
		case 7:
			rasiRahuIcon.setLayoutParams(params);
			astroIcon = rasiRahuIcon;
			break;
		case 8:
			rasiKetuIcon.setLayoutParams(params);
			astroIcon = rasiKetuIcon;
			break;
		case 9:
			rasiLagnaIcon.setLayoutParams(params);
			astroIcon = rasiLagnaIcon;
			break;
		default:
			astroIcon = new ImageView(getActivity());
			break;
		}
		return astroIcon;
	}

	/**
	 * Gives the rasi icon for body id the view id gid, the same n used for its layout params.
	 * Later icons in the same group name this id in RIGHT_OF or BELOW rules, so every placed icon
	 * needs one. Ids outside 0 to 9 are ignored.
	 */
	private void SetRasiId(int id, int gid) {
		switch (id) {
		case 0:
			rasiSunIcon.setId(gid);
			break;
		case 1:
			rasiMoonIcon.setId(gid);
			break;
		case 2:
			rasiMarsIcon.setId(gid);
			break;
		case 3:
			rasiMercuryIcon.setId(gid);
			break;
		case 4:
			rasiJupiterIcon.setId(gid);
			break;
		case 5:
			rasiVenusIcon.setId(gid);
			break;
		case 6:
			rasiSaturnIcon.setId(gid);
			break;
		case 7:
			rasiRahuIcon.setId(gid);
			break;
		case 8:
			rasiKetuIcon.setId(gid);
			break;
		case 9:
			rasiLagnaIcon.setId(gid);
			break;
		default:
			break;
		}
	}

	/**
	 * Navamsa counterpart of GetRasiImgIcon, working on the navamsa icon set with the same index
	 * order and the same fallback for an unknown id.
	 */
	private ImageView GetNavamsaImgIcon(RelativeLayout.LayoutParams params, int id) {
		ImageView astroIcon;
		switch (id) {
		case 0:
			navamsaSunIcon.setLayoutParams(params);
			astroIcon = navamsaSunIcon;
			break;
		case 1:
			navamsaMoonIcon.setLayoutParams(params);
			astroIcon = navamsaMoonIcon;
			break;
		case 2:
			navamsaMarsIcon.setLayoutParams(params);
			astroIcon = navamsaMarsIcon;
			break;
		case 3:
			navamsaMercuryIcon.setLayoutParams(params);
			astroIcon = navamsaMercuryIcon;
			break;
		case 4:
			navamsaJupiterIcon.setLayoutParams(params);
			astroIcon = navamsaJupiterIcon;
			break;
		case 5:
			navamsaVenusIcon.setLayoutParams(params);
			astroIcon = navamsaVenusIcon;
			break;
		case 6:
			navamsaSaturnIcon.setLayoutParams(params);
			astroIcon = navamsaSaturnIcon;
			break;
		case 7:
			navamsaRahuIcon.setLayoutParams(params);
			astroIcon = navamsaRahuIcon;
			break;
		case 8:
			navamsaKetuIcon.setLayoutParams(params);
			astroIcon = navamsaKetuIcon;
			break;
		case 9:
			navamsaLagnaIcon.setLayoutParams(params);
			astroIcon = navamsaLagnaIcon;
			break;
		default:
			astroIcon = new ImageView(getActivity());
			break;
		}
		return astroIcon;
	}

	/**
	 * Navamsa counterpart of SetRasiId. Ids only need to be unique within one group, because each
	 * group layout resolves rules against its own children.
	 */
	private void SetNavamsaId(int id, int gid) {
		switch (id) {
		case 0:
			navamsaSunIcon.setId(gid);
			break;
		case 1:
			navamsaMoonIcon.setId(gid);
			break;
		case 2:
			navamsaMarsIcon.setId(gid);
			break;
		case 3:
			navamsaMercuryIcon.setId(gid);
			break;
		case 4:
			navamsaJupiterIcon.setId(gid);
			break;
		case 5:
			navamsaVenusIcon.setId(gid);
			break;
		case 6:
			navamsaSaturnIcon.setId(gid);
			break;
		case 7:
			navamsaRahuIcon.setId(gid);
			break;
		case 8:
			navamsaKetuIcon.setId(gid);
			break;
		case 9:
			navamsaLagnaIcon.setId(gid);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds wrap-content params for icon number n, where n is ten times the group plus the icon's
	 * 1-based order in that group. n % 10 picks a cell of a 3x3 grid: 1 to 3 on top, 4 to 6 in the
	 * middle, 7 to 9 at the bottom. Example: the second icon in group 2 has n 22, so slot 2 places
	 * it along the top edge, right of view id 21, the group's first icon.
	 */
	private LayoutParams GetParams(int n) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		switch (n % 10) {
		case 1:
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 2:
			// n - 1 is the id of the previous icon in the same group, as set by SetRasiId or
			// SetNavamsaId.
			params.addRule(RelativeLayout.RIGHT_OF, n - 1);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 3:
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 4:
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// n - 3 is the icon one row up, the one in slot 1 of this group.
			params.addRule(RelativeLayout.BELOW, n - 3);
			break;
		case 5:
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;
		case 6:
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Slot 6 sits right of the center icon (n - 1), below the slot 3 icon (n - 3), and
			// against the right edge.
			params.addRule(RelativeLayout.RIGHT_OF, n - 1);
			params.addRule(RelativeLayout.BELOW, n - 3);
			break;
		case 7:
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 8:
			params.addRule(RelativeLayout.RIGHT_OF, n - 1);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 9:
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;

		}
		// No case matches when n % 10 is 0, as for a tenth icon in one group (n 10, 20 and so on).
		// It returns with no rules, and RelativeLayout draws it at the top-left corner.
		return params;
	}

	/**
	 * Finds the star segment that contains a position given in arc-seconds. Each table entry is
	 * "sign number;Sign-Star;upper bound", with bounds rising from 48000 to 1296000, a full 360
	 * degrees. The first entry whose bound is at least the input wins, so a value equal to a bound
	 * belongs to the earlier segment. Example: 100000 passes 48000 and 96000 and stops at 108000,
	 * returning the Mesham-Karthigai entry.
	 */
	private String getNakshatraDetails(int longitudeSeconds)
	{
		String 	  nakshatraStringsRasi[] =
			{"1;Mesham-Ashwini;48000", "1;Mesham-Bharani;96000", "1;Mesham-Karthigai;108000", 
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
		if(longitudeSeconds < 0)
		{
			// A negative position moves up by one full circle of 1,296,000 arc-seconds, so -3600
			// becomes 1292400 and lands in the last entry.
			longitudeSeconds += 360*3600;
		}
		
		// Linear scan that splits each entry and parses its bound on every call. An input above
		// 1296000 matches no entry and returns null.
		for(int i = 0 ; i < 36; i++)
		{
			int nakSecond = Integer.parseInt(nakshatraStringsRasi[i].split(";")[2]);
			if(longitudeSeconds <= nakSecond)
			{
				return nakshatraStringsRasi[i];
			}
		}
		return null;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.charts2, container, false);
		rasiGroup0 = (RelativeLayout) view.findViewById(R.id.grp1_0);
		rasiGroup1 = (RelativeLayout) view.findViewById(R.id.grp1_1);
		rasiGroup2 = (RelativeLayout) view.findViewById(R.id.grp1_2);
		rasiGroup3 = (RelativeLayout) view.findViewById(R.id.grp1_3);
		rasiGroup4 = (RelativeLayout) view.findViewById(R.id.grp1_4);
		rasiGroup5 = (RelativeLayout) view.findViewById(R.id.grp1_5);
		rasiGroup6 = (RelativeLayout) view.findViewById(R.id.grp1_6);
		rasiGroup7 = (RelativeLayout) view.findViewById(R.id.grp1_7);
		rasiGroup8 = (RelativeLayout) view.findViewById(R.id.grp1_8);
		rasiGroup9 = (RelativeLayout) view.findViewById(R.id.grp1_9);
		rasiGroup10 = (RelativeLayout) view.findViewById(R.id.grp1_10);
		rasiGroup11 = (RelativeLayout) view.findViewById(R.id.grp1_11);
		navamsaGroup0 = (RelativeLayout) view.findViewById(R.id.grp2_0);
		navamsaGroup1 = (RelativeLayout) view.findViewById(R.id.grp2_1);
		navamsaGroup2 = (RelativeLayout) view.findViewById(R.id.grp2_2);
		navamsaGroup3 = (RelativeLayout) view.findViewById(R.id.grp2_3);
		navamsaGroup4 = (RelativeLayout) view.findViewById(R.id.grp2_4);
		navamsaGroup5 = (RelativeLayout) view.findViewById(R.id.grp2_5);
		navamsaGroup6 = (RelativeLayout) view.findViewById(R.id.grp2_6);
		navamsaGroup7 = (RelativeLayout) view.findViewById(R.id.grp2_7);
		navamsaGroup8 = (RelativeLayout) view.findViewById(R.id.grp2_8);
		navamsaGroup9 = (RelativeLayout) view.findViewById(R.id.grp2_9);
		navamsaGroup10 = (RelativeLayout) view.findViewById(R.id.grp2_10);
		navamsaGroup11 = (RelativeLayout) view.findViewById(R.id.grp2_11);
		TextView rasiText = (TextView) view.findViewById(R.id.textView1);
		TextView navamsaText = (TextView) view.findViewById(R.id.textView2);
		// The font is read from the assets again on every call of onCreateView.
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "HARNGTON.TTF");
		rasiText.setTypeface(typeface);
		navamsaText.setTypeface(typeface);
		// Multiplies body 1's longitude in degrees by 3600 and truncates it to whole arc-seconds.
		// Field 1 of the matching entry is split on the hyphen into the sign name and the star
		// name, shown on separate lines under RASI. For 27.78 degrees the value is 100008, giving
		// Mesham and Karthigai.
		rasiText.setText("RASI\n"+getNakshatraDetails((int)(ChevvaiDhoshamCompatibilityActivity.groomChart.planets[1].longitude * 3600)).split(";")[1].split("-")[0]+"\n"+getNakshatraDetails((int)(ChevvaiDhoshamCompatibilityActivity.groomChart.planets[1].longitude * 3600)).split(";")[1].split("-")[1]);
		rasiText.setTextColor(Color.YELLOW);
		navamsaText.setText("NAVAMSA" );
		navamsaText.setTextColor(Color.YELLOW);
		// All twenty icons must exist before the placement loops, because GetRasiImgIcon and
		// GetNavamsaImgIcon set params directly on these fields.
		rasiSunIcon = new ImageView(getActivity());
		rasiSunIcon.setBackgroundResource(R.drawable.sun);
		rasiMoonIcon = new ImageView(getActivity());
		rasiMoonIcon.setBackgroundResource(R.drawable.moon);
		rasiMarsIcon = new ImageView(getActivity());
		rasiMarsIcon.setBackgroundResource(R.drawable.mars);
		rasiMercuryIcon = new ImageView(getActivity());
		rasiMercuryIcon.setBackgroundResource(R.drawable.mercury);
		rasiJupiterIcon = new ImageView(getActivity());
		rasiJupiterIcon.setBackgroundResource(R.drawable.jupiter);
		rasiVenusIcon = new ImageView(getActivity());
		rasiVenusIcon.setBackgroundResource(R.drawable.venus);
		rasiSaturnIcon = new ImageView(getActivity());
		rasiSaturnIcon.setBackgroundResource(R.drawable.saturn);
		rasiRahuIcon = new ImageView(getActivity());
		rasiRahuIcon.setBackgroundResource(R.drawable.rahu);
		rasiKetuIcon = new ImageView(getActivity());
		rasiKetuIcon.setBackgroundResource(R.drawable.ketu);
		rasiLagnaIcon = new ImageView(getActivity());
		rasiLagnaIcon.setBackgroundResource(R.drawable.lagna);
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
	

		// One counter per rasi group, y1 for group 0 through y12 for group 11, counting the icons
		// already placed there. Pre-increment gives the first icon in a group slot 1.
		int rasiIndex = 0, y10 = 0, y11 = 0, y12 = 0, y9 = 0, y8 = 0, y7 = 0, y6 = 0, y5 = 0, y4 = 0, y3 = 0, y2 = 0, y1 = 0;
		// Navamsa counters in the same scheme, j1 for group 0 through j12 for group 11.
		int navamsaIndex = 0, j10 = 0, j11 = 0, j12 = 0, j9 = 0, j8 = 0, j7 = 0, j6 = 0, j5 = 0, j4 = 0, j3 = 0, j2 = 0, j1 = 0;
		// RASI CHART
		for (rasiIndex = 0; rasiIndex < 10; rasiIndex++) {
			// rasiIndex selects both the longitude in planets and the icon, so the planets array
			// order must match icon order 0 to 9. Each case k adds the icon with n equal to 10k
			// plus that group's counter, then gives it id n. Example: if bodies 0 and 3 both fall
			// in group 4, they get n 41 at top-left and 42 to its right.
			switch (RasiIndex((ChevvaiDhoshamCompatibilityActivity.groomChart.planets[rasiIndex].longitude)))
			{
			case 0:
				rasiGroup0.addView(GetRasiImgIcon(GetParams(++y1 + 0), rasiIndex));
				// Setting the id after addView still works, because RelativeLayout resolves the
				// rules when it lays out, when every icon in the group already has its id.
				SetRasiId(rasiIndex, 0 + y1);
				break;
			case 1:
				rasiGroup1.addView(GetRasiImgIcon(GetParams(++y2 + 10),rasiIndex));
				SetRasiId(rasiIndex, 10 + y2);
				break;
			case 2:
				rasiGroup2.addView(GetRasiImgIcon(GetParams(++y3 + 20),rasiIndex));
				SetRasiId(rasiIndex, 20 + y3);
				break;
			case 3:
				rasiGroup3.addView(GetRasiImgIcon(GetParams(++y4 + 30),rasiIndex));
				SetRasiId(rasiIndex, 30 + y4);
				break;
			case 4:
				rasiGroup4.addView(GetRasiImgIcon(GetParams(++y5 + 40),rasiIndex));
				SetRasiId(rasiIndex, 40 + y5);
				break;

			case 5:
				rasiGroup5.addView(GetRasiImgIcon(GetParams(++y6 + 50),rasiIndex));
				SetRasiId(rasiIndex, 50 + y6);
				break;
			case 6:
				rasiGroup6.addView(GetRasiImgIcon(GetParams(++y7 + 60),rasiIndex));
				SetRasiId(rasiIndex, 60 + y7);
				break;
			case 7:
				rasiGroup7.addView(GetRasiImgIcon(GetParams(++y8 + 70),rasiIndex));
				SetRasiId(rasiIndex, 70 + y8);
				break;
			case 8:
				rasiGroup8.addView(GetRasiImgIcon(GetParams(++y9 + 80),rasiIndex));
				SetRasiId(rasiIndex, 80 + y9);
				break;

			case 9:
				rasiGroup9.addView(GetRasiImgIcon(GetParams(++y10 + 90),rasiIndex));
				SetRasiId(rasiIndex, 90 + y10);
				break;

			case 10:
				rasiGroup10.addView(GetRasiImgIcon( GetParams(++y11 + 100),rasiIndex));
				SetRasiId(rasiIndex, 100 + y11);
				break;
			case 11:
				rasiGroup11.addView(GetRasiImgIcon(GetParams(++y12 + 110),rasiIndex));
				SetRasiId(rasiIndex, 110 + y12);
				break;
			}
		}
		// NAVAMSA CHART
		for (navamsaIndex = 0; navamsaIndex < 10; navamsaIndex++) {
			// Same placement as the rasi loop, using navamsaLongitudes, whose index order must
			// match the navamsa icons.
			switch (RasiIndex((ChevvaiDhoshamCompatibilityActivity.groomChart.navamsaLongitudes[navamsaIndex])))
			{
			case 0:
				navamsaGroup0.addView(GetNavamsaImgIcon(GetParams(++j1 + 0),navamsaIndex));
				SetNavamsaId(navamsaIndex, 0 + j1);
				break;
			case 1:
				navamsaGroup1.addView(GetNavamsaImgIcon(GetParams(++j2 + 10),navamsaIndex));
				SetNavamsaId(navamsaIndex, 10 + j2);
				break;
			case 2:
				navamsaGroup2.addView(GetNavamsaImgIcon(GetParams(++j3 + 20),navamsaIndex));
				SetNavamsaId(navamsaIndex, 20 + j3);
				break;
			case 3:
				navamsaGroup3.addView(GetNavamsaImgIcon(GetParams(++j4 + 30),navamsaIndex));
				SetNavamsaId(navamsaIndex, 30 + j4);
				break;
			case 4:
				navamsaGroup4.addView(GetNavamsaImgIcon(GetParams(++j5+40),navamsaIndex));
				SetNavamsaId(navamsaIndex, 40 + j5);
				break;
			case 5:
				navamsaGroup5.addView(GetNavamsaImgIcon(GetParams(++j6 + 50),navamsaIndex));
				SetNavamsaId(navamsaIndex, 50 + j6);
				break;
			case 6:
				navamsaGroup6.addView(GetNavamsaImgIcon(GetParams(++j7 + 60),navamsaIndex));
				SetNavamsaId(navamsaIndex, 60 + j7);
				break;
			case 7:
				navamsaGroup7.addView(GetNavamsaImgIcon(GetParams(++j8 + 70),navamsaIndex));
				SetNavamsaId(navamsaIndex, 70 + j8);
				break;
			case 8:
				navamsaGroup8.addView(GetNavamsaImgIcon(GetParams(++j9 + 80),navamsaIndex));
				SetNavamsaId(navamsaIndex, 80 + j9);
				break;
			case 9:
				navamsaGroup9.addView(GetNavamsaImgIcon(GetParams(++j10 + 90),navamsaIndex));
				SetNavamsaId(navamsaIndex, 90 + j10);
				break;
		

			case 10:
				navamsaGroup10.addView(GetNavamsaImgIcon(GetParams(++j11+100),navamsaIndex));
				SetNavamsaId(navamsaIndex, 100 + j11);
				break;
			case 11:
				navamsaGroup11.addView(GetNavamsaImgIcon(GetParams(++j12 + 110),navamsaIndex));
				SetNavamsaId(navamsaIndex, 110 + j12);
				break;
			}
		}
		return view;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Logs a fixed message under the tag "Test" at error level each time the fragment is
		// created.
		Log.e("Test", "hello");
	}

	@Override
	public void onActivityCreated(final Bundle outState) {
		// Only defers to the Fragment implementation.
		super.onActivityCreated(outState);
	}
}
