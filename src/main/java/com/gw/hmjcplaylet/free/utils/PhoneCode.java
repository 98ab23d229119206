/*
 * Mirrors an edit text into four display boxes and tells an optional listener about every change.
 */
package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.hmjcplaylet.free.R;

/**
 * A 4-box code entry (layout phone_code): typing goes to the edit text et_code, and each typed
 * character is shown in tv_code1..tv_code4. The listener hears every change.
 */
public class PhoneCode extends RelativeLayout {
    private final TextView[] codeViews;
    private OnInputListener onInputListener;

    /**
     * The only constructor takes an AttributeSet, as layout inflation supplies.
     */
    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children here, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        codeViews = new TextView[]{findViewById(R.id.tv_code1), findViewById(R.id.tv_code2),
                findViewById(R.id.tv_code3), findViewById(R.id.tv_code4)};
        EditText etCode = findViewById(R.id.et_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Box i shows the i-th character or is blanked: "12" fills the first two boxes and
                // clears the others, and characters past the fourth are not shown.
                for (int i = 0; i < codeViews.length; i++) {
                    codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Changes made before a listener is set still update the boxes but are not
                // reported.
                if (onInputListener != null) {
                    // On each change onInput runs first, then onSucess.
                    onInputListener.onInput();
                    // Passed on every change, whatever the length; callers accept only 4 characters.
                    onInputListener.onSucess(code);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
