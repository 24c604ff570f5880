package biz.welrelio.ima.service.distribution;

/**
 * This Class listens to events that are triggered in the Delivery view
 */

public interface DeliveryViewListener {

}
