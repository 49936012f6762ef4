/*
 * Multi-type list of prop description rows. Data built with commonItem carries a value and a
 * description and uses the first layout, while descItem carries only a description and uses the
 * second. The type stored in each Data chooses both the layout registered in init and the branch
 * taken in convert.
 */
package com.calmevel.zuhaobao.detail.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R

class HireAccountDetailPropDescAdapter : BaseMultiItemQuickAdapter<HireAccountDetailPropDescAdapter.Data, BaseViewHolder>(
	ArrayList()
) {

	init {
		addItemType(Data.COMMON_ITEM, R.layout.item_hire_account_detail_prop_desc)
		addItemType(Data.DESC_ITEM, R.layout.item_hire_account_detail_prop_desc_1)
	}


	override fun convert(helper: BaseViewHolder, item: Data) {
		when (helper.itemViewType) {
			Data.COMMON_ITEM -> {
				helper.setText(R.id.tvPropDesc, item.value)
				helper.setText(R.id.tv_rule_content, item.desc)
			}
			Data.DESC_ITEM -> {
				helper.setText(R.id.tv_rule_content, item.desc)
			}
		}
	}

	class Data : MultiItemEntity {

		/**
		 * This is mutable, so calling commonItem or descItem on the same object switches its
		 * layout. descItem keeps any earlier value, which its layout does not show.
		 */
		var type = COMMON_ITEM

		var desc:String? = ""

		var value:String? = ""

		fun commonItem(desc:String?,value:String?):Data{
			type = COMMON_ITEM
			this.desc = desc
			this.value = value
			return this
		}

		fun descItem(desc:String?):Data{
			type = DESC_ITEM
			this.desc = desc
			return this
		}

		override val itemType: Int
			get() = type

		companion object{
			const val COMMON_ITEM = 1

			const val DESC_ITEM = 2
		}

	}
}
