/*
 * Shows three tarot cards with exactly one selected at a time, reports selection and pick taps to
 * a listener, and fills each card's price and shortfall text from a gift-verify model. The private
 * selections map holds the single shared state: card 1 starts selected, and setupViews shrinks
 * cards 2 and 3 to match before wiring the click handlers. A tap on an unselected card marks it,
 * enlarges it and shrinks whichever card was selected before. setData runs on its own, writing
 * only text views from the first three entries of the model's list.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.databinding.ViewTarotSelectBinding
import com.lanvetor.live.models.TarotAddGiftsVerifyModel
import spans.appendSpan
import spans.appendText
import app.util2.reportThrowable
import app.util2.setDebouncedClickListener

class TarotSelectView : FrameLayout {
    private var binding: ViewTarotSelectBinding? = null

    // card index -> whether that card is currently selected
    private val selections = mutableMapOf(
        1 to true,
        2 to false,
        3 to false
    )
    /**
     * Assigned by setData before any checks, so it holds the latest model even when the view has
     * no binding or the model's list is null.
     */
    var mTarotAddGiftsVerifyModel: TarotAddGiftsVerifyModel? = null
    /**
     * Receives card selections through onCardToggled and taps on the tip areas through onPick;
     * with no listener set, taps still change the cards' look and state.
     */
    var mClickListener: TarotSelectListener? = null

    constructor(context: Context) : super(context) {
        binding = ViewTarotSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewTarotSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewTarotSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must be called once after construction: until then the cards have no click handlers, and
     * cards 2 and 3 are not shrunk to match their unselected state.
     */
    fun setupViews() {
        binding?.llTarotCard2?.startAnimation(scaleShrinkAnimation)
        binding?.llTarotCard3?.startAnimation(scaleShrinkAnimation)
        binding?.llTarotCard1?.setDebouncedClickListener {
            // Writing selections[key] inside forEach only replaces the values of keys that already
            // exist, so the map's structure never changes while it is being iterated.
            selections.forEach {
                // Tapping card 1 while card 3 is selected makes the key-1 branch select card 1 and
                // the key-3 branch clear card 3, and leaves card 2 alone. Tapping card 1 while it
                // is already selected matches no branch, so nothing happens and the listener is
                // not called.
                if (it.key == 1 && !it.value) {
                    selections[1] = true
                    mClickListener?.onCardToggled(1, true)
                    binding?.ivTarotCard1?.setImageResource(R.mipmap.img_tarot_card_bg)
                    binding?.llTarotCard1?.startAnimation(scaleMagnifyAnimation)
                } else if (it.key == 2 && it.value) {
                    binding?.ivTarotCard2?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[2] = false
                    binding?.llTarotCard2?.startAnimation(scaleShrinkAnimation)
                } else if (it.key == 3 && it.value) {
                    binding?.ivTarotCard3?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[3] = false
                    binding?.llTarotCard3?.startAnimation(scaleShrinkAnimation)
                }
            }
        }
        // Same swap as card 1 with the roles turned around: select card 2 if it isn't already, and
        // clear and shrink whichever of cards 1 or 3 was selected.
        binding?.llTarotCard2?.setDebouncedClickListener {
            selections.forEach {
                if (it.key == 2 && !it.value) {
                    mClickListener?.onCardToggled(2, true)
                    binding?.ivTarotCard2?.setImageResource(R.mipmap.img_tarot_card_bg)
                    selections[2] = true
                    binding?.llTarotCard2?.startAnimation(scaleMagnifyAnimation)
                } else if (it.key == 1 && it.value) {
                    binding?.ivTarotCard1?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[1] = false
                    binding?.llTarotCard1?.startAnimation(scaleShrinkAnimation)
                } else if (it.key == 3 && it.value) {
                    binding?.ivTarotCard3?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[3] = false
                    binding?.llTarotCard3?.startAnimation(scaleShrinkAnimation)
                }
            }
        }
        // Same swap for card 3: select it if needed, and clear and shrink whichever of cards 1 or
        // 2 was selected.
        binding?.llTarotCard3?.setDebouncedClickListener {
            selections.forEach {
                if (it.key == 3 && !it.value) {
                    mClickListener?.onCardToggled(3, true)
                    binding?.ivTarotCard3?.setImageResource(R.mipmap.img_tarot_card_bg)
                    selections[3] = true
                    binding?.llTarotCard3?.startAnimation(scaleMagnifyAnimation)
                } else if (it.key == 1 && it.value) {
                    binding?.ivTarotCard1?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[1] = false
                    binding?.llTarotCard1?.startAnimation(scaleShrinkAnimation)
                } else if (it.key == 2 && it.value) {
                    binding?.ivTarotCard2?.setImageResource(R.mipmap.img_tarot_card_blank_bg)
                    selections[2] = false
                    binding?.llTarotCard2?.startAnimation(scaleShrinkAnimation)
                }
            }
        }
        // The tip areas report a pick for their card index (1 to 3) and do not touch selections or
        // animations.
        binding?.llTarotCard1Tip?.setDebouncedClickListener {
            mClickListener?.onPick(1)
        }
        binding?.llTarotCard2Tip?.setDebouncedClickListener {
            mClickListener?.onPick(2)
        }
        binding?.llTarotCard3Tip?.setDebouncedClickListener {
            mClickListener?.onPick(3)
        }
    }

    /**
     * Returns a new animation on every read, so each startAnimation call gets its own instance. It
     * scales from 90% to full size around the view's centre over 500 ms, and fillAfter keeps the
     * final scale once it ends.
     */
    private val scaleMagnifyAnimation: ScaleAnimation
        get() {
            val scaleAnimation =
                ScaleAnimation(
                    0.9f,
                    1f,
                    0.9f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 500
                    fillAfter = true
                }
            return scaleAnimation
        }

    /**
     * Mirror of the enlarge animation, from full size down to 90%. fillAfter keeps unselected
     * cards drawn at the smaller size.
     */
    private val scaleShrinkAnimation: ScaleAnimation
        get() {
            val scaleAnimation =
                ScaleAnimation(
                    1f,
                    0.9f,
                    1f,
                    0.9f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 500
                    fillAfter = true
                }
            return scaleAnimation
        }

    /**
     * Fills card N from entry N-1 of tarotDataInfos and only fills as many cards as there are
     * entries. A two-entry list leaves card 3's text as it was. Any throwable raised while filling
     * is reported and not rethrown.
     */
    fun setData(sTarotAddGiftsVerifyModel: TarotAddGiftsVerifyModel) {
        mTarotAddGiftsVerifyModel = sTarotAddGiftsVerifyModel
        try {
            val binding = binding ?: return
            val tarotDataInfos = sTarotAddGiftsVerifyModel.tarotDataInfos ?: return
            // A diffValue containing "-" (for example "-20") or equal to "0" shows the ready text.
            // Any other value, such as "50", shows the shortfall sentence with "50" drawn in the
            // highlight colour.
            if (tarotDataInfos.isNotEmpty()) {
                binding.tvTarotCard1Diamond.text = tarotDataInfos[0]?.totalPrice ?: ""
                if (tarotDataInfos[0]?.diffValue != null && tarotDataInfos[0]?.diffValue?.contains("-") == true) {
                    binding.tvTarotCard1Info.text = "可赠送"
                } else if (tarotDataInfos[0]?.diffValue != "0") {
                    binding.tvTarotCard1Info.text = "还差".appendSpan(
                        tarotDataInfos[0]?.diffValue ?: "",
                        ColorSpan(binding.tvTarotCard1Info.context, R.color.color_FBB03B)
                    ).appendText("钻可赠送")
                } else {
                    binding.tvTarotCard1Info.text = "可赠送"
                }
            }
            // Same price and diffValue rules as card 1, applied to the second entry.
            if (tarotDataInfos.isNotEmpty() && tarotDataInfos.size > 1) {
                binding.tvTarotCard2Diamond.text = tarotDataInfos[1]?.totalPrice ?: ""
                if (tarotDataInfos[1]?.diffValue != null && tarotDataInfos[1]?.diffValue?.contains("-") == true) {
                    binding.tvTarotCard2Info.text = "可赠送"
                } else if (tarotDataInfos[1]?.diffValue != "0") {
                    binding.tvTarotCard2Info.text = "还差".appendSpan(
                        tarotDataInfos[1]?.diffValue ?: "",
                        ColorSpan(binding.tvTarotCard1Info.context, R.color.color_FBB03B)
                    ).appendText("钻可赠送")
                } else {
                    binding.tvTarotCard2Info.text = "可赠送"
                }
            }

            // Same price and diffValue rules, applied to the third entry. Any entries past the
            // third are ignored.
            if (tarotDataInfos.isNotEmpty() && tarotDataInfos.size > 2) {
                binding.tvTarotCard3Diamond.text = tarotDataInfos[2]?.totalPrice ?: ""
                if (tarotDataInfos[2]?.diffValue != null && tarotDataInfos[2]?.diffValue?.contains("-") == true) {
                    binding.tvTarotCard3Info.text = "可赠送"
                } else if (tarotDataInfos[2]?.diffValue != "0") {
                    binding.tvTarotCard3Info.text = "还差".appendSpan(
                        tarotDataInfos[2]?.diffValue ?: "",
                        ColorSpan(binding.tvTarotCard1Info.context, R.color.color_FBB03B)
                    ).appendText("钻可赠送")
                } else {
                    binding.tvTarotCard3Info.text = "可赠送"
                }
            }
        } catch (tr: Throwable) {
            tr.reportThrowable()
        }
    }

    interface TarotSelectListener {
        /**
         * index is 1 to 3. Within this view, add is only ever passed as true, and deselection is
         * never reported.
         */
        fun onCardToggled(index: Int, add: Boolean)
        fun onPick(index: Int)
    }
}
