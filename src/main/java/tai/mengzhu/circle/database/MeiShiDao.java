/*
 * Reads pages of rows from a second bundled SQLite file, data2.db, which openDatabase copies from
 * assets into the package's databases folder when it is missing. queryMeiShiPage opens the
 * database, fetches one limit window of the datamodel table and maps each row to a MeiShiModel. It
 * then closes the cursor and the database, so every page request opens a new connection.
 */
package tai.mengzhu.circle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.MeiShiModel;

public class MeiShiDao {

    public static List<MeiShiModel> queryMeiShiPage(int offset, int size) {
        MeiShiDao dao = new MeiShiDao();
        SQLiteDatabase db = dao.openDatabase(App.getContext());
        // The first bound value is the row offset, so offset 2 with size 10
        // returns rows 3 to 12. Both numbers are bound as strings.
        Cursor cursor = db.rawQuery("select * from datamodel limit ?,?", new String[]{offset + "", size + ""});
        List<MeiShiModel> datas = new ArrayList<>();
        // An offset past the last row yields no first row, so the caller gets an empty list.
        if (cursor.moveToFirst()) {
            do {
                MeiShiModel dataModel = new MeiShiModel();
                // Columns are looked up by name with getColumnIndex, so their order in the table
                // does not matter.
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                datas.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;
    }

    /**
     * Copies the data2.db asset into place if it is absent, then opens it, and returns null if
     * reading or writing the copy throws.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String databaseFolder = "/data/data/" + context.getPackageName() + "/databases";
        String databasePath = databaseFolder + "/data2.db";
        File dbp = new File(databasePath);
        // 判断有数据库文件了没，有就直接打开这个数据库，没有再去导入
        if (dbp.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbp, null);
        } else {
            File pathStr = new File(databaseFolder);
            Log.i("test", "pathStr=" + pathStr);
            // 打印创建的文件夹
            Log.i("test", pathStr.mkdir() ? "创建成功" : "创建失败");
            try {
                // 这个属性时assets里文件夹和数据库文件的名字，根据你的实际名字来
                InputStream is = context.getAssets().open("data2.db");
                // 若打到这里说明is被成功打开，也就是说你刚才上面写的数据库名字或文件夹名字没写错
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(dbp);
                byte[] buffer = new byte[1024 * 1];
                int count = 0;
                // Each read fills at most 1024 bytes, and only the count actually read is written,
                // so a short final chunk is copied exactly.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Once the copy is written, this call finds the file and opens it through the exists
            // branch.
            return openDatabase(context);
        }
    }
}
