/*
 * Checked exception with no message that ConnectionTask.run may throw.
 */
package biz.welrelio.ima.service.network_wizard;

@SuppressWarnings("serial")
public class NetworkException extends Exception{
}
