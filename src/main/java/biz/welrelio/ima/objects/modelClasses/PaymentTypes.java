/*
 * Describes one payment method: an enabled flag, id, a managed flag, type, display label, a values
 * object and a building flag. It also keeps static state shared by all instances: a map of radio
 * buttons keyed by integer and a selected index. Instances can be built empty, field by field, or
 * as a copy of another. Instance accessors lock on the object and static synchronized accessors
 * lock on the class, while setSelectedIndex and setId take no lock.
 */
package biz.welrelio.ima.objects.modelClasses;

import android.util.Log;
import android.widget.RadioButton;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;

import java.util.LinkedHashMap;

public class PaymentTypes {
	
	
	/**
	 * Plain int constants, returned unchanged by getCreditCard and getPayAtPickup.
	 */
	public final static int CREDIT_CARD = 0;
	public final static int PAY_AT_PICKUP = 1;
	

	/**
	 * CASH is an Integer, while the next two constants are typed Object and hold boxed Integers,
	 * so any comparison with them has to go through equals.
	 */
	protected final static Integer CASH = 3;
	protected final static Object AUTHORIZE = 1;
	protected final static Object MERCURY = 2;
	private Boolean enabled;
	private Integer id;
	private Boolean iqosManaged; 
	private String type;
	private String typeLabel;
	private PaymentTypes_values values;
	/**
	 * Both constructors set this flag, but no accessor reads it and toString leaves it out.
	 */
	private boolean building;
	
	/**
	 * Static, so one map is shared by every instance. The setter replaces it whole and the getter
	 * returns the live map, not a copy.
	 */
	private static LinkedHashMap<Integer,RadioButton> checkout_choosePayment_radioButtons = new LinkedHashMap<Integer, RadioButton>();
	private static int selectedIndex = 0;
	
	
	/**
	 * Copies field by field, so the values object is shared with the source. A null source leaves
	 * every field null and building false.
	 */
	public PaymentTypes(PaymentTypes theOtherOne){
		if(theOtherOne!=null){
			enabled = theOtherOne.enabled;
			id = theOtherOne.id;
			iqosManaged = theOtherOne.iqosManaged;
			type = theOtherOne.type;
			typeLabel = theOtherOne.typeLabel;
			values = theOtherOne.values;
			building =theOtherOne.building;
		}
	}
	
	
	public PaymentTypes(Boolean enabled, Integer id, Boolean iqosManaged, String type, String typeLabel, PaymentTypes_values values, boolean theBuilding) {
		super();
		this.enabled = enabled;
		this.id = id;
		this.iqosManaged = iqosManaged;
		this.type = type;
		this.typeLabel = typeLabel;
		this.values = values;
		building = theBuilding;
	}
	
	
	
	public PaymentTypes() {
		 
	}
	
	

	@Override
	public String toString() {
		return "PaymentTypes [enabled=" + enabled + ", id=" + id + ", iqosManaged=" + iqosManaged + ", type=" + type
				+ ", typeLabel=" + typeLabel + ", values=" + values + "]";
	}
 
	
	public synchronized static int getCreditCard() { 
		return CREDIT_CARD;
	}
	public synchronized void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public synchronized void setIqosManaged(Boolean iqosManaged) {
		this.iqosManaged = iqosManaged;
	}
	public synchronized void setType(String type) {
		this.type = type;
	}
	public synchronized void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}
	public synchronized void setValues(PaymentTypes_values values) {
		this.values = values;
	}
	public synchronized static void setCheckout_choosePayment_radioButtons(LinkedHashMap<Integer, RadioButton> checkout_choosePayment_radioButtons) {
		PaymentTypes.checkout_choosePayment_radioButtons = checkout_choosePayment_radioButtons;
	}
	public synchronized static int getPayAtPickup() { 
		return PAY_AT_PICKUP;
	}
	public synchronized Boolean getEnabled() {
		return enabled;
	}
	public synchronized Integer getId() {
		return id;
	}
	public synchronized Boolean getIqosManaged() {
		return iqosManaged;
	}
	public synchronized String getType() {
		return type;
	}
	public synchronized String getTypeLabel() { 
		
		// A null label is logged at error level and replaced by an empty string, so this getter
		// never returns null.
		if(this.typeLabel == null){
			Log.e("PaymentType","typeLabel is null");
			return "";
		}
		return typeLabel;
	}
	public synchronized PaymentTypes_values getValues() {
		return values;
	}
	public synchronized static LinkedHashMap<Integer, RadioButton> getCheckout_choosePayment_radioButtons() {
		return checkout_choosePayment_radioButtons;
	}
	public synchronized static int getSelectedIndex() {
		return selectedIndex;
	}
	/**
	 * Unlike the other static accessors, this setter is not synchronized.
	 */
	public static void setSelectedIndex(int newValue) {
		PaymentTypes.selectedIndex = newValue;
		
	}
	public void setId(Integer theid) {
		this.id = theid;
	 	
	}

}
