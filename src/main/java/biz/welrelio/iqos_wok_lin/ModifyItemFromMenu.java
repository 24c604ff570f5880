/*
 * Shows modify_item_layout, the same layout ModifyItem uses, and adds no behavior of its own.
 */
package biz.welrelio.iqos_wok_lin;

import android.app.Activity;
import android.os.Bundle;

public class ModifyItemFromMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_item_layout);
	}

}
