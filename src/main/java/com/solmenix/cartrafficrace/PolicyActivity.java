/*
 * Shows the privacy policy page from the app's assets in a full-screen WebView, with built-in zoom
 * controls and JavaScript enabled. The WebViewClient returns the default decision for each link,
 * so links open inside this WebView instead of being handed to another app.
 */
package com.solmenix.cartrafficrace;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyActivity extends Activity {
	WebView WebViewWithImages;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The window feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.policy_main);
		WebViewWithImages = findViewById(R.id.webView1);
		WebSettings settings = WebViewWithImages.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		
		WebViewWithImages.setWebViewClient(new PolicyWebViewClient());
		WebViewWithImages.loadUrl("file:///android_asset/PrivacyPolicy.htm");
	}
	

	private class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
	
	}
		
		
		
}
