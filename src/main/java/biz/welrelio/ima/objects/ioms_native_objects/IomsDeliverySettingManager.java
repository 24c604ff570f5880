/*
 * Abstract hook mapping one boolean flag to a boolean; Ioms holds a static instance.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public abstract class IomsDeliverySettingManager {
	public abstract boolean isDeliveryOnly(boolean deliveryOnly);
}
