/*
 * Shows modify_item_layout as its whole screen, with no further setup or state.
 */
package biz.welrelio.iqos_wok_lin;

import android.app.Activity;
import android.os.Bundle;

public class ModifyItem extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_item_layout);
	}

}
