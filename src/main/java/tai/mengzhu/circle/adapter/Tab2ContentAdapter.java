/*
 * Binds each MeiShiModel in the list to one item view: Glide loads the image center-cropped with
 * the launcher icon as placeholder, and the title and type fill the two text views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huan.xiao.zhi.R;

import java.util.List;

import tai.mengzhu.circle.entity.MeiShiModel;

public class Tab2ContentAdapter extends BaseQuickAdapter<MeiShiModel, BaseViewHolder> {

    public Tab2ContentAdapter(int layoutResId, @Nullable List<MeiShiModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MeiShiModel item) {

        Glide.with(getContext()).load(item.img).centerCrop().placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.item_img));
        holder.setText(R.id.item_title, item.title);
        // The second text view shows the item's type, where HomeContentAdapter shows a
        // description.
        holder.setText(R.id.item_text, item.type);
    }
}
