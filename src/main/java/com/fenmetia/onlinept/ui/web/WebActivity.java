package com.fenmetia.onlinept.ui.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

/**
 * Shows one web page under a title bar. An empty title is filled from the page's own title; back
 * steps through the page history before closing the screen.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Either extra may be null or empty. An empty title is replaced by the page's title, and an
     * empty url loads nothing.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void initEventAndData() {
        String title = getIntent().getStringExtra("intent_title");
        String url = getIntent().getStringExtra("intent_url");
        tvTitle.setText(title);
        // Routed through onBackPressed so the arrow also steps back through the page history
        // first.
        ivBack.setOnClickListener(view -> onBackPressed());
        // Pages that rely on script or web storage would not work without these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the intent extra captured above, so a non-empty title is never
                // overwritten by page titles.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // Banners may carry no link; the page then stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the base class unbinds the field.
        webView.destroy();
        super.onDestroy();
    }
}
