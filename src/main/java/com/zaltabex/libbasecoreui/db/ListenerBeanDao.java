/*
 * Maps ListenerBean to the table named main for greenDAO, with SQLite's rowid as the primary key.
 * bindValues writes entity fields into statements by position, readKey and readEntity decode
 * cursor rows starting at an offset, and updateKeyAfterInsert stores the generated rowid back on
 * the entity. Property ordinals 0 to 6 match bind positions 1 to 7 and cursor offsets 0 to 6, so
 * all three must change together.
 */
package com.zaltabex.libbasecoreui.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "main".
*/
public class ListenerBeanDao extends AbstractDao<ListenerBean, Long> {

    public static final String TABLENAME = "main";

    /**
     * Properties of entity ListenerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Rowid as the primary key, and it maps to SQLite's rowid column;
         * every other property is a plain column.
         */
        public final static Property Rowid = new Property(0, Long.class, "rowid", true, "rowid");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property Category = new Property(2, String.class, "category", false, "category");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Content = new Property(4, String.class, "content", false, "content");
        public final static Property Mp3 = new Property(5, String.class, "mp3", false, "mp3");
        public final static Property Duration = new Property(6, String.class, "duration", false, "duration");
    }


    public ListenerBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, which ties the DAO to that session's identity scope.
     */
    public ListenerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenerBean entity) {
        // Statements can be reused, and a null field skips its bind, so without clearing, the
        // previous entity's value at that position would be written; cleared parameters bind as
        // SQL NULL.
        stmt.clearBindings();
 
        Long rowid = entity.getRowid();
        if (rowid != null) {
            // A null rowid leaves position 1 NULL, so SQLite assigns a new rowid on insert, which
            // updateKeyAfterInsert then copies onto the entity.
            stmt.bindLong(1, rowid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(6, mp3);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(7, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenerBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long rowid = entity.getRowid();
        if (rowid != null) {
            stmt.bindLong(1, rowid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(6, mp3);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(7, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key column yields null instead of whatever getLong
        // returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ListenerBean readEntity(Cursor cursor, int offset) {
        // The offset lets this decoder read the entity's seven columns when they start mid-row,
        // for example at offset 3 the title comes from column 6.
        ListenerBean entity = new ListenerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mp3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ListenerBean entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // call in the other overload.
        entity.setRowid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMp3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ListenerBean entity, long rowId) {
        // Copies the rowid that SQLite assigned onto the entity so that later updates and deletes
        // find the row, and returns the same value as the key.
        entity.setRowid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ListenerBean entity) {
        if(entity != null) {
            return entity.getRowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListenerBean entity) {
        // An entity counts as keyed once its rowid is set, whether by an insert or by a read.
        return entity.getRowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
