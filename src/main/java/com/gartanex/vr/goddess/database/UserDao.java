/*
 * Maps User objects to and from a nine-column SQLite table named "USER" that has no primary key,
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity into prepared-statement parameters 1 to 9. The two readEntity overloads
 * read those columns back from a cursor row, either into a new User or into an existing one. The
 * same column order must be kept in four places: the Properties ordinals, the CREATE TABLE text,
 * the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal). Because the key type
 * is Void, every key method reports that there is no key.
 */
package com.gartanex.vr.goddess.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Void> {

    /**
     * The SQL in createTable and dropTable writes "USER" literally instead of using this constant,
     * so renaming the table means changing both places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
     */
    public static class Properties {
        /**
         * Each ordinal is that column's position. Binding uses ordinal + 1 and reading uses offset
         * + ordinal, so Token (ordinal 5) is bound at index 6 and read at offset + 5.
         */
        public final static Property HasTelephone = new Property(0, boolean.class, "hasTelephone", false, "HAS_TELEPHONE");
        public final static Property IconUrl = new Property(1, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property VipExpireDate = new Property(3, long.class, "vipExpireDate", false, "VIP_EXPIRE_DATE");
        public final static Property VipLevel = new Property(4, int.class, "vipLevel", false, "VIP_LEVEL");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property IsVip = new Property(6, boolean.class, "isVip", false, "IS_VIP");
        public final static Property BindWechat = new Property(7, boolean.class, "bindWechat", false, "BIND_WECHAT");
        public final static Property BindQQ = new Property(8, boolean.class, "bindQQ", false, "BIND_QQ");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but it also hands the owning DaoSession to the base
     * class.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, and SQLite then rejects the statement if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four booleans and the two numbers are INTEGER NOT NULL, with booleans stored as 0 or
        // 1. Only the three TEXT columns accept NULL, which is why bindValues may leave them
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"HAS_TELEPHONE\" INTEGER NOT NULL ," + // 0: hasTelephone
                "\"ICON_URL\" TEXT," + // 1: iconUrl
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"VIP_EXPIRE_DATE\" INTEGER NOT NULL ," + // 3: vipExpireDate
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 4: vipLevel
                "\"TOKEN\" TEXT," + // 5: token
                "\"IS_VIP\" INTEGER NOT NULL ," + // 6: isVip
                "\"BIND_WECHAT\" INTEGER NOT NULL ," + // 7: bindWechat
                "\"BIND_QQ\" INTEGER NOT NULL );"); // 8: bindQQ
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // The statement may be reused, and null strings are skipped rather than bound. Clearing
        // first makes a skipped parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Booleans are written as 1L for true and 0L for false, matching the INTEGER columns.
        stmt.bindLong(1, entity.getHasTelephone() ? 1L: 0L);
 
        String iconUrl = entity.getIconUrl();
        // A null iconUrl leaves parameter 2 unbound, so it is stored as NULL because the bindings
        // were cleared above.
        if (iconUrl != null) {
            stmt.bindString(2, iconUrl);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        // The long is stored unchanged; vipLevel on the next line is widened from int to long for
        // binding.
        stmt.bindLong(4, entity.getVipExpireDate());
        stmt.bindLong(5, entity.getVipLevel());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        stmt.bindLong(7, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(8, entity.getBindWechat() ? 1L: 0L);
        stmt.bindLong(9, entity.getBindQQ() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Same mapping as the SQLiteStatement overload, written against greenDAO's
        // DatabaseStatement wrapper. The two must be kept identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHasTelephone() ? 1L: 0L);
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(2, iconUrl);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        stmt.bindLong(4, entity.getVipExpireDate());
        stmt.bindLong(5, entity.getVipLevel());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        stmt.bindLong(7, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(8, entity.getBindWechat() ? 1L: 0L);
        stmt.bindLong(9, entity.getBindQQ() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and the key is null.
        return null;
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row. The
        // arguments follow the column order. A nonzero short means true, and isNull turns SQL NULL
        // into a Java null for the three text fields.
        User entity = new User( //
            cursor.getShort(offset + 0) != 0, // hasTelephone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iconUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.getLong(offset + 3), // vipExpireDate
            cursor.getInt(offset + 4), // vipLevel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.getShort(offset + 6) != 0, // isVip
            cursor.getShort(offset + 7) != 0, // bindWechat
            cursor.getShort(offset + 8) != 0 // bindQQ
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of the given entity in place, using the same column mapping as
        // the constructing overload.
        entity.setHasTelephone(cursor.getShort(offset + 0) != 0);
        entity.setIconUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipExpireDate(cursor.getLong(offset + 3));
        entity.setVipLevel(cursor.getInt(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsVip(cursor.getShort(offset + 6) != 0);
        entity.setBindWechat(cursor.getShort(offset + 7) != 0);
        entity.setBindQQ(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(User entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(User entity) {
        return null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Returns false for every entity, because User has no key property here.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
