/*
 * Maps DownloadTaskItem objects to the DOWNLOAD_TASK_ITEM table for greenDAO. It creates and drops
 * the schema, binds an entity's fields into prepared statements, and rebuilds entities from cursor
 * rows. One ordinal per property ties these together: it is the column's position in the CREATE
 * statement, its offset from the cursor start, and its bind index minus one. All three must change
 * together. After an insert, the base class calls updateKeyAfterInsert to copy the new row id into
 * the entity.
 */
package com.gartanex.vr.goddess.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table [DOWNLOAD_TASK_ITEM].
*/
public class DownloadTaskItemDao extends AbstractDao<DownloadTaskItem, Long> {


    public static final String TABLENAME = "DOWNLOAD_TASK_ITEM";

    /**
     * Properties of entity DownloadTaskItem.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to SQLite's _id column. Ordinals must match the
         * column order in createTable and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        /**
         * Declared as java.util.Date but stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property IssueId = new Property(7, int.class, "issueId", false, "ISSUE_ID");
        public final static Property K = new Property(8, String.class, "k", false, "K");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
        public final static Property SoFarSize = new Property(10, long.class, "soFarSize", false, "SO_FAR_SIZE");
        public final static Property TotalSize = new Property(11, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Progress = new Property(12, int.class, "progress", false, "PROGRESS");
        public final static Property Speed = new Property(13, String.class, "speed", false, "SPEED");
    }


    public DownloadTaskItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form, handing in its cloned config and itself.
     */
    public DownloadTaskItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the prefix applies to both the table and its index, so rerunning on an
        // existing schema is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A unique descending index on DATE is also created, so inserting a row whose date has the
        // same millisecond value as an existing row fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 1: downloadId
                "\"URL\" TEXT NOT NULL ," + // 2: url
                "\"FILE_PATH\" TEXT NOT NULL ," + // 3: filePath
                "\"ICON_URL\" TEXT NOT NULL ," + // 4: iconUrl
                "\"DATE\" INTEGER NOT NULL ," + // 5: date
                "\"TITLE\" TEXT NOT NULL ," + // 6: title
                "\"ISSUE_ID\" INTEGER NOT NULL ," + // 7: issueId
                "\"K\" TEXT," + // 8: k
                "\"STATE\" INTEGER NOT NULL ," + // 9: state
                "\"SO_FAR_SIZE\" INTEGER NOT NULL ," + // 10: soFarSize
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 11: totalSize
                "\"PROGRESS\" INTEGER NOT NULL ," + // 12: progress
                "\"SPEED\" TEXT);"); // 13: speed
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_TASK_ITEM_DATE_DESC ON \"DOWNLOAD_TASK_ITEM\" (\"DATE\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTaskItem entity) {
        // The statement may be reused across entities. Clearing first stops a skipped null id, k
        // or speed from keeping the previous entity's value, because an unbound parameter binds as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal. A null id leaves _id NULL
            // so the AUTOINCREMENT key is assigned on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindString(3, entity.getUrl());
        stmt.bindString(4, entity.getFilePath());
        stmt.bindString(5, entity.getIconUrl());
        // Throws NullPointerException if date is null. For example, a Date 1500 ms after the epoch
        // is bound as 1500.
        stmt.bindLong(6, entity.getDate().getTime());
        stmt.bindString(7, entity.getTitle());
        stmt.bindLong(8, entity.getIssueId());
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(9, k);
        }
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getSoFarSize());
        stmt.bindLong(12, entity.getTotalSize());
        stmt.bindLong(13, entity.getProgress());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(14, speed);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskItem entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindString(3, entity.getUrl());
        stmt.bindString(4, entity.getFilePath());
        stmt.bindString(5, entity.getIconUrl());
        stmt.bindLong(6, entity.getDate().getTime());
        stmt.bindString(7, entity.getTitle());
        stmt.bindLong(8, entity.getIssueId());
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(9, k);
        }
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getSoFarSize());
        stmt.bindLong(12, entity.getTotalSize());
        stmt.bindLong(13, entity.getProgress());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(14, speed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider row; the key is at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadTaskItem readEntity(Cursor cursor, int offset) {
        // Cursor values are passed positionally in column order. Only id, k and speed are checked
        // for NULL, because the other columns are NOT NULL.
        DownloadTaskItem entity = new DownloadTaskItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // downloadId
            cursor.getString(offset + 2), // url
            cursor.getString(offset + 3), // filePath
            cursor.getString(offset + 4), // iconUrl
            new java.util.Date(cursor.getLong(offset + 5)), // date
            cursor.getString(offset + 6), // title
            cursor.getInt(offset + 7), // issueId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // k
            cursor.getInt(offset + 9), // state
            cursor.getLong(offset + 10), // soFarSize
            cursor.getLong(offset + 11), // totalSize
            cursor.getInt(offset + 12), // progress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // speed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadTaskItem entity, int offset) {
        // Overwrites every field of an existing entity from the row, so an object already held can
        // be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.getInt(offset + 1));
        entity.setUrl(cursor.getString(offset + 2));
        entity.setFilePath(cursor.getString(offset + 3));
        entity.setIconUrl(cursor.getString(offset + 4));
        entity.setDate(new java.util.Date(cursor.getLong(offset + 5)));
        entity.setTitle(cursor.getString(offset + 6));
        entity.setIssueId(cursor.getInt(offset + 7));
        entity.setK(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
        entity.setSoFarSize(cursor.getLong(offset + 10));
        entity.setTotalSize(cursor.getLong(offset + 11));
        entity.setProgress(cursor.getInt(offset + 12));
        entity.setSpeed(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadTaskItem entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals the INTEGER PRIMARY KEY value,
        // so the entity receives its _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadTaskItem entity) {
        // A null entity yields a null key rather than an exception, unlike hasKey, which needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DownloadTaskItem entity) {
        // True once the entity has been inserted or given an id. False marks it as new.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities are mutable. It may then set keys and field
        // values on existing objects, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
