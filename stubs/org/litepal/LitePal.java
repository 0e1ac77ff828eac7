// Stand-in for LitePal (not served): one SQLite database, a table per model class made from its fields by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        created.clear();
        // Name and version are fixed in this stub and no litepal.xml is read; LitePal takes both
        // from that file.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id=?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id=?", new String[]{String.valueOf(id)});
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    /** Used by LitePalSupport.save(): inserts the model, or updates its row when its id is > 0; returns the row id or -1. */
    public static long saveModel(LitePalSupport model) {
        Class<?> c = model.getClass();
        ContentValues cv = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(c)) {
                Object v = f.get(model);
                String n = f.getName();
                if (n.equalsIgnoreCase("id")) idField = f;
                else if (v == null) cv.putNull(n);
                else if (v instanceof String) cv.put(n, (String) v);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) cv.put(n, ((Number) v).doubleValue());
                else cv.put(n, ((Number) v).longValue());
            }
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            if (id > 0) return update(c, cv, id) > 0 ? id : -1;
            id = db(c).insert(table(c), null, cv);
            if (id != -1 && idField != null) set(idField, model, id);
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static <T> List<T> query(Class<T> c, String where, String[] args, String order) {
        Map<String, Field> byName = new HashMap<>();
        for (Field f : fields(c)) byName.put(f.getName().toLowerCase(), f);
        List<T> list = new ArrayList<>();
        try (Cursor cur = db(c).query(table(c), null, where, args, null, null, order)) {
            while (cur.moveToNext()) {
                T item = c.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cur.getColumnCount(); i++) {
                    Field f = byName.get(cur.getColumnName(i).toLowerCase());
                    if (f == null || cur.isNull(i) && f.getType().isPrimitive()) continue;
                    set(f, item, cur.isNull(i) ? null : f.getType() == String.class ? cur.getString(i)
                            : sqlType(f.getType()).equals("real") ? (Object) cur.getDouble(i) : (Object) cur.getLong(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    // Stores a String, Long or Double read from the database in the field, converted to its type.
    private static void set(Field f, Object o, Object v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) v = n.intValue();
            else if (t == long.class || t == Long.class) v = n.longValue();
            else if (t == short.class || t == Short.class) v = n.shortValue();
            else if (t == byte.class || t == Byte.class) v = n.byteValue();
            else if (t == boolean.class || t == Boolean.class) v = n.longValue() != 0;
            else if (t == float.class || t == Float.class) v = n.floatValue();
        }
        f.set(o, v);
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "real";
        if (t.isPrimitive() && t != char.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Byte.class || t == Boolean.class) return "integer";
        return null;
    }

    // Persisted fields of the class and its superclasses below LitePalSupport.
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(c)) {
            // Tables are only created when missing, so a later field gets no column; LitePal
            // alters tables when the litepal.xml version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(c) + " (id integer primary key autoincrement");
            for (Field f : fields(c)) {
                if (!f.getName().equalsIgnoreCase("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
