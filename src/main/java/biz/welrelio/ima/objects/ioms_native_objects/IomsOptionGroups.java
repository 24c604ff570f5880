/*
 * Plain holder of a nullable Integer id and a name string.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class IomsOptionGroups {

	public Integer id;
	public String name;

}
