package com.ralterix.mail.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivitySimpleBrowserBinding;

/**
 * The in-app browser (opened by ActivityLauncher.startBrowser): shows the page at KEY_URL under
 * the title KEY_TITLE, or under the page's own title when none is given. Links stay in the page;
 * back goes back in the page's history before it closes the screen.
 */
public final class SimpleBrowserActivity extends BaseActivity<ActivitySimpleBrowserBinding> {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    /** Intent flags the browser is started with: none. */
    public static final int launchFlags = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_simple_browser;
    }

    @Override
    public final void initView() {
        final ActivitySimpleBrowserBinding binding = getBinding();
        final String title = getIntent().getStringExtra(KEY_TITLE);
        if (title != null) {
            binding.mustTitleTv.setText(title);
        }
        binding.mustBackAny.setOnClickListener(v -> onBackPressed());
        WebView webView = binding.mustWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null) {
                    binding.mustTitleTv.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public final void initData() {
        getBinding().mustWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public final void onBackPressed() {
        WebView webView = getBinding().mustWebView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        getBinding().mustWebView.destroy();
        super.onDestroy();
    }
}
