/*
 * Checked exception pairing a message with an integer code, which callers read through getCode and
 * may overwrite with setCode.
 */
package com.lanvetor.live.app.third.ali.base;

/**
 * 支付宝异常类 @_@
 */
public class PayException extends Exception
{

    private int mCode;

    public PayException(String message, int code)
    {
        super(message);
        mCode = code;
    }

    public int getCode()
    {
        return mCode;
    }

    public void setCode(int code)
    {
        mCode = code;
    }

}
