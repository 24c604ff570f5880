package biz.welrelio.ima.activities.modifyItem;

import biz.welrelio.ima.activities.confirmOrder.ModifyItemMode;
import biz.welrelio.ima.service.menu.OrderSummaryItem;

/**
 * 
 * An abstraction that breaks the dependency between SharedEditDialog and the various ModifyItem Activities
 */
public interface EditItemInterface {
	
	ModifyItemMode getMode();

	/**
	 * Implementations throw BadInputException to reject the entered values; its message is meant
	 * for dialog display.
	 */
	void dialogSaveBtnPressed(int qty, double optionPrice, OrderSummaryItem iomsItem) throws BadInputException;

	/**
	 * Returns a String whose meaning is defined by the implementing activity.
	 */
	String dialogCancelBtnPressed();

}
