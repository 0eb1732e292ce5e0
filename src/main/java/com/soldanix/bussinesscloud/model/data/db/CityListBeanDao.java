/*
 * Maps CityListBean objects to the CITY_LIST_BEAN table, keyed by a text ID and with a NAME
 * column. It writes id and name into slots 1 and 2 and reads them from columns offset+0 and
 * offset+1, so schema, bind indices, offsets and Properties ordinals must stay in line. It also
 * keeps the DaoSession so that attachEntity can hand it to each entity greenDAO attaches.
 */
package com.soldanix.bussinesscloud.model.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldanix.bussinesscloud.model.data.entity.CityListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityListBeanDao extends AbstractDao<CityListBean, String> {

    public static final String TABLENAME = "CITY_LIST_BEAN";
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null on to entities.
     */
    private DaoSession daoSession;

    public CityListBeanDao(DaoConfig config) {
        super(config);
    }

    public CityListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Two columns: ID as a non-null text primary key and a nullable NAME; inserting a
        // duplicate ID fails.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_LIST_BEAN\" (" + "\"ID\" TEXT PRIMARY KEY NOT NULL ," + "\"NAME\" TEXT);");
    }
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityListBean entity) {
        // Cleared first so that a null id or name is written as NULL instead of a value bound for
        // an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityListBean entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; keep both the same.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void attachEntity(CityListBean entity) {
        // The superclass attach runs first, then the entity receives the session kept at
        // construction.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CityListBean readEntity(Cursor cursor, int offset) {
        // Argument order (id, name) matches columns offset+0 and offset+1.
        CityListBean entity = new CityListBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(CityListBean entity, long rowId) {
        // The key is the id set on the entity; the SQLite rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(CityListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityListBean entity) {
        // An entity counts as keyed only when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinals 0 and 1 equal the cursor offsets, and each bind slot is the ordinal plus one.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
    }

}
