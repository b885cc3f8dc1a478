package com.lanvetor.live.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText限制输入范围
 */
public final class RangeInputFilter implements InputFilter
{
    public float minValue, maxValue;

    public RangeInputFilter(float minValue, float maxValue)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * True when c lies between a and b inclusive, whichever of the two is larger. Example: (10, 1,
     * 5) is true.
     */
    public final boolean isInRange(float a, float b, float c)
    {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        try
        {
            String destText = dest.toString();
            String result = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);

            // The text as it would read after the edit must parse as an int. Otherwise it falls
            // through and the edit is rejected.
            int input = Integer.parseInt(result);

            if (isInRange(minValue, maxValue, input))
                return null;
        }
        catch (Exception ignored)
        {
        }
        return "";
    }
}
