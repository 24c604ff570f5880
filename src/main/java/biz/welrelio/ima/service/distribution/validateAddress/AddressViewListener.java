/*
 * Declares no methods, so any class can implement it without adding code.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

public interface AddressViewListener {
}
