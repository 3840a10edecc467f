// Stand-in for the ElegantNumberButton library view (not served): a "-  n  +" counter kept within a range.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    public interface OnClickListener {
        void onClick(View view);
    }

    private final TextView number;
    private int lower = Integer.MIN_VALUE, upper = Integer.MAX_VALUE;
    private OnClickListener listener;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button("-");
        number = button("1");
        TextView plus = button("+");
        minus.setOnClickListener(v -> step(-1));
        plus.setOnClickListener(v -> step(1));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        addView(view);
        return view;
    }

    /** A tap on - or + moves the number by one within the range, then tells the listener. */
    private void step(int by) {
        int value = Integer.parseInt(getNumber()) + by;
        if (value < lower || value > upper) return;
        setNumber(String.valueOf(value));
        if (listener != null) listener.onClick(this);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public String getNumber() {
        return number.getText().toString();
    }

    public void setNumber(String value) {
        number.setText(value);
    }

    public void setRange(Integer lower, Integer upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
