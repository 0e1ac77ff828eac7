/*
 * Reads a prebuilt SQLite file, data.db, which openDatabase copies from the app assets into the
 * databases directory on first use. Every static query builds a throwaway DataRepository just to
 * open that file, runs one capped query and copies each row into a new DataModel. It then closes
 * the cursor and the connection before returning the list. Rows from datamodel get their img from
 * getRandomImage, which opens its own connection against the imagemodel table; rows from poetry
 * carry their own img column.
 */
package recording.videos.quanmin.alarm;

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

import recording.videos.quanmin.App;
import recording.videos.quanmin.entity.DataModel;

public class DataRepository {

    /**
     * Loads the smallpicture column of at most 500 imagemodel rows and returns one of them chosen
     * uniformly. The table needs at least one row because randomInt needs a positive range; for
     * example, 3 rows give an index of 0, 1 or 2.
     */
    public static String getRandomImage(){
        DataRepository repository = new DataRepository();
        SQLiteDatabase sqLiteDatabase = repository.openDatabase(App.getContext());
        Cursor cursor = sqLiteDatabase.rawQuery("select * from imagemodel limit 500 ", null);
        List<String> imagemodels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                imagemodels.add(cursor.getString(cursor.getColumnIndex("smallpicture")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return imagemodels.get(DateUtils.randomInt(0,imagemodels.size()));
    }

    public static List<DataModel> getAllData() {
        DataRepository repository = new DataRepository();
        SQLiteDatabase sqLiteDatabase = repository.openDatabase(App.getContext());
        // Newest first by id and at most 500 rows. For each row, getRandomImage opens, reads and
        // closes the database again while this cursor stays open, so one call can run up to 501
        // queries.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from datamodel  order by id desc limit 500", null);
        List<DataModel> datamodels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = getRandomImage();
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.type = cursor.getString(cursor.getColumnIndex("type"));
                dataModel.chao = cursor.getString(cursor.getColumnIndex("chaodai"));
                dataModel.shang = cursor.getString(cursor.getColumnIndex("shangxi"));
                dataModel.yi = cursor.getString(cursor.getColumnIndex("yiwen"));
                dataModel.zhu = cursor.getString(cursor.getColumnIndex("zhushi"));
                dataModel.zuo = cursor.getString(cursor.getColumnIndex("zuozhe"));

                datamodels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return datamodels;
    }
    /**
     * Matches type as a substring: the argument is bound as a parameter and wrapped in %, so
     * 'song' becomes '%song%'. A % or _ inside it still acts as a LIKE wildcard, and a null type
     * turns into the text null.
     */
    public static List<DataModel> queryByCategory(String type) {
        DataRepository repository = new DataRepository();
        SQLiteDatabase sqLiteDatabase = repository.openDatabase(App.getContext());
        Cursor cursor = sqLiteDatabase.rawQuery("select * from datamodel where type like ? order by id desc limit 100", new String[]{"%" + type + "%"});
        List<DataModel> datamodels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = getRandomImage();
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.type = cursor.getString(cursor.getColumnIndex("type"));
                dataModel.chao = cursor.getString(cursor.getColumnIndex("chaodai"));
                dataModel.shang = cursor.getString(cursor.getColumnIndex("shangxi"));
                dataModel.yi = cursor.getString(cursor.getColumnIndex("yiwen"));
                dataModel.zhu = cursor.getString(cursor.getColumnIndex("zhushi"));
                dataModel.zuo = cursor.getString(cursor.getColumnIndex("zuozhe"));
                datamodels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return datamodels;
    }
    /**
     * Reads the poetry table instead, with an exact dynasty match, at most 60 rows and no ORDER
     * BY, so row order is whatever SQLite returns. Its columns land in chaodai, yiwen, zhushi and
     * shangxi, leaving type and the shorter-named fields set by the other queries unset.
     */
    public static List<DataModel> queryByDynasty(String dynasty) {
        DataRepository repository = new DataRepository();
        SQLiteDatabase sqLiteDatabase = repository.openDatabase(App.getContext());
        Cursor cursor = sqLiteDatabase.rawQuery("select * from poetry where dynasty=?  limit 60 ", new String[]{dynasty});
        List<DataModel> datamodels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.img = cursor.getString(cursor.getColumnIndex("img"));
                dataModel.chaodai = cursor.getString(cursor.getColumnIndex("dynasty"));
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.zuo = cursor.getString(cursor.getColumnIndex("writer"));
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.yiwen = cursor.getString(cursor.getColumnIndex("translation"));
                dataModel.zhushi = cursor.getString(cursor.getColumnIndex("remark"));
                dataModel.shangxi = cursor.getString(cursor.getColumnIndex("appreciation"));
                datamodels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return datamodels;
    }

    /**
     * Same shape as queryByCategory, but matches zuozhe by substring, newest first, capped at 100.
     */
    public static List<DataModel> queryByAuthor(String writer) {
        DataRepository repository = new DataRepository();
        SQLiteDatabase sqLiteDatabase = repository.openDatabase(App.getContext());
        // As in queryByCategory, writer is bound and wrapped in %, so a partial name matches.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from datamodel where zuozhe like ? order by id desc limit 100", new String[]{"%"+writer+"%"});
        List<DataModel> datamodels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = getRandomImage();
                dataModel.content = cursor.getString(cursor.getColumnIndex("content"));
                dataModel.type = cursor.getString(cursor.getColumnIndex("type"));
                dataModel.chao = cursor.getString(cursor.getColumnIndex("chaodai"));
                dataModel.shang = cursor.getString(cursor.getColumnIndex("shangxi"));
                dataModel.yi = cursor.getString(cursor.getColumnIndex("yiwen"));
                dataModel.zhu = cursor.getString(cursor.getColumnIndex("zhushi"));
                dataModel.zuo = cursor.getString(cursor.getColumnIndex("zuozhe"));
                datamodels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return datamodels;
    }

    /**
     * Returns null if the asset copy throws IOException, after deleting the partial file so that
     * the next call copies again. Callers in this class then fail on rawQuery.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // getDatabasePath resolves data.db inside the app's private databases directory; only its
        // parent path is kept, and the file path is rebuilt from it.
        String pathStr = context.getDatabasePath("data.db").getParent();
        String fileStr = pathStr + "/data.db";
        File dbFile = new File(fileStr);
        // Any existing file is opened as is, so a changed asset is not copied again until this
        // file is removed.
        if (dbFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            // 首次使用时从 assets 复制预置数据库
            File dbDir = new File(pathStr);
            Log.i("test", "pathStr=" + dbDir);
            // mkdir returns false when the directory already exists; the result is only logged,
            // and the copy goes ahead either way.
            boolean isMkOk = dbDir.mkdir();
            Log.i("test", isMkOk ? "创建成功" : "创建失败");
            try {
                InputStream inputStream = context.getAssets().open("data.db");
                Log.i("test", inputStream+"");
                FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
                byte [] bytes = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((len = inputStream.read(bytes)) > 0) {
                    fileOutputStream.write(bytes, 0, len);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                dbFile.delete();
                return null;
            }
            // The file now exists, so this second call takes the first branch and opens it; the
            // recursion is one level deep.
            return openDatabase(context);
        }
    }
}
