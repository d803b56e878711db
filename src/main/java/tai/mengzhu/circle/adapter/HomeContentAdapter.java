/*
 * Binds each LvYouModel in the list to one item view, filling the image view through Glide and the
 * two text views with the item's title and description.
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

import tai.mengzhu.circle.entity.LvYouModel;

public class HomeContentAdapter extends BaseQuickAdapter<LvYouModel, BaseViewHolder> {

    public HomeContentAdapter(int layoutResId, @Nullable List<LvYouModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LvYouModel item) {

        // Glide shows the launcher icon until the image at item.img has loaded, then center-crops
        // it into the item's image view.
        Glide.with(getContext()).load(item.img).centerCrop().placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.item_img));
        holder.setText(R.id.item_title, item.title);
        holder.setText(R.id.item_text, item.describe);
    }
}
