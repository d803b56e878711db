/*
 * Reads rows from a SQLite database file that openDatabase copies from the app's assets into the
 * package's databases folder when the file is absent. queryBySubType opens the database, runs a
 * contains match on subType against the novelmodel table and maps each row to a LvYouModel. It
 * then closes the cursor and the database, so each call works on its own connection.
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
import tai.mengzhu.circle.entity.LvYouModel;

public class LvYouDao {

    public static List<LvYouModel> queryBySubType(String subType) {
        LvYouDao dao = new LvYouDao();
        SQLiteDatabase db = dao.openDatabase(App.getContext());
        // The value is bound as a query argument and wrapped in % wildcards, so "sea" matches a
        // subType of "seaside".
        Cursor cursor = db.rawQuery("select * from novelmodel where subType like ?", new String[]{"%" + subType + "%"});
        List<LvYouModel> datas = new ArrayList<>();
        // moveToFirst returns false when no row matches, so the loop is skipped and an empty list
        // is returned.
        if (cursor.moveToFirst()) {
            do {
                LvYouModel  dataModel = new LvYouModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setDescribe(cursor.getString(cursor.getColumnIndex("describe")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                datas.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;
    }

    /**
     * Returns an open handle to data.db, copying the asset of that name into place first if the
     * file is absent, and returns null if the copy throws.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String databaseFolder = "/data/data/" + context.getPackageName() + "/databases";
        String databasePath = databaseFolder + "/data.db";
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
                InputStream is = context.getAssets().open("data.db");
                // 若打到这里说明is被成功打开，也就是说你刚才上面写的数据库名字或文件夹名字没写错
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(dbp);
                byte[] buffer = new byte[1024 * 1];
                int count = 0;
                // read returns -1 at end of stream, which ends this copy in chunks of at most 1024
                // bytes.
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
            // After a successful copy the file exists, so this call takes the first branch and
            // opens it.
            return openDatabase(context);
        }
    }
}
