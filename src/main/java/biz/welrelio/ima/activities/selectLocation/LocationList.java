/*
 * ArrayList of Ioms whose clone returns a new LocationList holding the same element references.
 */
package biz.welrelio.ima.activities.selectLocation;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;

import java.util.ArrayList;

public class LocationList extends ArrayList<Ioms> implements Cloneable {


    private static final long serialVersionUID = -9186248750096381484L;

    @Override
    public Object clone() {

        LocationList result = new LocationList();

        for (Ioms ioms : this) {
            result.add(ioms);
        }

        return result;

    }

}
