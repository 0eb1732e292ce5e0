/*
 * Maps CityBean objects to the CITY_BEAN table for greenDAO, keyed by the text ID column.
 * createTable and dropTable manage the schema; bindValues writes id, name and provice id into
 * statement slots 1 to 3, and readEntity reads them back from cursor columns offset+0 to offset+2.
 * The column order in the CREATE statement, the bind indices, the cursor offsets and the
 * Properties ordinals must therefore all agree. _queryCityListBean_Children returns the rows whose
 * PROVICE_ID equals a given id, using one cached query.
 */
package com.soldanix.bussinesscloud.model.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldanix.bussinesscloud.model.data.entity.CityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class CityBeanDao extends AbstractDao<CityBean, String> {

    public static final String TABLENAME = "CITY_BEAN";
    /**
     * Holds the query with one placeholder parameter; it stays null until the first
     * _queryCityListBean_Children call builds it.
     */
    private Query<CityBean> cityListBean_ChildrenQuery;

    public CityBeanDao(DaoConfig config) {
        super(config);
    }

    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "CITY_BEAN" (...), which does
     * nothing when the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a plain insert of two beans with the same id fails;
        // NAME and PROVICE_ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" + "\"ID\" TEXT PRIMARY KEY NOT NULL ," + "\"NAME\" TEXT," + "\"PROVICE_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // The statement is reused, and a null field skips its bind; clearing first makes that
        // column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String proviceId = entity.getProviceId();
        if (proviceId != null) {
            stmt.bindString(3, proviceId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String proviceId = entity.getProviceId();
        if (proviceId != null) {
            stmt.bindString(3, proviceId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets greenDAO read this entity from a cursor whose columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Argument order (id, name, proviceId) must match cursor columns offset+0 to offset+2.
        CityBean entity = new CityBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(CityBean entity, long rowId) {
        // The key is the text id set on the entity, so the SQLite rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(CityBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        // True only when the id is non-null.
        return entity.getId() != null;
    }

    /**
     * The query is built once under the lock and then reused. Each call only sets parameter 0 to
     * providerId on the query returned by forCurrentThread().
     */
    public List<CityBean> _queryCityListBean_Children(String providerId) {
        synchronized (this) {
            if (cityListBean_ChildrenQuery == null) {
                QueryBuilder<CityBean> queryBuilder = queryBuilder();
                // eq(null) only reserves placeholder 0; its value is replaced by setParameter
                // before each run.
                queryBuilder.where(Properties.ProviceId.eq(null));
                cityListBean_ChildrenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting parameter 0 does
        // not change a query another thread runs. Example: passing 13 lists the rows whose
        // PROVICE_ID is 13.
        Query<CityBean> query = cityListBean_ChildrenQuery.forCurrentThread();
        query.setParameter(0, providerId);
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each descriptor holds ordinal, Java type, property name, primary-key flag and column name;
     * the ordinal equals the cursor offset, and the bind slot is the ordinal plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ProviceId = new Property(2, String.class, "proviceId", false, "PROVICE_ID");
    }

}
