/*
 * A plain data holder with three public String fields and no behaviour; any field left unset stays
 * null.
 */
package droidapp.venkat.ChevvaiDhosham;

/**
 * One event of the verdict that the screens list: an optional heading shown above it, the
 * message, and, on the Cause of a Dhosham that stands, its status ("is PRESENT").
 */
public class PointInfo {
    public String heading;
    public String message;
    public String status;
}
