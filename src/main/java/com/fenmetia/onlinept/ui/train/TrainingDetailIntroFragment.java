/*
 * Shows a description given in the arguments, either as HTML in a WebView or as plain text in a
 * TextView, depending on the isWeb flag. Both views are always filled and only their visibility
 * differs. The HTML is first wrapped in a page that fits its images and text to the screen width.
 */
package com.fenmetia.onlinept.ui.train;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseFragment;

public class TrainingDetailIntroFragment extends BaseFragment {
    private static final String BUNDLE_LEAGUE_DESC = "BUNDLE_LEAGUE_DESC";
    private static final String BUNDLE_IS_WEB = "BUNDLE_IS_WEB";

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.wv)
    WebView wv;

    /**
     * Holds the description from the arguments, for use as either HTML or plain text.
     */
    private String desc;

    public TrainingDetailIntroFragment() {
    }

    public static Fragment newInstance(String desc, boolean isWeb) {
        TrainingDetailIntroFragment fragment = new TrainingDetailIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LEAGUE_DESC, desc);
        bundle.putBoolean(BUNDLE_IS_WEB, isWeb);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_detail_intro;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // This screen has no presenter; it only displays what was passed in.
        return null;
    }

    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        if (args != null) {
            desc = args.getString(BUNDLE_LEAGUE_DESC);
            boolean isWeb = args.getBoolean(BUNDLE_IS_WEB);

            // Both views get content whatever isWeb is, and the two visibility lines below choose
            // which one shows. With no arguments nothing is set.
            initWebView(desc);
            tvDesc.setText(desc);
            wv.setVisibility(isWeb ? View.VISIBLE : View.GONE);
            tvDesc.setVisibility(isWeb ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        // JavaScript is enabled before the page loads, so scripts in the description can run.
        wv.getSettings().setJavaScriptEnabled(true);
        // The parameter is the HTML body rather than a URL; the page is loaded from a string, with
        // no base URL or history URL.
        wv.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "UTF-8", null);
    }

    // 处理文章排版，图片自适应，字体自适应屏幕宽度
    private String getHtmlData(String bodyHTML) {
        // Removes opening pre tags with any attributes and their closing tags, then turns each
        // slash followed by a newline into a br tag. Example: "<pre class=x>a/\nb</pre>" becomes
        // "a<br>b". The head caps images and body at 100% width, and long words wrap.
        bodyHTML = bodyHTML.replaceAll("<pre(.*?)>", "");
        bodyHTML = bodyHTML.replace("</pre>", "");
        bodyHTML = bodyHTML.replaceAll("/\n", "<br>");
        Log.e("TAG", "getHtmlData:/api " + bodyHTML);
        String head = "<head>" +
                "<meta name=\"viewport\"" + " content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width:100% !important; width:auto; height:auto;}body{max-width:100% !important; width:auto; height:auto;word-wrap:break-word;}</style>" + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
