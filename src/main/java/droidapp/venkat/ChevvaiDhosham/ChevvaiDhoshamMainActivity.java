/*
 * Reads the bride's and the groom's birth date, UTC offset, latitude and longitude from the form,
 * checks each value, and starts either the single check or the couple's check with those values as
 * intent extras. checkDhosham and checkCompatibility both go through putBirthData, which validates
 * one person's fields and writes them under fixed keys. On the first bad value it shows a toast
 * and returns false. onCreate must run first, because it makes the shared formatter use UTC and
 * strict parsing and wires the menu button to the billing helper.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import droidapp.venkat.commonfunctionality.AppPromoHelper;
import droidapp.venkat.commonfunctionality.ComFunInAppCompActivity;

/**
 * The launcher: takes the birth data of the bride and the groom and starts the single check or
 * the compatibility check.
 */
public class ChevvaiDhoshamMainActivity extends ComFunInAppCompActivity {

    /**
     * The birth time is local wall-clock time, read as if it were UTC: the calculator reads the
     * Date's GMT fields as local time and subtracts the UTC offset itself.
     */
    private final SimpleDateFormat birthFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Set here, before any click handler can parse. Without UTC the millis would shift by the
        // device's own zone, and without strict parsing a date such as 1984-02-30 would roll over
        // into March instead of failing.
        birthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        birthFormat.setLenient(false);

        // Runs before the menu listener below is built; that listener is handed getIabHelper() and
        // mIsPremium.
        setupIabHelper(this, AppConfig.licensePublicKey, AppConfig.unlockCode, AppConfig.appName, AppConfig.proVersionTag);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "BRLNSR.TTF");
        findViewById(R.id.menuButton).setOnClickListener(new AppPromoHelper(this, this, typeface, getIabHelper(),
                mIsPremium, AppConfig.appName, mPurchaseFinishedListener, AppConfig.billingRequestCode,
                AppConfig.proVersionTag, AppConfig.dialogTextColor, AppConfig.dialogBackgroundColor,
                AppConfig.donationMessage));
    }

    private String brideOrGroom() {
        // Any state other than a checked groom button counts as the bride, including when neither
        // button is checked.
        return ((RadioButton) findViewById(R.id.groomRadio)).isChecked() ? "Groom" : "Bride";
    }

    /** Checks Chevvai Dhosham for the person who uses the app; that person's data go under the Bride keys. */
    public void checkDhosham(View view) {
        Intent intent = new Intent(this, ChevvaiDhoshamBrideActivity.class);
        // Only the chosen person's inputs are read, so the other person's fields may be empty.
        boolean read = brideOrGroom().equals("Groom")
                ? putBirthData(intent, "Bdtt", "Bride", R.id.groomDate, R.id.groomTZ, R.id.groomLat, R.id.groomLon)
                : putBirthData(intent, "Bdtt", "Bride", R.id.brideDate, R.id.brideTZ, R.id.brideLat, R.id.brideLon);
        if (read) {
            startActivity(intent.putExtra("BrideOrGroom", brideOrGroom()));
        }
    }

    public void checkCompatibility(View view) {
        Intent intent = new Intent(this, ChevvaiDhoshamCompatibilityActivity.class);
        // The && stops after a failed bride check, so the groom's fields are not read and only one
        // toast shows.
        if (putBirthData(intent, "Bdtt", "Bride", R.id.brideDate, R.id.brideTZ, R.id.brideLat, R.id.brideLon)
                && putBirthData(intent, "Gdtt", "Groom", R.id.groomDate, R.id.groomTZ, R.id.groomLat, R.id.groomLon)) {
            startActivity(intent.putExtra("BrideOrGroom", brideOrGroom()));
        }
    }

    /**
     * Puts the birth time (epoch milliseconds) under timeKey and the UTC offset, latitude and
     * longitude under keyPrefix + "TZ", "Lat" and "Lon". Data that do not parse give a short
     * message and false.
     */
    private boolean putBirthData(Intent intent, String timeKey, String keyPrefix, int dateId, int zoneId, int latId, int lonId) {
        String zone = ((EditText) findViewById(zoneId)).getText().toString().trim();
        String latitude = ((EditText) findViewById(latId)).getText().toString().trim();
        String longitude = ((EditText) findViewById(lonId)).getText().toString().trim();
        try {
            // The text must match yyyy-MM-dd HH:mm. For example, "1984-07-25 00:30" gives the
            // millis of 00:30 UTC on that day, and the real offset travels separately.
            long birthTime = birthFormat.parse(((EditText) findViewById(dateId)).getText().toString().trim()).getTime();
            // The values are parsed only to reject text that is not a number, such as an empty
            // field; the trimmed strings, not the doubles, go into the intent.
            Double.parseDouble(latitude);
            Double.parseDouble(longitude);
            // The offset needs a sign, two digits, a colon and two digits: "+05:30" passes, while
            // "5:30" and "+0530" do not. Throwing NumberFormatException sends a bad offset to the
            // same message as the other bad values.
            if (!zone.matches("[+-]\\d\\d:\\d\\d")) {
                throw new NumberFormatException(zone);
            }
            // The extras are written only after every check has passed.
            intent.putExtra(timeKey, birthTime).putExtra(keyPrefix + "TZ", zone)
                    .putExtra(keyPrefix + "Lat", latitude).putExtra(keyPrefix + "Lon", longitude);
            return true;
        } catch (ParseException | NumberFormatException e) {
            Toast.makeText(this, "Please enter the birth date and time as yyyy-MM-dd HH:mm, the UTC offset as +05:30"
                    + " and the latitude and longitude in degrees", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
