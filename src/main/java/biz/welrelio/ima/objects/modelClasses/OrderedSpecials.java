/*
 * Holds a special id, combination and element ids and chosen options, all private with no
 * accessors.
 */
package biz.welrelio.ima.objects.modelClasses;

import biz.welrelio.ima.objects.ioms_native_objects.Options;

public class OrderedSpecials {
	

    private Integer specialId;
    private Integer combinationId;
    private Integer combinationElementId;
    private Options[] options;

}
