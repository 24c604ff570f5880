/*
 * Opens a full-width, untitled dialog that loads a fixed privacy-policy page in a WebView with
 * JavaScript enabled. The dialog can be closed only through its close button. Each show call
 * builds a new Dialog, and the two view fields point at the most recent one.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import biz.welrelio.iqos_swipe.R;

public class PrivacyPolicyDialog {

    private WebView privacyPolicyPage;
    private View closePrivacyPolicyBtn;

    public void show(Context context) {
        final Dialog privacyPolicyDialog = new Dialog(context);
        privacyPolicyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        privacyPolicyDialog.setContentView(R.layout.privacy_policy);
        privacyPolicyDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps are ignored, so the close button is the only way to
        // dismiss the dialog.
        privacyPolicyDialog.setCancelable(false);
        privacyPolicyDialog.setCanceledOnTouchOutside(false);


        privacyPolicyPage = (WebView) privacyPolicyDialog.findViewById(R.id.webViewPrivacyPolicy);
        // The view is cast to Button but kept as a View, since only setOnClickListener is needed.
        closePrivacyPolicyBtn = (Button) privacyPolicyDialog.findViewById(R.id.btnClosePrivacyPolicy);

        privacyPolicyPage.getSettings().setJavaScriptEnabled(true);

        // keep link navigation inside the WebView
        privacyPolicyPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Loading is asynchronous, so the dialog is shown below without waiting for the page.
        privacyPolicyPage.loadUrl("https://www.app-vendor.example/privacy.html");

        closePrivacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyPolicyDialog.dismiss();
            }
        });
        privacyPolicyDialog.show();

    }

}
