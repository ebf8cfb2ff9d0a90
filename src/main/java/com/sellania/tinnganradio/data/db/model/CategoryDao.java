/*
 * Maps Category objects to rows of the SQLite table "Category" through the greenDAO base class.
 * Properties fixes each column's ordinal and name, and createTable and dropTable manage the
 * schema. bindValues copies the seven fields into statement slots 1 to 7, and readKey and
 * readEntity read them back from cursor columns offset+0 to offset+6. The key is stt, an
 * autoincrement column whose row id is written back into the entity after insert. Column order
 * must match in the table SQL, both bindValues overloads and both readEntity methods.
 */
package com.sellania.tinnganradio.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "Category";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column read at offset plus that ordinal and is one less than
         * the bind slot, so Stt at 0 is read at offset+0 and bound at slot 1; the true flag marks
         * it as the primary key.
         */
        public final static Property Stt = new Property(0, Long.class, "stt", true, "stt");
        public final static Property Id = new Property(1, Long.class, "id", false, "Id"); // not PK
        public final static Property Pid = new Property(2, Long.class, "pid", false, "pid");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property Image = new Property(4, String.class, "image", false, "image");
        public final static Property IsFollow = new Property(5, Long.class, "isFollow", false, "isFollow");
        public final static Property Type = new Property(6, Long.class, "type", false, "type");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "Category", so
        // calling it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Id is declared NOT NULL, which is why readEntity reads it without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"Category\" (" + //
                "\"stt\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: stt
                "\"Id\" INTEGER NOT NULL ," + // 1: id
                "\"pid\" INTEGER," + // 2: pid
                "\"name\" TEXT," + // 3: name
                "\"image\" TEXT," + // 4: image
                "\"isFollow\" INTEGER," + // 5: isFollow
                "\"type\" INTEGER);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Category\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // The clear matters because a null field skips its bind; without it, that slot would keep
        // the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null stt leaves NULL in the autoincrement key, so SQLite picks a new row id on insert;
        // for stt null, id 5 and name "News", slot 1 is NULL, slot 2 is 5 and slot 4 is "News".
        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        Long isFollow = entity.getIsFollow();
        if (isFollow != null) {
            stmt.bindLong(6, isFollow);
        }
 
        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must change together or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
 
        Long stt = entity.getStt();
        if (stt != null) {
            stmt.bindLong(1, stt);
        }
        stmt.bindLong(2, entity.getId());
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        Long isFollow = entity.getIsFollow();
        if (isFollow != null) {
            stmt.bindLong(6, isFollow);
        }
 
        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is stt; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // The offset lets a Category be read from a wider row where its columns do not start at 0;
        // with offset 3, stt comes from column 3 and type from column 9.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stt
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // isFollow
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, including setting to
        // null those whose column is NULL.
        entity.setStt(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsFollow(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Because stt is INTEGER PRIMARY KEY, SQLite's row id is the stt value, so storing rowId
        // gives the entity its new key.
        entity.setStt(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Category entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getStt();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // An entity counts as keyed once stt is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getStt() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
