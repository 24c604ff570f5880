package biz.welrelio.ima.objects.redshift_native_objects;

public class LP_ModleMap {
	
		/**
		 *
		 * This object is designed to map the output of a Redshift post result to a relative object.
		 *
		 */

	private Integer DELIVERY;
	/**
	 * CHEESE, NAME, SAUCE, CRUST and SIZE are Integer codes here, while TOPPINGS stays a String,
	 * unlike the all-String fields of LanguageProcessingObject.
	 */
	private Integer CHEESE;
	private String TOPPINGS;
	/**
	 * NAME is numeric here, so a name held as text has to be mapped to a number before it can be
	 * stored in this object.
	 */
	private Integer NAME;
	private Integer SAUCE;
	private Integer CRUST;
	private Integer SIZE;
	
	/**
	 * 
	 * 
	 * @return The DELIVERY
	 */
	public Integer getDELIVERY() {
	// Every field is a boxed Integer or String, so a getter returns null for any value that was
	// never set.
	return DELIVERY;
	}
	
	/**
	 * 
	 * @param DELIVERY
	 * The DELIVERY
	 */
	public void setDELIVERY(Integer DELIVERY) {
	this.DELIVERY = DELIVERY;
	}
	
	/**
	 * 
	 * 
	 * @return The CHEESE
	 */
	public Integer getCHEESE() {
	return CHEESE;
	}
	
	/**
	 * 
	 * @param CHEESE
	 * The CHEESE
	 */
	public void setCHEESE(Integer CHEESE) {
	this.CHEESE = CHEESE;
	}
	
	/**
	 * 
	 * 
	 * @return The TOPPINGS
	 */
	public String getTOPPINGS() {
	return TOPPINGS;
	}
	
	/**
	 * 
	 * @param TOPPINGS
	 * The TOPPINGS
	 */
	public void setTOPPINGS(String TOPPINGS) {
	this.TOPPINGS = TOPPINGS;
	}
	
	/**
	 * 
	 * 
	 * @return The NAME
	 */
	public Integer getNAME() {
	return NAME;
	}
	
	/**
	 * 
	 * @param NAME
	 * The NAME
	 */
	public void setNAME(Integer NAME) {
	this.NAME = NAME;
	}
	
	/**
	 * 
	 * 
	 * @return The SAUCE
	 */
	public Integer getSAUCE() {
	return SAUCE;
	}
	
	/**
	 * 
	 * @param SAUCE
	 * The SAUCE
	 */
	public void setSAUCE(Integer SAUCE) {
	this.SAUCE = SAUCE;
	}
	
	/**
	 * 
	 * 
	 * @return The CRUST
	 */
	public Integer getCRUST() {
	return CRUST;
	}
	
	/**
	 * 
	 * @param CRUST
	 * The CRUST
	 */
	public void setCRUST(Integer CRUST) {
	this.CRUST = CRUST;
	}
	
	/**
	 * 
	 * 
	 * @return The SIZE
	 */
	public Integer getSIZE() {
	return SIZE;
	}
	
	/**
	 * 
	 * @param SIZE
	 * The SIZE
	 */
	public void setSIZE(Integer SIZE) {
	this.SIZE = SIZE;
	}
	
	
}
