/*
 * Maps BiEvent objects to rows of the keyless EL_BEAN table, whose twelve text columns follow the
 * order of BiEvent's fields. values() lists an event's fields in that column order. Both
 * bindValues overloads bind them by position for inserts, and readEntity reads the same twelve
 * columns back, starting at the cursor offset. Since rows carry no key, the key methods return
 * null or false, so a row has no identity a key-based lookup could use. Properties gives the same
 * column order for building queries.
 */
package com.soldanix.bussinesscloud.model.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soldanix.bussinesscloud.statistics.report.BiEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EL_BEAN": the BI events (BiEvent) waiting for upload. The table has no primary key.
 */
public class ElBeanDao extends AbstractDao<BiEvent, Void> {

    public static final String TABLENAME = "EL_BEAN";

    public ElBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if EL_BEAN already exists;
        // "IF NOT EXISTS " makes a second run harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EL_BEAN\" (" + "\"EVENT_TYPE\" TEXT," + "\"EVENT_NAME\" TEXT,"
                + "\"PAGE_ID\" TEXT," + "\"PAGE_NAME\" TEXT," + "\"EVENT_TIME\" TEXT," + "\"EVENT_PARAM1\" TEXT,"
                + "\"EVENT_PARAM2\" TEXT," + "\"EVENT_PARAM3\" TEXT," + "\"EVENT_PARAM4\" TEXT," + "\"EVENT_PARAM5\" TEXT,"
                + "\"EVENT_PARAM6\" TEXT," + "\"EVENT_PARAM7\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * The array order is the column order of createTable and matches the ordinals in Properties.
     * bindValues and readEntity both rely on it, so a new field must go at the same position in
     * all three places.
     */
    private static String[] values(BiEvent entity) {
        return new String[]{entity.getEventType(), entity.getEventName(), entity.getPageId(), entity.getPageName(),
                entity.getEventTime(), entity.getEventParam1(), entity.getEventParam2(), entity.getEventParam3(),
                entity.getEventParam4(), entity.getEventParam5(), entity.getEventParam6(), entity.getEventParam7()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BiEvent entity) {
        // clearBindings first resets every parameter to NULL. A null field skipped by the loop
        // below is then written as NULL, instead of keeping a value bound for an earlier entity
        // when the statement is reused.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // SQL parameters are numbered from 1, so field 0 (eventType) binds to parameter 1
                // and field 11 (eventParam7) binds to parameter 12.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BiEvent entity) {
        // Same binding as the overload above, for the platform SQLite statement type.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BiEvent readEntity(Cursor cursor, int offset) {
        // Twelve matches the column count. With offset 5, for example, cursor columns 5 through 16
        // fill eventType through eventParam7.
        String[] v = new String[12];
        for (int i = 0; i < v.length; i++) {
            // isNull is checked first, so a NULL column becomes null rather than relying on what
            // getString returns for it.
            v[i] = cursor.isNull(offset + i) ? null : cursor.getString(offset + i);
        }
        return new BiEvent(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11]);
    }

    @Override
    public void readEntity(Cursor cursor, BiEvent entity, int offset) {
        // Reads into a fresh object and then copies every field, so all twelve fields of the
        // passed entity are overwritten, nulls included.
        BiEvent read = readEntity(cursor, offset);
        entity.setEventType(read.getEventType());
        entity.setEventName(read.getEventName());
        entity.setPageId(read.getPageId());
        entity.setPageName(read.getPageName());
        entity.setEventTime(read.getEventTime());
        entity.setEventParam1(read.getEventParam1());
        entity.setEventParam2(read.getEventParam2());
        entity.setEventParam3(read.getEventParam3());
        entity.setEventParam4(read.getEventParam4());
        entity.setEventParam5(read.getEventParam5());
        entity.setEventParam6(read.getEventParam6());
        entity.setEventParam7(read.getEventParam7());
    }

    @Override
    protected final Void updateKeyAfterInsert(BiEvent entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(BiEvent entity) {
        return null;
    }

    @Override
    public boolean hasKey(BiEvent entity) {
        // Returning false tells greenDAO that no event carries a key, which matches the Void key
        // type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity BiEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static final Property EventType = new Property(0, String.class, "eventType", false, "EVENT_TYPE");
        public static final Property EventName = new Property(1, String.class, "eventName", false, "EVENT_NAME");
        public static final Property PageId = new Property(2, String.class, "pageId", false, "PAGE_ID");
        public static final Property PageName = new Property(3, String.class, "pageName", false, "PAGE_NAME");
        public static final Property EventTime = new Property(4, String.class, "eventTime", false, "EVENT_TIME");
        public static final Property EventParam1 = new Property(5, String.class, "eventParam1", false, "EVENT_PARAM1");
        public static final Property EventParam2 = new Property(6, String.class, "eventParam2", false, "EVENT_PARAM2");
        public static final Property EventParam3 = new Property(7, String.class, "eventParam3", false, "EVENT_PARAM3");
        public static final Property EventParam4 = new Property(8, String.class, "eventParam4", false, "EVENT_PARAM4");
        public static final Property EventParam5 = new Property(9, String.class, "eventParam5", false, "EVENT_PARAM5");
        public static final Property EventParam6 = new Property(10, String.class, "eventParam6", false, "EVENT_PARAM6");
        public static final Property EventParam7 = new Property(11, String.class, "eventParam7", false, "EVENT_PARAM7");
    }

}
