/*
 * Maps WsytBean entities to and from rows of the SQLite table "main" for greenDAO, using the
 * SQLite rowid as the key. Writes go through the two bindValues overloads, which fill statement
 * slots 1 to 10. Reads go through readKey and the two readEntity methods, which take columns
 * offset+0 to offset+9. After an insert, updateKeyAfterInsert copies the new rowid into the
 * entity, and getKey and hasKey then report it. The Properties ordinals, the bind indices and the
 * cursor offsets must change together.
 */
package com.zaltabex.libbasecoreui.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "main". */
public class WsytBeanDao extends AbstractDao<WsytBean, Long> {

    public static final String TABLENAME = "main";

    /**
     * Properties of entity WsytBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Rowid is flagged as primary key (fourth argument true), so the DAO's Long key means
         * rowid and the id field is an ordinary column; each ordinal equals bind index minus one.
         */
        public final static Property Rowid = new Property(0, Long.class, "rowid", true, "rowid");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property Word1 = new Property(2, String.class, "word1", false, "word1");
        public final static Property Word2 = new Property(3, String.class, "word2", false, "word2");
        public final static Property Word3 = new Property(4, String.class, "word3", false, "word3");
        public final static Property Word4 = new Property(5, String.class, "word4", false, "word4");
        public final static Property Word5 = new Property(6, String.class, "word5", false, "word5");
        public final static Property Word6 = new Property(7, String.class, "word6", false, "word6");
        public final static Property Word7 = new Property(8, String.class, "word7", false, "word7");
        public final static Property Word8 = new Property(9, String.class, "word8", false, "word8");
    }


    public WsytBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WsytBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings runs first so that a null field stays unbound and is written as NULL, instead
     * of keeping a value bound by an earlier use of the same statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WsytBean entity) {
        stmt.clearBindings();
 
        Long rowid = entity.getRowid();
        // With rowid null, slot 1 holds NULL and SQLite picks the rowid itself, e.g. 7, which
        // updateKeyAfterInsert then stores back into the entity.
        if (rowid != null) {
            stmt.bindLong(1, rowid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String word1 = entity.getWord1();
        if (word1 != null) {
            stmt.bindString(3, word1);
        }
 
        String word2 = entity.getWord2();
        if (word2 != null) {
            stmt.bindString(4, word2);
        }
 
        String word3 = entity.getWord3();
        if (word3 != null) {
            stmt.bindString(5, word3);
        }
 
        String word4 = entity.getWord4();
        if (word4 != null) {
            stmt.bindString(6, word4);
        }
 
        String word5 = entity.getWord5();
        if (word5 != null) {
            stmt.bindString(7, word5);
        }
 
        String word6 = entity.getWord6();
        if (word6 != null) {
            stmt.bindString(8, word6);
        }
 
        String word7 = entity.getWord7();
        if (word7 != null) {
            stmt.bindString(9, word7);
        }
 
        String word8 = entity.getWord8();
        if (word8 != null) {
            stmt.bindString(10, word8);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on the Android SQLiteStatement; both
     * must bind the same indices or the two statement paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WsytBean entity) {
        stmt.clearBindings();
 
        Long rowid = entity.getRowid();
        if (rowid != null) {
            stmt.bindLong(1, rowid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String word1 = entity.getWord1();
        if (word1 != null) {
            stmt.bindString(3, word1);
        }
 
        String word2 = entity.getWord2();
        if (word2 != null) {
            stmt.bindString(4, word2);
        }
 
        String word3 = entity.getWord3();
        if (word3 != null) {
            stmt.bindString(5, word3);
        }
 
        String word4 = entity.getWord4();
        if (word4 != null) {
            stmt.bindString(6, word4);
        }
 
        String word5 = entity.getWord5();
        if (word5 != null) {
            stmt.bindString(7, word5);
        }
 
        String word6 = entity.getWord6();
        if (word6 != null) {
            stmt.bindString(8, word6);
        }
 
        String word7 = entity.getWord7();
        if (word7 != null) {
            stmt.bindString(9, word7);
        }
 
        String word8 = entity.getWord8();
        if (word8 != null) {
            stmt.bindString(10, word8);
        }
    }

    /**
     * Reads only the rowid column, mapping NULL to null, so the key is available without building
     * the entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds an entity from ten consecutive columns starting at offset; with offset 3, rowid comes
     * from column 3 and word8 from column 12. A NULL column becomes a null field, not 0 or an
     * empty string.
     */
    @Override
    public WsytBean readEntity(Cursor cursor, int offset) {
        WsytBean entity = new WsytBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // word1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // word2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // word3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // word4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // word5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // word6
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // word7
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // word8
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity with the same offsets and null handling as the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, WsytBean entity, int offset) {
        entity.setRowid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWord1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWord2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWord3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWord4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWord5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWord6(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWord7(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWord8(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Receives the rowid SQLite assigned and writes it into the entity, so a later update or
     * delete of the same object finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WsytBean entity, long rowId) {
        entity.setRowid(rowId);
        return rowId;
    }
    
    /**
     * Gives null both for a null entity and for one not yet inserted, whose rowid is still null.
     */
    @Override
    public Long getKey(WsytBean entity) {
        if(entity != null) {
            return entity.getRowid();
        } else {
            return null;
        }
    }

    /**
     * A fresh entity gets a rowid only in updateKeyAfterInsert, so this is false until it has been
     * inserted.
     */
    @Override
    public boolean hasKey(WsytBean entity) {
        return entity.getRowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
