/*
 * Builds the home screen from three RecyclerViews: a horizontal menu of sub types read from a
 * string array, a vertical travel list filtered by the selected sub type, and a vertical food list
 * holding the first food rows. Tapping a menu item marks it selected, redraws the menu and
 * replaces the travel rows with that sub type's query result.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huan.xiao.zhi.R;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.adapter.HomeContentAdapter;
import tai.mengzhu.circle.adapter.HomeMenuAdapter;
import tai.mengzhu.circle.adapter.Tab2ContentAdapter;
import tai.mengzhu.circle.database.LvYouDao;
import tai.mengzhu.circle.database.MeiShiDao;

public class MainActivity extends Activity {

    private static final int PAGE_SIZE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The array must hold at least one entry, because get(0) loads the first travel rows and
        // an empty array would throw here.
        List<String> subTypes = Arrays.asList(getResources().getStringArray(R.array.sub_types));
        HomeMenuAdapter menuAdapter = new HomeMenuAdapter(R.layout.item_home_menu, subTypes);
        HomeContentAdapter contentAdapter = new HomeContentAdapter(R.layout.item_content,
                LvYouDao.queryBySubType(subTypes.get(0)));
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            menuAdapter.setSelectedPosition(position);
            // Redraws every menu row, not only the tapped one, so the old selection also loses its
            // highlight.
            menuAdapter.notifyDataSetChanged();
            // The query runs on the main thread during the tap, and setList replaces the whole
            // travel list.
            contentAdapter.setList(LvYouDao.queryBySubType(subTypes.get(position)));
        });

        show(R.id.menu_list, menuAdapter, LinearLayoutManager.HORIZONTAL);
        show(R.id.content_list, contentAdapter, LinearLayoutManager.VERTICAL);
        // Offset 0 with size 5 gives the first five food rows; the first argument is a row offset,
        // not a page number.
        show(R.id.food_list, new Tab2ContentAdapter(R.layout.item_content,
                MeiShiDao.queryMeiShiPage(0, PAGE_SIZE)), LinearLayoutManager.VERTICAL);
    }

    /**
     * Gives the list a non-reversed linear layout in the given orientation, then attaches the
     * adapter.
     */
    private void show(int id, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        list.setAdapter(adapter);
    }
}
