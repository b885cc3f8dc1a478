/*
 * Draws a row of boxCount boxes on its own canvas and fills them from a 1×1 transparent EditText
 * child that actually receives keyboard input. The constructors read XML attributes into fields,
 * then init builds the per-box text array, the hidden EditText, the paints and the pixel sizes in
 * that order, and hooks up touch and layout listeners that raise the soft keyboard. Each text
 * change goes through PasswordTextWatcher, which copies one character per box and notifies the
 * PasswordResultListener. On a full entry it also marks the view complete and locked, then
 * requests a redraw. onMeasure may recompute boxSize, onDraw lays the boxes out from it, and a
 * Timer thread toggles the cursor flag while the view is attached.
 */
package me.ktx.helper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import me.ktx.helper.R;

import app.util2.ScreenSizeKtKt;

/**
 * Password View
 */
public class TeenModePasswordView extends LinearLayout {

    public Paint textPaint;
    public Paint strokePaint;
    public RectF boxRect;
    public Rect textBounds;
    /**
     * One single-character string per box, with "" for an empty box; it is sized from boxCount
     * when init runs, so boxCount must be set before init.
     */
    public String[] boxTexts;
    /**
     * Set once the entry reaches boxCount characters, which stops the layout listener from raising
     * the keyboard again; nothing in this class resets it when text is deleted.
     */
    public boolean complete = false;
    /**
     * Set together with complete; combined with lockTextView it switches filled boxes to the
     * locked style and stops touches from raising the keyboard.
     */
    public boolean locked = false;
    public Context context;
    public EditText editText;
    public PasswordResultListener resultListener;
    public InputMethodManager inputMethodManager;

    /**
     * Last MeasureSpec modes and sizes seen by onMeasure; widthSize and heightSize are overwritten
     * with the computed dimensions before setMeasuredDimension.
     */
    public int widthMode = 0;
    public int widthSize = 0;
    public int heightMode = 0;
    public int heightSize = 0;

    public boolean hideCode = false;
    public boolean highLightEnabled = false;
    public boolean cursorEnabled = false;
    public boolean hideBoxWhenNotInput = false;
    public boolean softKeyboardAutoShow = false;
    public boolean softKeyboardAutoClose = true;
    public boolean lockTextView = false;
    /**
     * Set by each text change and cleared by the next drawCursor, so the cursor is drawn once
     * right after typing even when the blink phase is off.
     */
    public boolean inputChanged = false;

    public int colorNotInput = Color.RED;
    public int colorHasInput = Color.BLUE;
    public int colorHighLight = Color.CYAN;
    public int colorDefault = Color.BLACK;
    public int colorLocked = Color.GRAY;

    public int strokeWidth = 1;
    public float cornerRadius = 5.0f;
    /**
     * Number of characters currently entered; onDraw highlights the box at this index, so when it
     * equals boxCount no box is highlighted.
     */
    public int inputLength = 0;
    /**
     * Stays 0 unless the XML attribute supplies one; init tries it as a drawable and falls back to
     * using the same int as a color.
     */
    public int backgroundResId = 0;
    public int boxCount = 4;
    /**
     * boxSize and boxMargin start as attribute values and are replaced with dp2px results in
     * initBounds; onMeasure may later overwrite boxSize with a pixel width derived from the given
     * width.
     */
    public int boxSize = 50;
    public int boxMargin = 10;
    public int textColor = Color.BLACK;
    public int textSize = 10;
    /**
     * Matched against typeNumber through typePassword in initEditText; the default selects the
     * numeric class, and any other value leaves the EditText's own input type.
     */
    public int inputType = 200;
    public int cursorHeight = 1;
    public int cursorWidth = 1;
    public int cursorColor;
    public int cursorFrequencyMillis = 500;

    public boolean textBold = true;
    public boolean cursorVisible = false;


    /**
     * Counts keyboard requests made by the global layout listener; the check against 3 allows four
     * requests, at counts 0 through 3.
     */
    public int focusAttempts = 0;

    public Drawable notInputDrawable;
    public Drawable hasInputDrawable;
    public Drawable highLightDrawable;
    public Drawable lockedDrawable;
    public Drawable cursorDrawable;

    public Timer cursorTimer;
    public TimerTask cursorTask;
    public String hideText;

    public final String maskChar = "*";

