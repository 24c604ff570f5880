package biz.welrelio.ima.service.modifyOption;

import android.content.Context;
import android.widget.CheckBox;

public abstract class SelectableOptionManager implements OptionSelectionManager{
	/**
	 * CheckBox of the option that is used to determine if the option is selected.
	 */
	private CheckBox selectOption;
	
	/**
	 * Does nothing here.
	 */
	@Override
	public void setUpOption(Context context){
		
	}

}
