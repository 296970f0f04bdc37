/*
 * Four shared, mutable static strings; each starts as null until some code assigns it.
 */
package droidapp.venkat.commonfunctionality;

public class AppConstants {

    public static String stringOne;
    public static String stringTwo;
    public static String stringThree;
    public static String stringFour;

}
