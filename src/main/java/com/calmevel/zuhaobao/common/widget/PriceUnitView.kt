/*
 * Shows a price as a currency symbol, an integer part, a decimal part and a unit, each in its own
 * TextView so each can be sized and coloured apart. The constructor reads the XML attributes,
 * applies them, then shows the start amount, or "0.00" when none is given. setMoney splits an
 * amount string on the dot to fill the integer and decimal views. setAnimMoney runs from the shown
 * amount to a new one by calling setMoney on every frame. currentMoney holds the last string given
 * to setMoney, and getMoney returns it.
 */
package com.calmevel.zuhaobao.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calmevel.qugame.util.interpolator.AmountEvaluator
import com.calmevel.zuhaobao.R
import com.vallario.expand.getDp
import com.vallario.expand.safetyExecute
import java.math.BigDecimal
import java.math.RoundingMode

class PriceUnitView : FrameLayout {
    private val symbolView: TextView
    private val moneyTenView: TextView
    private val moneyDecimalView: TextView
    private val unitView: TextView
    /**
     * Kept so a new setAnimMoney call can cancel a running animation before starting another.
     */
    private var valueAnim: ValueAnimator? = null

    private var currentMoney = ""
    private var animDuration = 500L

    fun getMoney(): String {
        return currentMoney
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.layout_price_unit, this)
        symbolView = findViewById(R.id.currencySymbol)
        moneyTenView = findViewById(R.id.moneyTenView)
        moneyDecimalView = findViewById(R.id.moneyDecimalView)
        unitView = findViewById(R.id.unitView)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.PriceUnitView)
        val publishSymbol = typedArray.getString(R.styleable.PriceUnitView_puv05Symbol)
        val publishUnit = typedArray.getString(R.styleable.PriceUnitView_puv11Unit)
        // Opaque black by default; applied to the symbol and money views, and to the unit view
        // unless a unit colour is set.
        val textColor = typedArray.getColor(R.styleable.PriceUnitView_puv07TextColor, 0xff000000.toInt())
        val currencySize = typedArray.getDimension(
            R.styleable.PriceUnitView_puv04CurrencySize,
            14.0f.getDp()
        )
        val moneyTenSize = typedArray.getDimension(R.styleable.PriceUnitView_puv01MoneyTenSize, 24.0f.getDp())
        val moneyDecimalSize =
            typedArray.getDimension(R.styleable.PriceUnitView_puv02MoneyDecimalSize, 18.0f.getDp())
        val unitSize = typedArray.getDimension(R.styleable.PriceUnitView_puv10UnitSize, 12.0f.getDp())
        // 0 stands for no unit colour, so an explicit colour value of 0 is not used and the unit
        // falls back to the text colour.
        val unitColor = typedArray.getColor(R.styleable.PriceUnitView_puv09UnitColor, 0)
        val publishUnitMarginStart = typedArray.getDimension(R.styleable.PriceUnitView_puv08UnitMarginStart, 0f)
        val unitVisible = typedArray.getInt(R.styleable.PriceUnitView_puv12UnitVisible, View.VISIBLE)
        val symbolVisible =
            typedArray.getInt(R.styleable.PriceUnitView_puv06SymbolVisible, View.VISIBLE)
        val moneyStr = typedArray.getString(R.styleable.PriceUnitView_puv03Money)
        animDuration = typedArray.getInt(
            R.styleable.PriceUnitView_puv00AnimDuration,
            500
        ).toLong()
        typedArray.recycle()
       setSymbol(publishSymbol)
       setUnit(publishUnit)
        setTextColor(textColor)
        // getDimension returns pixels, so every size is applied in px units by setTextSize below.
        setTextSize(symbolView, currencySize)
        setTextSize(moneyTenView, moneyTenSize)
        setTextSize(moneyDecimalView, moneyDecimalSize)
        setTextSize(unitView, unitSize)
        setUnitMargin(publishUnitMarginStart, 0f)
        if (unitColor != 0) {
            unitView.setTextColor(unitColor)
        } else {
            unitView.setTextColor(textColor)
        }
        setUnitVisibility(unitVisible)
        setSymbolVisibility(symbolVisible)
        if (!isInEditMode) {
            setFontStyle()
        }
        if (!TextUtils.isEmpty(moneyStr)) {
            setMoney(moneyStr)
        } else {
            setMoney("0.00")
        }
    }

    private fun setFontStyle() {}
    private fun setTextColor(textColor: Int) {
        symbolView.setTextColor(textColor)
        moneyTenView.setTextColor(textColor)
        moneyDecimalView.setTextColor(textColor)
    }

    private fun setTextSize(textView: TextView, size: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Animates only when a non-zero amount is already shown; from an empty or "0.00" amount the
     * new one is set at once.
     */
    fun setAnimMoney(money: String?) {
        if (TextUtils.isEmpty(currentMoney) || TextUtils.equals(currentMoney, "0.00")) {
            setMoney(money)
            return
        }
        safetyExecute {
            valueAnim?.cancel()
            // Frames keep the target's decimal places: for "12.50" the scale is 2, so a frame
            // value of 3.456 is cut down, not rounded, to "3.45"; a negative scale, as for "1E+2",
            // is raised to 0.
            val scale = BigDecimal(money!!).scale().let {
                if (it > 0) it else 0
            }
            // Both ends are parsed from strings, so currentMoney must hold a number; because every
            // frame goes through setMoney, a call made mid-animation starts from the last frame
            // shown.
            valueAnim = ValueAnimator.ofObject(
                AmountEvaluator(),
                BigDecimal(currentMoney).toDouble(),
                BigDecimal(money ?: "0").toDouble()
            )
            // toPlainString keeps exponent notation out of the text, so setMoney sees plain digits
            // and at most one dot.
            valueAnim?.addUpdateListener { value: ValueAnimator ->
                setMoney(
                    BigDecimal(value.animatedValue.toString()).setScale(scale, RoundingMode.DOWN)
                        .toPlainString()
                )
            }
            valueAnim?.setInterpolator(AccelerateDecelerateInterpolator())
            valueAnim?.setDuration(animDuration)
            valueAnim?.start()
        }
    }

    /**
     * "12.50" shows "12" and ".50" with the decimal view visible; "12" hides the decimal view;
     * "1.2.3" shows "1" and ".2" and drops the rest. A null amount stores "" and leaves the views
     * unchanged, while "" empties the integer view.
     */
    fun setMoney(money: String?) {
        this.currentMoney = money ?: ""
        try {
            val split = money?.split(".")
            if (split?.isNotEmpty() == true) {
                moneyDecimalView.setVisibility(if (split.size > 1) TextView.VISIBLE else TextView.GONE)
                if (split.size > 1) {
                    val one = split[0]
                    val decimal = split[1]
                    moneyTenView.text = one
                    moneyDecimalView.text = ".$decimal"
                } else {
                    val one = split[0]
                    moneyTenView.text = one
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null symbol leaves the current text, so a view without the attribute keeps the layout's
     * own symbol.
     */
    fun setSymbol(symbol: String?) {
        symbol?.let {
            symbolView.text = it
        }
    }

    fun setSymbolVisibility(symbolVisible: Int) {
        symbolView.visibility = symbolVisible
    }

    fun setUnit(unit: String?) {
        unit?.let {
            unitView.text = it
        }
    }

    /**
     * The cast throws unless the unit view's parent is a ConstraintLayout; float margins are
     * truncated to whole pixels.
     */
    fun setUnitMargin(marginStart: Float, marginBottom: Float) {
        val layoutParam = unitView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParam.marginStart = marginStart.toInt()
        layoutParam.bottomMargin = marginBottom.toInt()
        unitView.setLayoutParams(layoutParam)
    }

    fun setUnitVisibility(unitVisible: Int) {
        unitView.visibility = unitVisible
    }
}
