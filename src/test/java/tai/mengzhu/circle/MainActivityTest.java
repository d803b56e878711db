/*
 * Robolectric tests that open MainActivity on an 800dp-tall screen and read the row texts each
 * list shows. They check the menu highlight, the travel rows before and after a tap, the food
 * paging, that DAO queries leave no database open, and that the database file is copied on first
 * use and then reused. Start reuses open and rows.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huan.xiao.zhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.database.LvYouDao;
import tai.mengzhu.circle.database.MeiShiDao;
import tai.mengzhu.circle.entity.LvYouModel;
import tai.mengzhu.circle.entity.MeiShiModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    /**
     * Databases folder of the app inside Robolectric's file system; the copy test looks for
     * data.db here.
     */
    static final File DATABASES = new File("/data/data/com.huan.xiao.zhi/databases");

    /** Opens the app as the launcher would, after making the folder that an install makes. */
    static MainActivity open() {
        DATABASES.getParentFile().mkdirs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's queued tasks so layout and binding finish before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of each row that a list shows: item_title, then item_text where the row has one. */
    static List<String> rows(MainActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Counts only attached children, so only rows laid out within the list's height are
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title);
            TextView text = list.getChildAt(i).findViewById(R.id.item_text);
            // Menu rows have no item_text and give just the title; travel rows give, for example,
            // "乌镇 / 江南水乡古镇".
            rows.add(title.getText() + (text == null ? "" : " / " + text.getText()));
        }
        return rows;
    }

    /** The databases that are open and not yet closed. */
    private static Map<SQLiteDatabase, Object> openDatabases() {
        // Reads Android's private static map of open databases by reflection; an empty map means
        // every opened database was closed.
        return ReflectionHelpers.getStaticField(SQLiteDatabase.class, "sActiveDatabases");
    }

    private static void assertMenuItem(MainActivity activity, int position, boolean selected) {
        TextView item = ((RecyclerView) activity.findViewById(R.id.menu_list)).getChildAt(position)
                .findViewById(R.id.item_title);
        // A selected item has white text on home_menu_sel; an unselected one has black text on
        // home_menu_nor.
        assertEquals(selected ? Color.WHITE : Color.BLACK, item.getCurrentTextColor());
        assertEquals(selected ? R.drawable.home_menu_sel : R.drawable.home_menu_nor,
                shadowOf(item.getBackground()).getCreatedFromResId());
    }

    @Test
    public void openingShowsSubTypesTravelRowsAndFirstFoodPage() throws InterruptedException {
        MainActivity activity = open();

        assertEquals(Arrays.asList("古镇", "海岛", "山水"), rows(activity, R.id.menu_list));
        assertMenuItem(activity, 0, true);
        assertMenuItem(activity, 1, false);
        assertEquals(Arrays.asList("乌镇 / 江南水乡古镇", "周庄 / 中国第一水乡", "丽江古城 / 纳西族古城"),
                rows(activity, R.id.content_list));
        ImageView image = ((RecyclerView) activity.findViewById(R.id.content_list)).getChildAt(0)
                .findViewById(R.id.item_img);
        // Glide shows the placeholder until the row's img, lvyou.png, arrives from the background.
        for (int i = 0; i < 50 && shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.ic_launcher; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the placeholder is still shown, this cast fails rather than the pixel check.
        assertEquals(0xFF4A90D9, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(Arrays.asList("麻婆豆腐 / 川菜", "宫保鸡丁 / 川菜", "白切鸡 / 粤菜", "叉烧 / 粤菜",
                "西湖醋鱼 / 浙菜"), rows(activity, R.id.food_list));
    }

    @Test
    public void tappingSubTypeHighlightsItAndShowsItsTravelRows() {
        MainActivity activity = open();

        ((RecyclerView) activity.findViewById(R.id.menu_list)).getChildAt(1).performClick();
        // Lets the click listener's redraw and setList take effect before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertMenuItem(activity, 0, false);
        assertMenuItem(activity, 1, true);
        assertEquals(Arrays.asList("三亚 / 热带海岛度假", "涠洲岛 / 火山海岛"), rows(activity, R.id.content_list));
    }

    @Test
    public void queryBySubTypeWithoutRowsIsEmpty() {
        open();
        // A sub type with no rows gives an empty list, not null.
        assertEquals(new ArrayList<LvYouModel>(), LvYouDao.queryBySubType("沙漠"));
        assertTrue(openDatabases().isEmpty());
    }

    @Test
    public void queryMeiShiPageTakesRowOffset() {
        open();
        // Offset 2, size 2 skips the first two food rows and returns the third and fourth.
        List<MeiShiModel> page = MeiShiDao.queryMeiShiPage(2, 2);
        assertEquals("白切鸡", page.get(0).title);
        assertEquals("叉烧", page.get(1).title);
        assertEquals(2, page.size());
        // An offset past the last row gives an empty list.
        assertTrue(MeiShiDao.queryMeiShiPage(7, 5).isEmpty());
        assertTrue(openDatabases().isEmpty());
    }

    @Test
    public void firstOpenCopiesDatabaseAndNextOpenUsesCopy() {
        open();
        File copy = new File(DATABASES, "data.db");
        // Removes the copy so the next query has to make it again.
        copy.delete();

        assertEquals(3, LvYouDao.queryBySubType("古镇").size());
        assertTrue(copy.exists());

        // Deletes a row from the copy through its own connection; the count then drops from 3 to
        // 2, proving later queries read the copy instead of copying again.
        SQLiteDatabase db = new LvYouDao().openDatabase(App.getContext());
        db.execSQL("delete from novelmodel where title = '乌镇'");
        db.close();
        assertEquals(2, LvYouDao.queryBySubType("古镇").size());
        // Removes the changed copy so later tests do not see the deleted row.
        copy.delete();
    }
}