    /**
     * Codes the inputType attribute is compared against in initEditText.
     */
    public final int typeNumber = 200;
    public final int typeDecimal = 201;
    public final int typeText = 202;
    public final int typePassword = 203;

    /**
     * Programmatic construction skips attribute parsing, so every field keeps its declared
     * default.
     */
    public TeenModePasswordView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters: boxTexts and the EditText length filter read boxCount, and initBounds
     * converts boxSize and boxMargin, so all attributes must already be stored. It must also run
     * only once, since a second call would convert the sizes again and add another EditText.
     */
    public final void init(Context context) {
        this.context = context;

        /* 背景 */
        try {
            // With backgroundResId 0 the resource lookup throws and the catch path runs.
            setBackground(getResources().getDrawable(backgroundResId));
        } catch (Exception e) {
            setBackgroundColor(backgroundResId);
        }

        /* text */
        boxTexts = new String[boxCount];
        for (int i = 0; i < boxTexts.length; i++) {
            boxTexts[i] = "";
        }

        // Keeps only the first character of a supplied mask text; with no attribute the mask is
        // "*".
        if (hideText == null) {
            hideText = maskChar;
        } else {
            if (hideText.length() > 0) {
                hideText = hideText.substring(0, 1);
            }
        }

        // The task and timer are created here but only scheduled in onAttachedToWindow, and only
        // when cursorEnabled is set.
        cursorTask = newCursorTask();

        cursorTimer = new Timer();

        initEditText();

        initPaints();

        initBounds();

        // The listener sits on the EditText's tree observer and fires on every global layout pass
        // in the window.
        setOnLayoutListener(editText);

        // Passing this makes the whole view the touch target that raises the keyboard.
        setOnTouchListener(this);
    }

