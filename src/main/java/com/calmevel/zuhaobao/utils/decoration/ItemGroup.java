package com.calmevel.zuhaobao.utils.decoration;

/**
 * A group of adapter items that a decoration treats as one block. {@link AbsItemDecoration#getItemGroup()}
 * gives none.
 */
public interface ItemGroup {
}
