package biz.welrelio.ima.activities.selectLocation;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import biz.welrelio.iqos_swipe.R;

/**
 * Shows the current promotion's page, whose address SelectLocation leaves in
 * SelecLocationPromotion.url.
 */
public class SelectLocationPromototionWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_location_promototion_web);

		WebView promotionWebView = (WebView) findViewById(R.id.promotionWebView);
		// Links of the page open in this view, not in another app.
		promotionWebView.setWebViewClient(new WebViewClient());
		// The address is read once, when the activity is created; a later change to the static url
		// does not reach this view.
		promotionWebView.loadUrl(SelecLocationPromotion.url);
	}
}
