/*
 * Builds a compatibility screen that compares two charts and shows the result as three bar buttons
 * and a verdict. onCreateView inflates the layout, loads a font and finds the verdict views and
 * container, then calls addBarGraphView. addBarGraphView reads favourableCount and findingCount
 * from the static groomChart and brideChart on ChevvaiDhoshamInDepthActivity. It turns each
 * chart's percentage into a drawable name "cv" followed by a tens digit and a 0 or 5 chosen by
 * toneAdjustment, and looks that drawable up by name. The combined bar and the verdict text come
 * from the band each percentage falls in. Those static charts must be filled before this
 * fragment's view is created.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ChevvaiDhoshamInDepthFragment extends Fragment {
	
	public String[] labels;
		
	/**
	 * Verdict views. dhosamTextView gets the lead-in line and mainResultView gets MATCH, AVERAGE
	 * MATCH or NO MATCH. Both must be found in onCreateView before addBarGraphView writes to them.
	 */
	private TextView mainResultView = null, dhosamTextView = null;
	/**
	 * Parent that receives the inflated bar-graph layout at the end of addBarGraphView.
	 */
	private LinearLayout starContainer;
	private PointInfo[] cells = new PointInfo[12 * 25];
	/**
	 * Font loaded in onCreateView and applied to both verdict views and both bottom texts of the
	 * bar graph. It is null until onCreateView runs.
	 */
	public Typeface typeface;
	private ImageView imageView = null;
	private ScrollView scrollView;
	private String summary = "";

	private int counter = 0;
	private int count = 0;

	private TextView hintView = null;

	// HELPER functions used for getting the color-tone for BAR-GRAPH
	private int toneAdjustment(double d) {
		// Picks the last digit of a drawable name: values in (2.5, 7.5] give 5 and all others give
		// 0. When passed a remainder mod 10, 65.0 % 10 = 5.0 gives 5, and 68.0 % 10 = 8.0 gives 0.
		// The tens digit is taken separately, so 68 ends up with the 60 drawable.
		if (d > 7.5 || d <= 2.5) {
			return 0;
		} else {
			return 5;
		}
	}

	/**
	 * Fills the bar buttons and the verdict texts. It needs typeface, dhosamTextView,
	 * mainResultView and starContainer to be assigned first, and every findingCount must be
	 * non-zero.
	 */
	private void addBarGraphView() {
		// Inflated with no parent, so the XML root's layout_ attributes are not applied. The
		// layout is attached to starContainer by the addView call at the end.
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View inflatedLayout = layoutInflater.inflate(
				R.layout.bar_graph_indepth, null);
		ImageView gBar, bBar, comBar;
		gBar = (ImageView) inflatedLayout.findViewById(R.id.gBarImg);
		bBar = (ImageView) inflatedLayout.findViewById(R.id.bBarImg);
		comBar = (ImageView) inflatedLayout.findViewById(R.id.combinedBarImg);

		TextView tv = (TextView) inflatedLayout.findViewById(R.id.bottomTxt);
		tv.setTypeface(typeface);
		tv.setTextColor(Color.YELLOW);

		gBar.setImageResource(R.drawable.groom);
		bBar.setImageResource(R.drawable.bride);
		comBar.setImageResource(R.drawable.combined);
		
		// Groom bar name: integer percentage, then its tens digit, then a 0 or 5 from the exact
		// remainder. With whole-number counts of 13 favourable out of 20 findings, 1300 / 20 = 65,
		// / 10 = 6, and 65.0 % 10 = 5.0 gives 5, so the name is "cv65".
		String cv_gGrp = "cv" + (ChevvaiDhoshamInDepthActivity.groomChart.favourableCount * 100/ ChevvaiDhoshamInDepthActivity.groomChart.findingCount /10) + toneAdjustment((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount * 100/ (ChevvaiDhoshamInDepthActivity.groomChart.findingCount * 1.0)) % 10);
		// Bride bar name, built the same way from brideChart.
		String cv_bGrp = "cv" + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount * 100/ ChevvaiDhoshamInDepthActivity.brideChart.findingCount /10) + toneAdjustment((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount * 100/ (ChevvaiDhoshamInDepthActivity.brideChart.findingCount * 1.0)) % 10);
		String cv_comGrp = "";
		
		Button gBtn = (Button) inflatedLayout.findViewById(R.id.gBarBtn);
		Button bBtn = (Button) inflatedLayout.findViewById(R.id.bBarBtn);
		Button commonBtn = (Button) inflatedLayout.findViewById(R.id.combinedBarBtn);
		
		// getIdentifier resolves the built name to a drawable in this app's package at run time.
		// It returns 0 when no drawable has that name, and a 0 background resource leaves the
		// button with no background.
		gBtn.setBackgroundResource(getResources().getIdentifier(cv_gGrp, "drawable", getActivity().getPackageName()));
		bBtn.setBackgroundResource(getResources().getIdentifier(cv_bGrp, "drawable",getActivity().getPackageName()));
		
		//comb percentage
		if ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)>=60 && (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount >= 60))
		{
			// Combined score weights each percentage by its band: 75 at 60 or more, 50 strictly
			// between 40 and 60, and 25 at 40 or less. It then divides by 1000 with integer
			// division and appends toneAdjustment of the unrounded quotient, not of a remainder.
			// With groom 80 and bride 70: 6000 + 5250 = 11250, / 1000 = 11, and
			// toneAdjustment(11.25) gives 0, so cvSumGrp is "cv110".
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75 + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75 + ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75)/1000.00));
			
			// The digits after "cv" are parsed back as one number and moved a tenth of itself away
			// from the pivot 75, then reduced to a tens digit. For example, 100 > 75 gives 100 /
			// 10 + 75 = 85, then 8, and toneAdjustment(85.0 % 10) gives 5, so the result is "cv85".
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>75?Integer.parseInt(cvSumGrp.split("cv")[1])/10+75:75-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>75?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+75:75-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			// The three match branches are both charts at 60 or more, or one chart at 60 or more
			// and the other between 40 and 60. All three set the same green MATCH verdict and
			// differ only in weights.
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.GREEN);
			mainResultView.setText("There is a MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) >= 60) && ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) > 40) &&((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) < 60) ){
			// The chart at 60 or more weighs 75 and the one between 40 and 60 weighs 50. With
			// groom 70 and bride 50: 5250 + 2500 = 7750, / 1000 = 7, and toneAdjustment(7.75)
			// gives 0, so "cv70". The next step gives 75 - 70 / 10 = 68, tens digit 6, and 68.0 %
			// 10 = 8 gives 0, so the result is "cv60".
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75 + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75 + ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>75?Integer.parseInt(cvSumGrp.split("cv")[1])/10+75:75-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>75?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+75:75-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.GREEN);
			mainResultView.setText("There is a MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) >= 60) && ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) > 40) &&((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) < 60) ){
			// Mirror of the previous branch with the roles swapped: the bride chart takes weight
			// 75 and the groom chart 50.
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75 + (ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75 + ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>75?Integer.parseInt(cvSumGrp.split("cv")[1])/10+75:75-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>75?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+75:75-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.GREEN);
			mainResultView.setText("There is a MATCH");
		} else if (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) > 40) && ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) < 60) && ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) > 40) &&((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) < 60)){
			// Both charts strictly between 40 and 60 weigh 50 each. With both at 45: 2250 + 2250 =
			// 4500, / 1000 = 4, and toneAdjustment(4.5) gives 5, so cvSumGrp is "cv45".
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50 + (ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50 + ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000.00));
			
			// Continuing the example, 45 ≤ 53 gives 53 - 4 = 49, then 4, and toneAdjustment(48.5 %
			// 10) gives 0, so the result is "cv40".
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>53?Integer.parseInt(cvSumGrp.split("cv")[1])/10+53:53-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>53?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+53:53-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			// The average verdict is yellow, between the green match text and the red no-match
			// texts.
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.YELLOW);
			mainResultView.setText("There is an AVERAGE MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) <= 40) && ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) > 40) &&((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) < 60)){
			// Groom at 40 or less weighs 25 and bride between 40 and 60 weighs 50. With groom 30
			// and bride 50: 750 + 2500 = 3250, / 1000 = 3, and toneAdjustment(3.25) gives 5, so
			// cvSumGrp is "cv35".
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*50)/1000.00));
			
			// All no-match branches pivot on 38. Continuing the example, 35 is not above 38, so 38
			// - 35 / 10 = 35, giving tens digit 3. Then 38 - 3.5 = 34.5, and toneAdjustment(34.5 %
			// 10 = 4.5) gives 5, so the result is "cv35".
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>38?Integer.parseInt(cvSumGrp.split("cv")[1])/10+38:38-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>38?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+38:38-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.RED);
			mainResultView.setText("There is NO MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) <= 40) && ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) > 40) &&((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) < 60)){
			// Mirror of the previous branch: bride at 40 or less weighs 25 and groom between 40
			// and 60 weighs 50.
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25 + (ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25 + ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*50)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>38?Integer.parseInt(cvSumGrp.split("cv")[1])/10+38:38-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>38?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+38:38-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.RED);
			mainResultView.setText("There is NO MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) <= 40) && ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) <= 40)){
			// Both charts at 40 or less weigh 25 each. With both at 20: 500 + 500 = 1000, / 1000 =
			// 1, and toneAdjustment(1.0) gives 0, so "cv10". The next step gives 38 - 1 = 37, tens
			// digit 3, and toneAdjustment(37.0 % 10 = 7.0) gives 5, so the result is "cv35".
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>38?Integer.parseInt(cvSumGrp.split("cv")[1])/10+38:38-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>38?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+38:38-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.RED);
			mainResultView.setText("There is NO MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) <= 40) && ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) >= 60)){
			// One chart at 40 or less still gives NO MATCH even when the other is at 60 or more.
			// Weights here are 25 for the groom and 75 for the bride.
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + (ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*25 + ((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*75)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>38?Integer.parseInt(cvSumGrp.split("cv")[1])/10+38:38-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>38?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+38:38-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.RED);
			mainResultView.setText("There is NO MATCH");
		}else if (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount) <= 40) && ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount) >= 60)){
			// Mirror of the previous branch, with the groom at 60 or more taking weight 75.
			String cvSumGrp = "cv" + (((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25 + (ChevvaiDhoshamInDepthActivity.groomChart.favourableCount*100/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75)/1000) + 
					toneAdjustment(((((ChevvaiDhoshamInDepthActivity.brideChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.brideChart.findingCount)*25 + ((ChevvaiDhoshamInDepthActivity.groomChart.favourableCount)*100.00/ChevvaiDhoshamInDepthActivity.groomChart.findingCount)*75)/1000.00));
			
			cv_comGrp = "cv"+ ((Integer.parseInt(cvSumGrp.split("cv")[1])>38?Integer.parseInt(cvSumGrp.split("cv")[1])/10+38:38-Integer.parseInt(cvSumGrp.split("cv")[1])/10)/10) + 
					toneAdjustment((Integer.parseInt(cvSumGrp.split("cv")[1])>38?(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)+38:38-(Integer.parseInt(cvSumGrp.split("cv")[1])/10.00)) % 10);
			
			dhosamTextView.setTextColor(Color.WHITE);
			dhosamTextView.setText("In-Depth Analysis of both the Charts shows,");
			mainResultView.setTextColor(Color.RED);
			mainResultView.setText("There is NO MATCH");
		}
		
		else{ cv_comGrp="";}
		// The combined button takes whichever name the matching branch built, resolved by name
		// just like the groom and bride buttons.
		commonBtn.setBackgroundResource(getResources().getIdentifier(cv_comGrp,"drawable", getActivity().getPackageName()));
		
		
		// Gets the shared font but keeps the layout's text colour; only the first bottom text is
		// set to yellow.
		TextView tv2 = (TextView) inflatedLayout.findViewById(R.id.bottomTxt2);
		tv2.setTypeface(typeface);
		tv2.setText("\nIn-Depth Compatibility Analysis - The Horoscopes of both 'The Bride and The Groom' are Analysed from 3 main aspects, namely,\n\n1) Checking if the charts are afflicted with Chevvai Dhosham from Moon, Venus and Kalatra Karagan(i.e., The lord of the 7th House), which are considered equally important as with Lagna.\n\n2) Kalatra Bhava, that is the 7th House, is analysed in every possible way to judge the strength and prosperity of that House.\n\n3) The lord of the 7th House or the Kalatra Karagan, is examined to check if he is favourably placed or not, which would also explain the prosperity of the spouse. \n\nConsidering all the above stated points, the BarChart is arrived with precise calculation that explains the relevant Positive (+ve) and Negative (-ve) Key points in each Horoscope Charts (Separately and Combined) to check if there is a Match or not. Click on the 'Bride','Groom' or 'Combined' BarGraph to get the detailed Keypoints.");
		// Each call adds one more copy of the bar graph to starContainer. onCreateView calls it
		// once, right after finding a freshly inflated container.
		starContainer.addView(inflatedLayout);
	}
	

	/**
	 * Builds the whole screen synchronously. The typeface and view fields must be assigned before
	 * addBarGraphView runs, because it writes to them and attaches its layout to starContainer.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false, so the view is only measured against container; the fragment
		// framework attaches the returned view itself.
		View view = inflater.inflate(R.layout.otherplanets, container, false);

		// Created before the lookups below because each verdict view gets it right away, and
		// addBarGraphView reads it too.
		typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"BRLNSR.TTF");

		mainResultView = (TextView) view.findViewById(R.id.mainResult);
		mainResultView.setTypeface(typeface);
		dhosamTextView = (TextView) view.findViewById(R.id.chevDhos);
		dhosamTextView.setTypeface(typeface);
		
		starContainer = (LinearLayout) view.findViewById(R.id.starNtextLin);
		scrollView = (ScrollView) view.findViewById(R.id.scrl_scrollview);
		
		// Must stay after the assignments above, since it dereferences the verdict views and
		// starContainer. It also reads the static chart counts, which must already be set.
		addBarGraphView();

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Test", "hello");

	}

	/**
	 * Adds nothing beyond the base class; all view setup happens in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