    @SuppressLint("ResourceType")
    public TeenModePasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to its field's declared default when absent, except hideText,
        // backgroundResId, the drawables and cursorColor, which fall back to null, 0, null and
        // colorDefault.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TeenModePasswordView);
        //Is Show Keyboard when starting
        softKeyboardAutoShow = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableSoftKeyboardAutoShow, softKeyboardAutoShow);
        //Is auto hide keyboard when completed
        softKeyboardAutoClose = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableSoftKeyboardAutoClose, softKeyboardAutoClose);
        //Is hidden password
        hideCode = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableHideCode, hideCode);
        //Set hidden password
        hideText = ta.getString(R.styleable.TeenModePasswordView_password_enableHideCodeSetText);
        //Hidden when there is no input
        hideBoxWhenNotInput = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableHideBoxWhenNotInput, hideBoxWhenNotInput);
        //Is highlighted
        highLightEnabled = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableHighLight, highLightEnabled);
        //Is there a cursor
        cursorEnabled = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableCursor, cursorEnabled);
        //Is Lock the TextView
        lockTextView = ta.getBoolean(R.styleable.TeenModePasswordView_password_enableLockTextView, lockTextView);

        backgroundResId = ta.getResourceId(R.styleable.TeenModePasswordView_password_setViewBackground, 0);

        //Text Color
        textColor = ta.getColor(R.styleable.TeenModePasswordView_password_text_setColor, textColor);
        //Text Size
        textSize = ta.getInt(R.styleable.TeenModePasswordView_password_text_setSize, textSize);
        //Text Input Type
        inputType = ta.getInt(R.styleable.TeenModePasswordView_password_text_setInputType, inputType);

        textBold = ta.getBoolean(R.styleable.TeenModePasswordView_password_text_setIsBold, textBold);
        //Box Count
        boxCount = ta.getInt(R.styleable.TeenModePasswordView_password_box_setNumber, boxCount);
        //Box Margin
        boxMargin = ta.getInt(R.styleable.TeenModePasswordView_password_box_setMargin, boxMargin);
        //Box Size
        boxSize = ta.getInt(R.styleable.TeenModePasswordView_password_box_setSize, boxSize);

        notInputDrawable = ta.getDrawable(R.styleable.TeenModePasswordView_password_box_notInput_backgroundDrawable);
        hasInputDrawable = ta.getDrawable(R.styleable.TeenModePasswordView_password_box_hasInput_backgroundDrawable);
        highLightDrawable = ta.getDrawable(R.styleable.TeenModePasswordView_password_box_highLight_backgroundDrawable);
        lockedDrawable = ta.getDrawable(R.styleable.TeenModePasswordView_password_box_locked_backgroundDrawable);

        //Height
        cursorHeight = ta.getInt(R.styleable.TeenModePasswordView_password_cursorHeight, cursorHeight);
        //Width
        cursorWidth = ta.getInt(R.styleable.TeenModePasswordView_password_cursorWidth, cursorWidth);
        //Cursor Flashing Frequency
        cursorFrequencyMillis = ta.getInt(R.styleable.TeenModePasswordView_password_cursorFrequencyMillisecond, cursorFrequencyMillis);

        cursorColor = ta.getInt(R.styleable.TeenModePasswordView_password_cursorColor, colorDefault);
        cursorDrawable = ta.getDrawable(R.styleable.TeenModePasswordView_password_cursorBackgroundDrawable);

        ta.recycle();
        // Runs after recycle, so init sees the parsed values.
        init(context);
    }

    private void setOnLayoutListener(final View v) {
        if (v != null) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Raises the keyboard on early layout passes until the entry is complete;
                    // focusAttempts caps the number of requests.
                    if (!complete && focusAttempts <= 3 && softKeyboardAutoShow) {
                        showSoftKeyboard(v);
                        focusAttempts = focusAttempts + 1;
                    }
                }
            });
        }
    }

    private void setOnTouchListener(final View v) {
        if (v != null) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The keyboard is shown unless locked and lockTextView are both true,
                        // which happens only after a completed entry with locking enabled.
                        if (!locked || !lockTextView) {
                            showSoftKeyboard(editText);
                        }
                    }
                    // Returning true consumes every touch event on this view.
                    return true;
                }
            });
        }

    }

    /**
     * Draws a filled box at the current boxRect. When locked with lockTextView it uses
     * lockedDrawable or a colorLocked stroke, otherwise hasInputDrawable or a stroke in
     * colorNotInput. It then centres the box's character, or the mask when hideCode is set.
     */
    public final void drawCharacterBox(Canvas canvas, int index) {

        if (locked && lockTextView) {
            if (lockedDrawable != null) {
                lockedDrawable.setBounds((int) boxRect.left, (int) boxRect.top, (int) boxRect.right, (int) boxRect.bottom);
                lockedDrawable.draw(canvas);
            } else {
                strokePaint.setColor(colorLocked);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint);
            }
        } else {
            if (hasInputDrawable != null) {
                hasInputDrawable.setBounds((int) boxRect.left, (int) boxRect.top, (int) boxRect.right, (int) boxRect.bottom);
                hasInputDrawable.draw(canvas);
            } else {
                strokePaint.setColor(colorNotInput);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint);
            }
        }

        // getTextBounds measures the ink rectangle relative to the baseline; the length comes from
        // boxTexts[index], and both strings are normally one character long.
        textPaint.getTextBounds(hideCode ? hideText : boxTexts[index], 0, boxTexts[index].length(), textBounds);

        // Subtracting the centre of the ink bounds from the box centre centres the glyph. For a
        // 150×150 box at 0,0 with bounds left 2, right 40, top -50 and bottom 0, x = 75 - 21 = 54
        // and the baseline y = 75 - (-25) = 100.
        canvas.drawText(
                hideCode ? hideText : boxTexts[index],
                (boxRect.left + boxRect.right) / 2f - (textBounds.left + textBounds.right) / 2,
                (boxRect.top + boxRect.bottom) / 2f - (textBounds.top + textBounds.bottom) / 2,
                textPaint
        );
    }


    public final void initEditText() {
        // The EditText holds the real text; it is transparent and 1×1, so only the boxes drawn in
        // onDraw are visible.
        editText = new EditText(getContext());

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        editText.setLayoutParams(layoutParams);
        editText.setBackgroundColor(Color.TRANSPARENT);  /* View not shown */
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText);
        editText.setWidth(1);
        editText.setHeight(1);

        // Capping the length at boxCount means afterTextChanged never sees more characters than
        // there are boxes.
        InputFilter lengthFilter = new InputFilter.LengthFilter(boxCount);
        editText.setFilters(new InputFilter[]{lengthFilter});

        switch (inputType) {
            case typeNumber:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case typeDecimal:
                // The decimal code maps to the phone keyboard class.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case typeText:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case typePassword:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                break;
        }

        editText.setSingleLine();

        // The caret is hidden because the cursor is painted in the highlighted box instead.
        editText.setCursorVisible(false);

        /* InputMethodManager */
        inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Every edit flows to PasswordTextWatcher, which drives the box contents and the redraw.
        editText.addTextChangedListener(new PasswordTextWatcher());
    }

    public final void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // textSize is passed through dp2px and then doubled.
        textPaint.setTextSize(ScreenSizeKtKt.dp2px(textSize) * 2);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(textBold);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width goes through the same dp2px step; all box outlines and the paint-based
        // cursor use this paint.
        strokePaint.setStrokeWidth(ScreenSizeKtKt.dp2px(strokeWidth));
    }

    /**
     * Must run exactly once, because it converts boxSize and boxMargin in place and a repeat would
     * convert already converted values.
     */
    public final void initBounds() {
        boxSize = ScreenSizeKtKt.dp2px(boxSize);
        boxMargin = ScreenSizeKtKt.dp2px(boxMargin);
        boxRect = new RectF();
        textBounds = new Rect();
    }

    /**
     * The cursor is a vertical bar centred in the box and 2 × cursorWidth pixels wide. With
     * cursorHeight ≤ 1 it spans the middle half of the box, so a box 100 tall gives top 25 and
     * bottom 75; otherwise cursorHeight is the inset from both the top and the bottom.
     */
    public final void drawCursor(Canvas canvas, Paint paint, RectF boxRect) {
        if (null != cursorDrawable) {
            cursorDrawable.setBounds(
                    (int) ((boxRect.left + boxRect.right) / 2f - cursorWidth),
                    (int) (cursorHeight <= 1 ? (boxRect.top + boxRect.bottom) / 4f : cursorHeight),
                    (int) ((boxRect.left + boxRect.right) / 2f + cursorWidth),
                    (int) (boxRect.bottom - (cursorHeight <= 1 ? (boxRect.top + boxRect.bottom) / 4f : cursorHeight))
            );

            // The drawable path skips drawing in the off phase, while the paint path below draws a
            // transparent rectangle instead.
            if (cursorVisible || inputChanged) {
                cursorDrawable.draw(canvas);
            }
        } else {
            paint.setColor(cursorVisible || inputChanged ? cursorColor : Color.TRANSPARENT);
            canvas.drawRect(
                    (boxRect.left + boxRect.right) / 2f - cursorWidth,
                    cursorHeight <= 1 ? (boxRect.top + boxRect.bottom) / 4f : cursorHeight,
                    (boxRect.left + boxRect.right) / 2f + cursorWidth,
                    boxRect.bottom - (cursorHeight <= 1 ? (boxRect.top + boxRect.bottom) / 4f : cursorHeight), paint
            );
        }
        // Clears the one-shot flag so later frames follow the blink phase only.
        inputChanged = false;
    }

    /**
     * Empty boxes use notInputDrawable or a colorHasInput stroke, and draw nothing at all when
     * hideBoxWhenNotInput is set.
     */
    public final void drawNotInputBox(Canvas canvas) {
        if (!hideBoxWhenNotInput) {
            if (notInputDrawable != null) {
                notInputDrawable.setBounds((int) boxRect.left, (int) boxRect.top, (int) boxRect.right, (int) boxRect.bottom);

                notInputDrawable.draw(canvas);
            } else {
                strokePaint.setColor(colorHasInput);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint);
            }
        }
    }

    /**
     * Draws the box at index inputLength, and puts the cursor inside it only when cursorEnabled is
     * set.
     */
    public final void drawHighLightBox(Canvas canvas) {
        if (highLightDrawable != null) {
            highLightDrawable.setBounds((int) boxRect.left, (int) boxRect.top, (int) boxRect.right, (int) boxRect.bottom);
            highLightDrawable.draw(canvas);
        } else {
            strokePaint.setColor(colorHighLight);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint);
        }

        if (cursorEnabled) {
            drawCursor(canvas, strokePaint, boxRect);
        }
    }

    /**
     * inputMethodManager is assigned in initEditText, so this may only be called after init.
     */
    public void showSoftKeyboard(View view) {
        if (null != view) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Hides the keyboard only when auto-close is on, the view is locked, or lockTextView is set;
     * focus is cleared first.
     */
    public void hideSoftKeyboard(View view) {
        if (null != view && (softKeyboardAutoClose || locked || lockTextView)) {
            view.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public EditText getmEditText() {
        return editText;
    }

    /**
     * Runs on the Timer's background thread, which is why it calls postInvalidate rather than
     * invalidate to request a redraw.
     */
    private TimerTask newCursorTask() {
        return new TimerTask() {
            @Override
            public void run() {
                cursorVisible = !cursorVisible;
                postInvalidate();
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cursorEnabled && cursorTimer != null) {
            // A Timer cancelled at detach and its scheduled task cannot be used again, so every
            // attach blinks the cursor with a fresh pair.
            cursorTimer.cancel();
            cursorTimer = new Timer();
            cursorTask = newCursorTask();
            cursorTimer.scheduleAtFixedRate(cursorTask, 0, cursorFrequencyMillis);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timer unconditionally, so blinking stops whenever the view leaves the
        // window; onAttachedToWindow builds a new timer.
        cursorTimer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Boxes are placed left to right at i × (boxSize + boxMargin) and span the full view
        // height; with boxSize 150 and margin 30, box 2 covers 360 to 510.
        for (int i = 0; i < boxCount; i++) {
            boxRect.left = i * (boxSize + boxMargin);
            boxRect.top = 0;
            boxRect.right = boxRect.left + boxSize;
            boxRect.bottom = this.getHeight();

            // Only the box at inputLength gets the highlight style; boxes before it are drawn as
            // filled and boxes after it as empty.
            if ((highLightEnabled || cursorEnabled) && i == inputLength) {
                drawHighLightBox(canvas);
            } else {
                if (boxTexts[i].length() >= 1) {
                    drawCharacterBox(canvas, i);
                } else {
                    drawNotInputBox(canvas);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both AT_MOST, as with wrap_content: the view is sized to fit the boxes, so 4 boxes of
        // 150 with margin 30 give width 690 and height 150.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthSize = (boxSize * boxCount) + (boxMargin * (boxCount - 1));
            heightSize = boxSize;
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // An exact width refits boxSize: 720 wide with margin 30 and 4 boxes gives (720 - 90)
            // / 4 = 157, with integer division dropping the remainder; the exact height is kept.
            boxSize = (widthSize - (boxMargin * (boxCount - 1))) / boxCount;
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST) {
            boxSize = (widthSize - (boxMargin * (boxCount - 1))) / boxCount;
            // With an AT_MOST height, the height becomes one box tall.
            heightSize = boxSize;
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST) {
            // Here the width is only an upper bound, yet boxSize is still fitted to it and the
            // measured width stays at that bound.
            boxSize = (widthSize - (boxMargin * (boxCount - 1))) / boxCount;
        }
        // Any other mode combination, such as UNSPECIFIED, passes the incoming sizes through
        // unchanged.
        setMeasuredDimension(widthSize, heightSize);
    }

    public class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // inputLength is updated before the null check, so the highlight index tracks the text
            // even if the boxes are not set up yet.
            inputLength = s.length();

            if (boxTexts == null) {
                return;
            }

            // Rewrites every box from the current text, so deletions clear trailing boxes; "12"
            // with 4 boxes yields "1", "2", "", "".
            for (int i = 0; i < boxCount; i++) {
                if (i <= s.length() - 1) {
                    boxTexts[i] = s.toString().substring(i, i + 1);
                } else {
                    boxTexts[i] = "";
                }
            }
            inputChanged = true;

            // On a full entry the listener gets onInputComplete instead of onInputChanged, the
            // keyboard may be hidden, and locked is set; shorter text only reports onInputChanged.
            if (s.length() == boxCount) {
                complete = true;
                if (null != resultListener) {
                    resultListener.onInputComplete(s.toString());
                }

                if (softKeyboardAutoClose || lockTextView) {
                    // hideSoftKeyboard checks its own condition again, and it passes here because
                    // auto-close or lockTextView already holds.
                    hideSoftKeyboard(editText);
                }

                // Set after the listener and keyboard calls, so locked is still false while
                // onInputComplete runs.
                locked = true;
            } else {
                if (null != resultListener) {
                    resultListener.onInputChanged(s.toString());
                }
            }

            // Redraws the boxes, including the one-shot cursor frame requested through
            // inputChanged.
            postInvalidate();
        }
    }

    /**
     * Only one listener is held: each call replaces the previous one, and passing null stops all
     * callbacks.
     */
    public void setOnResultListener(PasswordResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Both callbacks run from afterTextChanged; onInputChanged fires for every shorter text,
     * including the empty text left after deleting everything.
     */
    public interface PasswordResultListener {
        void onInputComplete(String result);

        void onInputChanged(String result);
    }
}
