/*
 * Wraps one payload of any type together with an int view type, so that a multi-type list adapter
 * from the chad adapter library can pick a layout for each row through getItemType. The type is
 * either a raw code such as ITEM_TYPE0 or the ordinal of an ItemType, and both kinds of code share
 * one int range. Alongside the payload it carries an optional grid span size, an ad flag, one
 * untyped extra object, and the card status shown before a queried one replaced it.
 */
package com.calmevel.zuhaobao.common.cbean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calmevel.zuhaobao.common.ItemType;
import com.calmevel.zuhaobao.home.AccountStatus;

@Keep
public class MultiItemEntityBean<T>  implements MultiItemEntity {
    /**
     * Raw codes for the int constructors; ItemType constructors store ordinals instead, so
     * ITEM_TYPE0 and the first ItemType constant give the same value.
     */
    public static final int ITEM_TYPE0 = 0;
    public static final int ITEM_TYPE1 = 1;
    public static final int ITEM_TYPE2 = 2;
    public static final int ITEM_TYPE3 = 3;
    public static final int ITEM_TYPE4 = 4;
    public static final int ITEM_TYPE5 = 5;
    public static final int ITEM_TYPE6 = 6;
    public static final int ITEM_TYPE7 = 7;
    public static final int ITEM_TYPE8 = 8;

    private int itemType;
    /**
     * Stays 0 unless the three-argument constructor or setSpanSize supplies it.
     */
    private int spanSize;
    private T t;
    private boolean hasAd;
    /**
     * Set only by the three-argument ItemType constructor or setExtendData, otherwise null;
     * callers must cast it to what they stored.
     */
    private Object extendData;
    /**
     * The status a card showed before a queried status replaced it; 默认 when there is none.
     */
    private AccountStatus prevStatus = AccountStatus.默认;

    public MultiItemEntityBean(int type, T t) {
        this.t = t;
        itemType = type;
    }


    public Object getExtendData() {
        return extendData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public T getT() {
        return t;
    }

    /**
     * Returns the same payload as getT.
     */
    public T getData() {
        return t;
    }

    public AccountStatus getPrevStatus() {
        return prevStatus;
    }

    public void setPrevStatus(AccountStatus prevStatus) {
        this.prevStatus = prevStatus;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public MultiItemEntityBean(ItemType itemType, T t) {
        this.t = t;
        // Uses the constant's ordinal, so reordering the ItemType constants changes the type code
        // of every item built here.
        this.itemType = itemType.ordinal();
    }

    public MultiItemEntityBean(ItemType itemType, T t, Object extendData) {
        this.t = t;
        this.itemType = itemType.ordinal();
        this.extendData = extendData;
    }

    /**
     * Argument order is type, then span, then payload.
     */
    public MultiItemEntityBean(int itemType, int spanSize, T t) {
        this.t = t;
        this.spanSize = spanSize;
        this.itemType = itemType;
    }
}
