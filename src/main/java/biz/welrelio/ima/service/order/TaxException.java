/*
 * Checked exception Tax throws for empty or unstorable tax category input.
 */
package biz.welrelio.ima.service.order;

public class TaxException extends Exception {

    public TaxException(String string) {
        super(string);
    }

}
