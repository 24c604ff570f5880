/*
 * Shows the passcode_settings layout as its whole screen, with no further setup or state.
 */
package biz.welrelio.iqos_wok_lin;

import android.app.Activity;
import android.os.Bundle;

public class PasscodeSettings extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode_settings);
	}

}
