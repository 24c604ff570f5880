package biz.welrelio.ima.objects.redshift_native_objects;

/**
 * Fields are public and plain Strings, and the has* checks below treat both null and "" as absent.
 */
public class LanguageProcessingObject {
	/**
	 *
	 * This object is designed to map the output of a Redshift post result to a relative object.
	 *
	 */
	
	public String size, crust, sauce, cheese, name, delivery;
	public String[] toppings;
	public boolean hasToppings(){
		// A toppings array with zero entries counts the same as no toppings at all.
		return toppings != null && toppings.length > 0;
	}
	
	public boolean hasCrust(){
		return (crust != null && !crust.equals(""));
	}
	
	public boolean hasCheese(){
		return (cheese != null && !cheese.equals(""));
	}
	
	public boolean hasSauce(){
		return (sauce != null && !sauce.equals(""));
	}
	
	public boolean isBuildFromScratch(){
		// This is true only for an empty name and false for null, so a name that was never set
		// does not count as build-from-scratch.
		return (name != null && name.equals(""));
	}
}
