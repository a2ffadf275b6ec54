/*
 * Shows one meal-time coin card inside this layout and redraws it from a MealSignDean each time
 * mealSignDean is set to a non-null value. updateViewByState picks the background, coin image,
 * meal icon, label text and colour, and whether imgIsItTime is shown. It checks the state flags in
 * a fixed order: signed, then current window, then missed window. The missed state also reads
 * Constant.adSwitchStatue.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.LayoutEatTimeViewBinding
import com.telmelio.duanjuapp.utils.Constant

class EatTimeViewLayout (context: Context, attributeSet: AttributeSet): ConstraintLayout(context,attributeSet) {

    /**
     * The binding is inflated with no parent, so nothing appears until init adds its root to this
     * layout.
     */
    private val binding by lazy {
        LayoutEatTimeViewBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
    }

    /**
     * A non-null value redraws at once. Setting null stores it but leaves the last drawn card on
     * screen.
     */
    var mealSignDean: MealSignDean? = null
    set(value){
        field = value
        value?.let { updateViewByState(it) }
    }

    /**
     * isSign is checked before isItTime and isOutDate. For example, isSign=true with isItTime=true
     * still draws the claimed card with the "claimed" label.
     */
    private fun updateViewByState(mealSignDean: MealSignDean) {
        binding.textCoinsCount.text = mealSignDean.coinCount.toString()
        if (mealSignDean.isSign){
            binding.imgBg.setImageResource(R.mipmap.bg_eat_signed)
            binding.imgCoin.setImageResource(R.mipmap.bg_coin_signed)
            binding.textMealTime.text = "已领取"
            binding.textMealTime.setTextColor(resources.getColor(R.color.meal_text_color03))
            when(mealSignDean.mealTimeType){
                MealTimeType.Breakfast -> binding.imgMealType.setImageResource(R.mipmap.breakfast_signed)
                MealTimeType.Lunch -> binding.imgMealType.setImageResource(R.mipmap.lunch_signed)
                MealTimeType.Dinner -> binding.imgMealType.setImageResource(R.mipmap.dinner_signed)
                MealTimeType.NightSnack -> binding.imgMealType.setImageResource(R.mipmap.night_snack_signed)
            }
            binding.imgIsItTime.visibility = GONE
        } else {
            binding.imgCoin.setImageResource(R.mipmap.bg_coin_unsign)
            when(mealSignDean.mealTimeType){
                MealTimeType.Breakfast -> binding.imgMealType.setImageResource(R.mipmap.breakfast_unsign)
                MealTimeType.Lunch -> binding.imgMealType.setImageResource(R.mipmap.lunch_unsign)
                MealTimeType.Dinner -> binding.imgMealType.setImageResource(R.mipmap.dinner_unsign)
                MealTimeType.NightSnack -> binding.imgMealType.setImageResource(R.mipmap.night_snack_unsign)
            }
            // An unsigned card shows the window's range text from MealTimeType.content, such as
            // "05:00-09:00" for Breakfast.
            binding.textMealTime.text = mealSignDean.mealTimeType.content
            if (mealSignDean.isItTime){
                binding.imgBg.setImageResource(R.mipmap.bg_eat_its_time)
                binding.textMealTime.setTextColor(resources.getColor(R.color.meal_text_color01))
                binding.imgIsItTime.visibility = GONE
            }else{
                binding.imgBg.setImageResource(R.mipmap.bg_eat_unsign)
                binding.textMealTime.setTextColor(resources.getColor(R.color.meal_text_color02))
                // For a missed window with adSwitchStatue == 1, the range label is replaced by a
                // watch-video make-up prompt and imgIsItTime is hidden. Any other switch value
                // keeps the range and shows imgIsItTime.
                if (mealSignDean.isOutDate){
                    if (Constant.adSwitchStatue == 1) {
                        binding.textMealTime.text = "看视频补领"
                        binding.imgIsItTime.visibility = GONE
                    }else{
                        binding.imgIsItTime.visibility = VISIBLE
                    }
                }else{
                    // A window that is neither current nor missed also shows imgIsItTime.
                    binding.imgIsItTime.visibility = VISIBLE
                }
            }
        }
    }
}
