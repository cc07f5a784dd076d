/*
 * Speed choices stored by SpeedSelectedHandler and shown by SpeedBindingObserver.
 */
package home.ui;

public enum SpeedLevel {
    A,
    B,
    NORMAL,
    ;

    SpeedLevel() {
    }

}
