/*
 * Holds a root node and a list of graph nodes and implements the option-loading contract.
 */
package biz.welrelio.ima.service.modifyOption;

import biz.welrelio.ima.service.modifyOption.view.ModifyOptionView;

import java.util.ArrayList;

public class OptionManagerGraph implements ItemOptionManagerInterface{
	
	
	private OptionGraphNode root;
	private ArrayList<OptionGraphNode> arrayList;

	private class OptionGraphNode{
	}

	@Override
	public void loadOption(ModifyOptionView option) {
		
	}
}
