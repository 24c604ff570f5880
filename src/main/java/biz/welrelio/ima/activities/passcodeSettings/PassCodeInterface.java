/*
 * Declares two no-argument callbacks, one for a correct and one for an incorrect password outcome.
 */
package biz.welrelio.ima.activities.passcodeSettings;

public interface PassCodeInterface {
    public void onPassWordCorrect();
    public void onPassWordIncorrect();

}
