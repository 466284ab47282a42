/* Small working replacement for VerificationCodeView (com.tuo.customview), written from this app's callers: a 4-digit code input. */
package com.tuo.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 验证码输入框：takes up to four digits, spaced out.
 */
public class VerificationCodeView extends EditText {

    private static final int CODE_LENGTH = 4;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Four digits is fixed here; the library takes the count from its icv_et_number attribute.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        setSingleLine();
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        return getText().toString();
    }
}
