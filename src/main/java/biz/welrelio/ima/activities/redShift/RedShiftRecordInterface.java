/*
 * Declares a single onDismiss callback with no arguments for implementers.
 */
package biz.welrelio.ima.activities.redShift;

public interface RedShiftRecordInterface {
    void onDismiss();
}
