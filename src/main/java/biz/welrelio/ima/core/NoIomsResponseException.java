/*
 * Checked exception type with no added fields, messages or constructors.
 */
package biz.welrelio.ima.core;

public class NoIomsResponseException extends Exception {

}
