/*
 * Enumerates four distribution options: address delivery, pickup, arena delivery and free-form
 * delivery.
 */
package biz.welrelio.ima.service.distribution;

public enum DistributionEnum {

    DELIVERY_ADDRESS, PICKUP, DELIVERY_ARENA, DELIVERY_FREE_FORM

}
