/*
 * Shows the in-depth view of a couple that ChevvaiDhoshamCompatibilityActivity has already
 * checked. onCreate copies that screen's static bride and groom charts, reads the porutham key and
 * the Chevvai Dhosham verdict from the intent, and adds ChevvaiDhoshamInDepthFragment once. The
 * three bar click handlers all end in showFindings, which builds a scrolling list of a chart's
 * favourable and adverse findings and shows it in a dialog. The copied charts are the shared
 * state: the compatibility screen must set them before this screen starts, and showFindings reads
 * them again at each click.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * In-depth compatibility of the couple that ChevvaiDhoshamCompatibilityActivity checked: the bars
 * of ChevvaiDhoshamInDepthFragment, the 10-porutham result of the couple's stars ("selection")
 * and the Chevvai Dhosham verdict ("CD_compatibility").
 */
public class ChevvaiDhoshamInDepthActivity extends FragmentActivity {

    public static ChevvaiDoshaCalculator brideChart;
    public static ChevvaiDoshaCalculator groomChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brideChart = ChevvaiDhoshamCompatibilityActivity.brideChart;
        groomChart = ChevvaiDhoshamCompatibilityActivity.groomChart;
        setContentView(R.layout.indepth);

        Bundle extras = getIntent().getExtras();
        CompatibilityTable porutham = new CompatibilityTable(extras.getString("selection"));
        ((TextView) findViewById(R.id.poruthamStatus)).setText(porutham.statusText);
        ((TextView) findViewById(R.id.poruthamDetail)).setText(porutham.detailText);
        TextView dhosham = (TextView) findViewById(R.id.cdCompatibility);
        dhosham.setText(extras.getString("CD_compatibility"));
        // Only the exact text "MATCH" turns green; any other verdict, such as "DOESN'T MATCH",
        // turns red.
        dhosham.setTextColor(extras.getString("CD_compatibility").equals("MATCH") ? Color.GREEN : Color.RED);

        // On a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.inDepthFragment, new ChevvaiDhoshamInDepthFragment()).commit();
        }
    }

    public void clickGroomGraph(View view) {
        showFindings("Groom", groomChart);
    }

    public void clickBrideGraph(View view) {
        showFindings("Bride", brideChart);
    }

    public void clickCombinedGraph(View view) {
        showFindings("Bride", brideChart, "Groom", groomChart);
    }

    /**
     * Lists each chart's favourable findings (favourableFindings, +ve) and adverse ones
     * (adverseFindings, -ve) under the person's name. The arguments are pairs of a name and a
     * chart.
     */
    private void showFindings(Object... namesAndCharts) {
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout keyPoints = new LinearLayout(this);
        keyPoints.setOrientation(LinearLayout.VERTICAL);
        // Steps two at a time because even slots hold names and odd slots hold charts;
        // clickCombinedGraph passes the bride first, so her rows come before the groom's.
        for (int i = 0; i < namesAndCharts.length; i += 2) {
            ChevvaiDoshaCalculator chart = (ChevvaiDoshaCalculator) namesAndCharts[i + 1];
            View title = inflater.inflate(R.layout.textview_row, keyPoints, false);
            ((TextView) title.findViewById(R.id.titleTxView)).setText("The " + namesAndCharts[i] + "'s chart");
            keyPoints.addView(title);
            // Row j is favourable while j < favourableCount and adverse after that: with 4
            // favourable and 5 adverse findings, rows 0..3 are +ve and rows 4..8 show
            // adverseFindings[0..4].
            for (int j = 0; j < chart.favourableCount + chart.adverseCount; j++) {
                View point = inflater.inflate(R.layout.star_textview_row, keyPoints, false);
                ((ImageView) point.findViewById(R.id.imageViewStar)).setImageResource(R.drawable.star);
                ((TextView) point.findViewById(R.id.addedPoints)).setText(j < chart.favourableCount
                        ? "(+ve) " + chart.favourableFindings[j] : "(-ve) " + chart.adverseFindings[j - chart.favourableCount]);
                keyPoints.addView(point);
            }
        }
        // The ScrollView wraps the list so that a long list scrolls inside the dialog; the list is
        // its only child.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(keyPoints);
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle("Key Points !").setIcon(R.drawable.keypoints)
                .setView(scrollView).setPositiveButton("OK", null).show();
    }
}
