/*
 * Checked exception with no fields, caught by identifyAvailablePayments during the Authorize login
 * lookup.
 */
package biz.welrelio.ima.service.payment;

public class PaymentDataNotSetException extends Exception {
}
