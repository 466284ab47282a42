/*
 * Shows a privacy consent notice that the back button can't close. Two string resources are joined
 * into one text. In each, the four characters before an "&" become a highlighted link to the
 * privacy policy and the four after it a link to the user agreement, both opened in WebActivity.
 * Agreeing stores consent in SpManager and closes the screen. Declining swaps the tips panel for a
 * notice panel, whose button swaps them back.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.web.WebActivity;

public class AgreeRuleActivity extends BaseActivity {

    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree_rule;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AgreeRuleActivity.class);
        context.startActivity(starter);
    }

    /**
     * Base link span that turns off the underline; each subclass supplies its own onClick.
     */
    class TextViewURLSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//去掉下划线
        }
    }

    @Override
    protected void initEventAndData() {
        SpannableStringBuilder style = new SpannableStringBuilder();

        // Held separately because span offsets in the second string are shifted by the length of
        // content.
        String content = getString(R.string.warm_tips_content1);
        String content2 = getString(R.string.warm_tips_content2);

        style.append(getString(R.string.warm_tips_content1) + getString(R.string.warm_tips_content2));


        TextViewURLSpan clickableSpanFor1 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mActivity, getString(R.string.login_rule_private), "http://app.sample.example/app/Privacy.html");
            }
        };

        TextViewURLSpan clickableSpanFor2 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mActivity, getString(R.string.login_rule_agree), "http://app.sample.example/app/Agreement.html");
            }
        };

        TextViewURLSpan clickableSpanFor3 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mActivity, getString(R.string.login_rule_private), "http://app.sample.example/app/Privacy.html");
            }
        };

        TextViewURLSpan clickableSpanFor4 = new TextViewURLSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mActivity, getString(R.string.login_rule_agree), "http://app.sample.example/app/Agreement.html");
            }
        };

        //设置可点击的文本
        style.setSpan(clickableSpanFor1, content.indexOf("&") - 4, content.indexOf("&"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both strings must contain "&" with at least four characters on each side, or the offsets
        // go out of range. Example: with content 20 characters long and "&" at 10, the links cover
        // 6–10 and 11–15; with "&" at 8 in content2, they cover 24–28 and 29–33.
        style.setSpan(clickableSpanFor3, content.length() + content2.indexOf("&") - 4, content.length() + content2.indexOf("&"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpanFor2, content.indexOf("&") + 1, content.indexOf("&") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpanFor4, content.length() + content2.indexOf("&") + 1, content.length() + content2.indexOf("&") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTips.setText(style);

        // Four instances are needed because a span object holds only one range in a Spannable, and
        // setting it again would move it.
        ForegroundColorSpan foregroundColorSpanFor1 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpanFor2 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpanFor3 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        ForegroundColorSpan foregroundColorSpanFor4 = new ForegroundColorSpan(Color.parseColor("#4A48FF"));
        //设置文本高亮显示
        style.setSpan(foregroundColorSpanFor1, content.indexOf("&") - 4, content.indexOf("&"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpanFor2, content.indexOf("&") + 1, content.indexOf("&") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpanFor3, content.length() + content2.indexOf("&") - 4, content.length() + content2.indexOf("&"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpanFor4, content.length() + content2.indexOf("&") + 1, content.length() + content2.indexOf("&") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the clickable spans, and the transparent highlight
        // colour hides the default tap highlight.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(style);
        tvTips.getPaint().setUnderlineText(false);
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button records consent and closes the screen.
                SpManager.getInstance().setAgreePrivacyRule(true);
                finish();
            }
        });
        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores nothing and only switches panels.
                llNotice.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.GONE);
            }
        });
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotice.setVisibility(View.GONE);
                llTips.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * super is not called, so tv_agree is the only way to leave this screen from inside it.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }
}
