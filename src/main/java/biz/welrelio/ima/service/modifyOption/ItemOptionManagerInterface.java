/*
 * Contract for components that load a single modify-option view into their own structure.
 */
package biz.welrelio.ima.service.modifyOption;

import biz.welrelio.ima.service.modifyOption.view.ModifyOptionView;

public interface ItemOptionManagerInterface {

	public void loadOption(ModifyOptionView option);
}
