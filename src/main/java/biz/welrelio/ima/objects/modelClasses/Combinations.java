/*
 * Describes a combination by id, name, pricing type and detail, and an element array.
 */
package biz.welrelio.ima.objects.modelClasses;

public class Combinations {
	
	private Integer combinationId;
	private String combinationName;
	private String pricingType;
	private Double pricingDetail;
	private CombinationElements[] combinationElements;
	
	public Combinations() {
		
	}
	
	 
	
	
}
