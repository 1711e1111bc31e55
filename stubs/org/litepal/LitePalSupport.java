// Stand-in (stubs/) for LitePal's model base: save, update and delete by the model's id field.
package org.litepal;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {

    /** The model's own fields but id: String, int and long columns. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field idField(Class<?> modelClass) throws NoSuchFieldException {
        Field field = modelClass.getDeclaredField("id");
        field.setAccessible(true);
        return field;
    }

    private ContentValues values() throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            Object value = field.get(this);
            if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), (String) value);
            }
        }
        return values;
    }

    /** Inserts a row and sets the model's id to it. */
    public boolean save() {
        try {
            // This stub always inserts a new row, whereas LitePal's save() updates the row of a
            // model already saved.
            long id = LitePal.database().insert(LitePal.table(getClass()), null, values());
            idField(getClass()).setInt(this, (int) id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes every field to the row with this id. */
    public int update(long id) {
        try {
            // Every field is written, defaults included, whereas LitePal's update(id) skips
            // default-valued fields unless setToDefault names them.
            return LitePal.database().update(LitePal.table(getClass()), values(), "id = ?", new String[]{String.valueOf(id)});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int delete() {
        try {
            String id = String.valueOf(idField(getClass()).getInt(this));
            return LitePal.database().delete(LitePal.table(getClass()), "id = ?", new String[]{id});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
