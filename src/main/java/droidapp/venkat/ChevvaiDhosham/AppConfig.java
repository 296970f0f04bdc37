/*
 * Gathers settings that are read across the app into public static fields of one class, with no
 * methods and no instances needed. The fields are not final, so any class can reassign them at
 * runtime and every later reader sees the new value.
 */
package droidapp.venkat.ChevvaiDhosham;

public class AppConfig {
    public static String appName = "Chevvai Dhosham";
    public static String proVersionTag = "premium";
    public static String licensePublicKey = "MIIBIjANBgkqhkiG9w0KALRDbBPISM6MXDQJSyGMGGMXpFSQpgJoesDW3KiDvPQcBYU3q+7WFH9Mw5fFCo+FIbtb0rntpkwRHvkr+dehlnu70WmIM//Fq9wol5blouBMoQWRdJsgYJL9SqwJ9GO3unwaNRzaUWGr7PXxLgkgA5TyWz9XBnJL/30II9G1/WdjI13B41XaZ5gtmGDsv/kNBJ62zCzOqqH1axYXf+fig5D7zHswonkKfYck8IlOS/BUTd6E55VB1B1YHUqmd9Tx6meCU0sLPzyxiDqucm4e9JXc4eYHGWrHE5egbUja7dVITkvRKM9cnBIdfOnYjSXR10ZgKLAGHdZyB6jrsqA5n8fZ+DFrtD2R5LnE6A3hL77InqSGGOQB";
    public static String unlockCode = "A2cv5hVT7ZO1oLC";
    public static int billingRequestCode = 10001;
    /**
     * Holds a resource id from R.color, not an ARGB value, so a reader must resolve it through the
     * app's resources before using it as a colour; the same holds for dialogBackgroundColor below.
     */
    public static int dialogTextColor = R.color.ColorFGDialog;
    public static int dialogBackgroundColor = R.color.ColorBGDialog;

    /**
     * Concatenated from literals into one string whose paragraph breaks are the embedded \n\n
     * sequences, so the paragraphs only show in a view that honours newlines.
     */
    public static String donationMessage =
            "If in any way, you found this app to be helpful, then, we place a request to those earnest users to contribute in the way that is possible.\n\n" +
                    "Out of the many ways of contribution, we feel :-\n\n" +
                    "* If you find our 'Mangal Dosha'(Chevvai Dosham) App to be useful, you may also check our 'Panchangam',Rasi and Nakshatra Finder', Vedic Marriage Match and other Stotrams/Suktams from the \"VEDHA PATASHALA SERIES\" and learn them at ease with many easy learning functionality added therein. We consider that to be the best contribution and more so if you also try inspiring others.\n\n" +
                    "* We request you to share our apps to your close ones, who would really want to learn or find any of our content helpful. It will be a great contribution to the Vedic community.\n\n" +
                    "* Finally, we are also in need of financial support to bring in many more such similar apps and other ritual based apps, which will be helpful to the masses who wants to follow our Vedic customs and rituals. On the same lines, we have planned apps like 'Hanuman Chalisa', 'Shiva sahasranamam', 'Amavasai Tharpanam', 'Viradha pooja Vidanam', 'Upakarma' and many more. For this, we need your financial support for us to bring in those apps as early as possible.\n\n" +
                    "Once you donate by upgrading to PRO version of this app, this app will be an Ad-Free version. Apart from Ads, there is no limitation and it is fully functional FREE APP.\n" +
                    "For others who might feel Ads to be annoying, they can always go ahead and switch off the internet option and use the app without any hindrance. \n\n" +
                    "Send in your feedback to our e-mail and rate/review our app.\n\n" +
                    "Thank you for your support.";
}
