/*
 * Maps option-group ids to group names; a null array adds nothing and a repeated id keeps the last
 * name.
 */
package biz.welrelio.ima.service.menu;

import android.util.SparseArray;

import biz.welrelio.ima.objects.ioms_native_objects.IomsOptionGroups;

public class OptionGroupMap extends SparseArray<String> {
	public void prepareOptionGroups(IomsOptionGroups[] data){
		if(data != null)
			for(IomsOptionGroups optionGroup : data){
				this.put(optionGroup.id, optionGroup.name);
			} 
	}
}
