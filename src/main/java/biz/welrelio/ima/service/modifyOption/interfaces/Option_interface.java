/*
 * Contract for an option that builds its own row layout and reports whether its requirement is
 * met.
 */
package biz.welrelio.ima.service.modifyOption.interfaces;

import android.content.Context;
import android.widget.RelativeLayout;

public interface Option_interface {
	public RelativeLayout setOptionLayout(Context parent);
	
	public boolean requirementFilled();

}
