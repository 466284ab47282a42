/*
 * Vertical index bar of 27 letter TextViews that turns touches into letter callbacks. The
 * constructor adds one child per entry of LETTERS, so child index and array index match.
 * onTouchEvent maps each down or move to the child under the finger and calls the listener only
 * when the letter changes. Any other action resets that memory, so the next gesture starts fresh.
 */
package com.fenmetia.onlinept.widget.GroupMemberList;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmetia.onlinept.R;

/**
 * 字母索引条：A 到 Z 和 #，竖排。按下或滑过一个字母时回调 clickCharacter，列表滚到该字母的分组。
 */
public class LetterView extends LinearLayout {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private CharacterClickListener characterListener;
    // 当前手势最后回调的字母下标，同一个字母只回调一次
    private int lastIndex = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (String letter : LETTERS) {
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(ContextCompat.getColor(context, R.color.textGrey));
            tv.setGravity(Gravity.CENTER);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // getY is relative to this view, as the children's top and bottom are, so no
                // offset is needed.
                int index = indexAt(event.getY());
                // A touch in the padding or outside every child gives -1 and keeps the previous
                // letter; sliding over A, A, B calls back for A, then B only.
                if (index != lastIndex && index >= 0) {
                    lastIndex = index;
                    if (characterListener != null) {
                        characterListener.clickCharacter(LETTERS[index]);
                    }
                }
                // Consuming the down is required to receive the move events that follow.
                return true;
            default:
                lastIndex = -1;
                return true;
        }
    }

    /**
     * 触点所在的字母下标；不在任何字母上时为 -1
     */
    private int indexAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            if (y >= getChildAt(i).getTop() && y < getChildAt(i).getBottom()) {
                return i;
            }
        }
        return -1;
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);
    }
}
