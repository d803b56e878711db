/*
 * Renders menu labels with one highlighted row, chosen by the index stored in selectedPosition.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huan.xiao.zhi.R;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectedPosition = 0;

    public HomeMenuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Every bind first resets the row to black text on the normal background, because a
        // recycled holder may still carry the selected look from an earlier position.
        helper.setText(R.id.item_title, item);
        helper.setTextColor(R.id.item_title, Color.BLACK);
        helper.setBackgroundResource(R.id.item_title, R.drawable.home_menu_nor);

        // Only the row whose list index equals selectedPosition is restyled with white text on the
        // selected background.
        if (selectedPosition == getItemPosition(item)) {
            helper.setTextColor(R.id.item_title, Color.WHITE);
            helper.setBackgroundResource(R.id.item_title, R.drawable.home_menu_sel);
        }
    }

    /**
     * Only stores the index, so rows already on screen keep their colors until the adapter is
     * notified and rebinds them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
