/*
 * A checked exception with no members, so its message is null and callers must catch or declare
 * it.
 */
package biz.welrelio.ima.objects.redshift_native_objects;

public class UnintelligableOrderException extends Exception {

}
