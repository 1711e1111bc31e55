// Stand-in (stubs/) for the LitePal ORM: one SQLite table per model class, made from its fields.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        // This stub opens a fixed-name database here, whereas LitePal takes the database name and
        // version from its litepal.xml settings.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** Creates the model's table when missing and gives its name. */
    static String table(Class<?> modelClass) {
        if (created.contains(modelClass)) {
            return modelClass.getSimpleName();
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : LitePalSupport.columns(modelClass)) {
            // Only String becomes TEXT and every other type INTEGER, narrower than LitePal, which
            // also maps boolean, float and double.
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        created.add(modelClass);
        return modelClass.getSimpleName();
    }

    static SQLiteDatabase database() {
        return database;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        List<Field> columns = LitePalSupport.columns(modelClass);
        try (Cursor cursor = database.query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                LitePalSupport.idField(modelClass).setInt(model, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(column));
                    } else if (field.getType() == long.class) {
                        field.setLong(model, cursor.getLong(column));
                    } else {
                        field.setInt(model, cursor.getInt(column));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
