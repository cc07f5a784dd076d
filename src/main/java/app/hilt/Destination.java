/*
 * Names the two places the stored home status can point to.
 */
package app.hilt;

public enum Destination {
    HOME, CALENDAR;

}
