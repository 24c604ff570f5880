/*
 * An empty interface that declares no methods for implementers to provide.
 */
package biz.welrelio.ima.service.payment;

public interface AIM_Listener {
}
