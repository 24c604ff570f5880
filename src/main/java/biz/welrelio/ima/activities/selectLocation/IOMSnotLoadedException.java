/*
 * Checked exception that LocationFilterManager.filter throws when its unfiltered list is null.
 */
package biz.welrelio.ima.activities.selectLocation;

public class IOMSnotLoadedException extends Exception {}
