/*
 * Stores CityVersionBean rows in CITY_VERSION_BEAN: a VERSION text and the whole city list as one
 * JSON text column, written and read through CityDataConver. The table has no primary key and the
 * DAO's key type is Void: readKey, getKey and updateKeyAfterInsert return null and hasKey returns
 * false, so no row can be found or matched by an entity key. Writing goes from the list through
 * the converter to a JSON string in slot 2, and reading turns the cursor text back into a
 * List<CityListBean> the same way.
 */
package com.soldanix.bussinesscloud.model.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldanix.bussinesscloud.model.data.conver.CityDataConver;
import com.soldanix.bussinesscloud.model.data.entity.CityListBean;
import com.soldanix.bussinesscloud.model.data.entity.CityVersionBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityVersionBeanDao extends AbstractDao<CityVersionBean, Void> {

    public static final String TABLENAME = "CITY_VERSION_BEAN";
    /**
     * One converter per DAO, reused for every bind and every read.
     */
    private final CityDataConver cityListConverter = new CityDataConver();

    public CityVersionBeanDao(DaoConfig config) {
        super(config);

    }

    public CityVersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);

    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither column has a primary key or NOT NULL, so both may be NULL and identical rows can
        // be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_VERSION_BEAN\" (" + "\"VERSION\" TEXT," + "\"CITY_LIST\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_VERSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityVersionBean entity) {
        // Clearing first keeps a null version or list from picking up the previous entity's bound
        // value.
        stmt.clearBindings();

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(1, version);
        }

        List<CityListBean> cityList = entity.getCityList();
        if (cityList != null) {
            // The list becomes a single JSON array string; for example two CityListBean items are
            // stored as one text with two elements, and an empty list is stored as [] rather than
            // NULL.
            stmt.bindString(2, cityListConverter.convertToDatabaseValue(cityList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityVersionBean entity) {
        // Same logic as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(1, version);
        }

        List<CityListBean> cityList = entity.getCityList();
        if (cityList != null) {
            stmt.bindString(2, cityListConverter.convertToDatabaseValue(cityList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    @Override
    public CityVersionBean readEntity(Cursor cursor, int offset) {
        // A NULL CITY_LIST column yields a null list; otherwise the text is parsed back, and text
        // that is not valid JSON makes Gson throw.
        CityVersionBean entity = new CityVersionBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cityListConverter.convertToEntityProperty(cursor.getString(offset + 1))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityVersionBean entity, int offset) {
        entity.setVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCityList(cursor.isNull(offset + 1) ? null : cityListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Void updateKeyAfterInsert(CityVersionBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(CityVersionBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CityVersionBean entity) {
        // Always false, so greenDAO treats no entity of this type as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public static final Property Version = new Property(0, String.class, "version", false, "VERSION");
        /**
         * Declared as String because the column holds the converted JSON text, not the list
         * itself.
         */
        public static final Property CityList = new Property(1, String.class, "cityList", false, "CITY_LIST");
    }

}
