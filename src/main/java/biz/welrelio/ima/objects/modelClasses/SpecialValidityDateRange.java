/*
 * Holds a start date and an end date as private strings, with no accessors.
 */
package biz.welrelio.ima.objects.modelClasses;

public class SpecialValidityDateRange {

	private String startDate;

	private String endDate;
	
}
