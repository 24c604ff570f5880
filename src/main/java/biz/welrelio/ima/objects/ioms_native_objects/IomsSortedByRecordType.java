/*
 * A HashMap grouping Ioms locations into lists keyed by recordType, filled one location at a time
 * through regesterIoms.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import java.util.ArrayList;
import java.util.HashMap;

public class IomsSortedByRecordType extends HashMap<String, ArrayList<Ioms>> {

	private static final long serialVersionUID = 7350831715523882063L;

	public IomsSortedByRecordType() {

	}

	/**
	 * Appends to the existing list or starts a one-element list, so a location registered twice
	 * appears twice.
	 */
	public void regesterIoms(Ioms ioms) {
		if (this.containsKey(ioms.recordType)) {
			this.get(ioms.recordType).add(ioms);
		} else {
			ArrayList<Ioms> value = new ArrayList<Ioms>();
			value.add(ioms);
			this.put(ioms.recordType, value);
		}
	}
}
