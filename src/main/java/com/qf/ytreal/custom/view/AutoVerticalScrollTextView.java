package com.qf.ytreal.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line news ticker. setText(CharSequence) (from TextSwitcher) shows a text; after next() each
 * new text scrolls in from below while the old one leaves upwards.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long DURATION = 300;

    private Context mContext;
    private Animation mInUp, mOutUp;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Writes the text into the child after the displayed one and shows it (TextSwitcher's own
     * setText, with the next child found from getDisplayedChild(), which the Robolectric host keeps).
     */
    @Override
    public void setText(CharSequence text) {
        ((TextView) getChildAt((getDisplayedChild() + 1) % getChildCount())).setText(text);
        showNext();
    }

    /**
     * Sets the scroll-up animations, so the following setText scrolls the new text in.
     */
    public void next() {
        if (mInUp == null) {
            mInUp = createAnim(1f, 0f);
            mOutUp = createAnim(0f, -1f);
        }
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }

    private Animation createAnim(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION);
        return anim;
    }
}
