package com.lanvetor.live.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 仅接受不小于给定值的整数输入
 */
public final class MaxValueInputFilter implements InputFilter
{
    public float maxValue;

    public MaxValueInputFilter(float maxValue)
    {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        try
        {
            // 已输入的文本
            String destText = dest.toString();
            String result = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);

            // Checks the text as it would read after the edit. Empty, non-numeric or
            // int-overflowing text throws, so the edit is rejected.
            int input = Integer.parseInt(result);

            // Returning null keeps the edit. The empty string returned below drops it.
            if (input >= maxValue)
                return null;
        }
        catch (Exception ignored)
        {
        }
        return "";
    }
}
