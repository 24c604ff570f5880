/*
 * Holds two public nullable Integer fields, left null until assigned.
 */
package biz.welrelio.ima.redshift;

public class VoiceOrdering {
	
	public Integer defaultSpecialtyMenuId;
	
	public Integer defaultCustomItemId;
}
