/*
 * Binds share targets into list rows that show a title and icon, with each row's container width
 * set by the adapter's ViewType. Each enum constant converts its dp width to pixels once, when it
 * is created. Every bind writes that width into the container's existing layout params before
 * setting the text and image.
 */
package com.calmevel.zuhaobao.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmevel.zuhaobao.R;

import java.util.List;

public class ShareIconAdapter extends BaseQuickAdapter<ShareItemInfo, BaseViewHolder> {

    public enum ViewType {
        /**
         * NORMAL and PIC hold 81dp and 72dp, so at a screen density of 2 they become 162 and 144
         * pixels.
         */
        NORMAL(81),PIC(72);

        int width;

        ViewType(int width) {
            this.width = ConvertUtils.dp2px(width);
        }

    }


    public ShareIconAdapter(@Nullable List<ShareItemInfo> data, ViewType type) {
        super(R.layout.item_view_share_icon, data);
        this.viewType = type;
    }

    public ShareIconAdapter.ViewType viewType = ShareIconAdapter.ViewType.NORMAL;


    @Override
    public void convert(BaseViewHolder helper, ShareItemInfo item) {

        View container = helper.getView(R.id.shareIconContainer);
        int width = viewType.width;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        helper
                .setText(R.id.shareIconText, item.getTitle())
                .setImageResource(R.id.shareIconImage, item.getIcon());
    }
}
