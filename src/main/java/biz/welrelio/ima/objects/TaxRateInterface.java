/*
 * Callback set for the three outcomes of an address check; only the good-address case carries a
 * list of TaxObject rates.
 */
package biz.welrelio.ima.objects;

import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;

import java.util.ArrayList;

public interface TaxRateInterface {
	public void onAddressGood(ArrayList<TaxObject>taxRates);
	public void onAddressDoesntExist();
	public void onOutOfRange();
}
