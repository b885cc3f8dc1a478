/*
 * Horizontal row of star ImageViews showing a rating in whole or half steps. The constructor reads
 * size, spacing, initial rating, step size, star count and three star drawables from attributes.
 * It then adds starCount stars, each with a click handler, and paints the initial rating with
 * setStar. Clicks become setStar calls, which notify the listener and repaint the stars from the
 * rating's whole and fractional parts. The drawable and size setters only store values and don't
 * rebuild or repaint the existing stars.
 */
package me.ktx.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import me.ktx.helper.R;

public class CustomRatingBar extends LinearLayout {
    public enum StepSize {
        /**
         * Half is attribute value 0 and Full is 1; fromStep maps the stored int back.
         */
        Half(0), Full(1);

        int step;

        StepSize(int i) {
            step = i;
        }

        public static StepSize fromStep(int step) {
            for (StepSize stepSize : values()) {
                if (stepSize.step == step)
                    return stepSize;
            }
            // Any other stepSize value makes construction fail here.
            throw new IllegalArgumentException();
        }
    }

    public float starPadding;
    public float starImageSize;
    public float rating;//当前的星星个数
    public StepSize stepSize;
    public int starCount;//最大的星星个数
    public Drawable starFillDrawable;
    public Drawable starHalfDrawable;
    public Drawable starEmptyDrawable;
    public boolean clickable;

    public CustomRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomRatingBar);
        starImageSize = typedArray.getDimension(R.styleable.CustomRatingBar_starImageSize, 20F);
        starPadding = typedArray.getDimension(R.styleable.CustomRatingBar_starPadding, 10F);
        // The initial rating defaults to one star.
        rating = typedArray.getFloat(R.styleable.CustomRatingBar_starStep, 1.0F);
        stepSize = StepSize.fromStep(typedArray.getInt(R.styleable.CustomRatingBar_stepSize, 1));
        starCount = typedArray.getInteger(R.styleable.CustomRatingBar_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starFill);
        starHalfDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starHalf);
        clickable = typedArray.getBoolean(R.styleable.CustomRatingBar_clickable,true);
        typedArray.recycle();
        for (int i = 0; i < starCount; i++) {
            final ImageView starImageView = getStarImageView();
            starImageView.setImageDrawable(starEmptyDrawable);
            starImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        int intPart = (int) rating;
                        // Uses the exact decimal fraction of the rating. With the decrement below,
                        // intPart becomes the index of the last star reached: 2.5 gives 2 (the
                        // half star), 3.0 gives 2 and 0 gives -1.
                        float decimalPart = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
                        if (decimalPart == 0) {
                            intPart = intPart - 1;
                        }
                        // A click past the last reached star fills up to and including it, e.g.
                        // rating 2 and a click on index 4 gives 5.
                        if (indexOfChild(v) > intPart) {
                            setStar(indexOfChild(v) + 1);
                        } else if (indexOfChild(v) == intPart) {
                            // On the last reached star, Full steps ignore the click. Half steps
                            // toggle between half and full, comparing the star's drawable state
                            // with starHalfDrawable's.
                            if (stepSize == StepSize.Full) return;
                            if (starImageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                                setStar(indexOfChild(v) + 1);
                            } else {
                                setStar(indexOfChild(v) + 0.5F);
                            }
                        } else {
                            // A click on an earlier star sets the rating to that star, e.g. index
                            // 1 gives 2.
                            setStar(indexOfChild(v) + 1);
                        }
                    }
                }
            });
            addView(starImageView);
        }
        setStar(rating);
    }


    /**
     * Each star is a starImageSize square with starPadding to its right; both are pixel dimensions
     * rounded to int.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    @Override
    public void setClickable(boolean clickable){
        // Toggles only the star click handling; the layout's own View clickable state is left
        // unchanged.
        this.clickable = clickable;
    }
    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public OnRatingChangeListener ratingChangeListener;

    /**
     * 星星变化的监听
     */
    public interface OnRatingChangeListener {
        /**
         * 每次星星的个数变化时，调用
         *
         * @param stars 当前星星的数量
         */
        void onRatingChanged(float stars);
    }

    /**
     * 设置当前星星数
     *
     * @param stars 星星的个数
     */
    public void setStar(float stars) {
        // The listener fires before the stars change, and on every call even if the value is the
        // same.
        if (ratingChangeListener != null) ratingChangeListener.onRatingChanged(stars);

        this.rating = stars;
        int intPart = (int) stars;
        // Taking BigDecimal of the float's string form gives the exact decimal part, e.g. 2.5
        // gives 0.5.
        float decimalPart = new BigDecimal(Float.toString(stars)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
        int index = 0;
        for (; index < intPart; index++) {

            ((ImageView) getChildAt(index)).setImageDrawable(starFillDrawable);
        }
        // Every remaining star is reset to empty, so lowering the rating clears stars filled
        // earlier.
        for (index = intPart; index < starCount; index++) {
            ((ImageView) getChildAt(index)).setImageDrawable(starEmptyDrawable);
        }
        // Any positive fraction puts a half star in the slot after the whole stars, e.g. 2.3 shows
        // two filled and one half.
        if (decimalPart > 0) {

            ((ImageView) getChildAt(intPart)).setImageDrawable(starHalfDrawable);
        }

    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

}
