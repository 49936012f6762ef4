/*
 * Shows a grid of avatar strings and marks the one that equals the selected avatar with a tick.
 * Setting a new selection rebinds every row, so the old tick is cleared and the new one is drawn.
 */
package com.calmevel.zuhaobao.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.AvatarImageView;

import java.util.List;
import java.util.Objects;

public class UserIconGridViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserIconGridViewAdapter(List<String> data) {
        super(R.layout.icon_grid_item, data);
    }

    public String selectedAvatar;

    public void setSelectedAvatar(String selectedAvatar) {
        this.selectedAvatar = selectedAvatar;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        AvatarImageView avatar = (AvatarImageView) holder.getView(R.id.avatar);
        avatar.setAvatar(s);
        // Objects.equals lets a null selection through without error, and a null selection shows
        // no tick on any non-null item.
        holder.setVisible(R.id.tick, Objects.equals(selectedAvatar, s));
    }
}
