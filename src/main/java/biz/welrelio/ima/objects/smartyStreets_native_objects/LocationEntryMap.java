/*
 * An ordered map from a nickname to a delivery address; iteration follows the order in which
 * nicknames were first added.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;

import java.util.LinkedHashMap;

public class LocationEntryMap extends LinkedHashMap<String,DeliveryAddressModel> {

	private static final long serialVersionUID = -5546780791481083822L;
	
	public LocationEntryMap(){
		
	}
	
	/**
	 * Adding a nickname that is already present replaces its address but keeps its original
	 * position in the iteration order.
	 */
	public void addLocation(String nickName, String address1, String address2, String city, String state, String zip){
		this.put(nickName, new DeliveryAddressModel(address1, address2, city, state, zip));
	}

}
