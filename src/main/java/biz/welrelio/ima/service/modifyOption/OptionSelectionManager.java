package biz.welrelio.ima.service.modifyOption;

import android.content.Context;

public interface OptionSelectionManager {

	public void setUpOption(final Context parent);
}
