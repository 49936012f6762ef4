package com.calmevel.zuhaobao.home

import com.calmevel.zuhaobao.home.bean.CardSelectorBean

/**
 * Selector-card clicks of the quick-link list. That list holds only account cards, so there is
 * nothing to apply.
 */
internal object GameAccountClickHandler : Function1<CardSelectorBean, Unit> {
    override fun invoke(card: CardSelectorBean) {
    }
}
