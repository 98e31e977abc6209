/*
 * Maps DaoNormalModel objects to rows of the DAO_NORMAL_MODEL table through greenDAO's
 * AbstractDao, which calls the overrides below when it inserts, loads and updates entities. Column
 * order is fixed in four places that must agree: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind positions in both bindValues methods and the cursor offsets in readModel
 * and fillModel. The primary key is the nullable Long gId, stored in _id. After an insert, the
 * base class passes the new row id to updateKeyAfterInsert, which writes it into the entity.
 * createTable and dropTable are static and need only a Database.
 */
package zenbelix;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltavio.greendaolibrary.model.DaoNormalModel;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class DaoNormalModelDao extends org.greenrobot.greendao.AbstractDao<DaoNormalModel, Long> {

    public static final String TABLENAME = "DAO_NORMAL_MODEL";

    /**
     * Properties of entity DaoNormalModel.
     */
    public static class Properties {
        /**
         * The fourth argument marks gId as the primary key; each first argument is the column's
         * position, so reordering these without also changing the table and the readers would
         * misalign columns.
         */
        public final static Property GId = new Property(0, Long.class, "gId", true, "_id");
        public final static Property KeyId = new Property(1, Integer.class, "keyId", false, "KEY_ID");
        public final static Property JsonString = new Property(2, String.class, "jsonString", false, "JSON_STRING");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
        public final static Property Parameter0 = new Property(5, String.class, "parameter0", false, "PARAMETER0");
        public final static Property Parameter1 = new Property(6, String.class, "parameter1", false, "PARAMETER1");
        public final static Property Parameter2 = new Property(7, String.class, "parameter2", false, "PARAMETER2");
        public final static Property Parameter3 = new Property(8, String.class, "parameter3", false, "PARAMETER3");
        public final static Property Parameter4 = new Property(9, String.class, "parameter4", false, "PARAMETER4");
    }


    public DaoNormalModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public DaoNormalModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Each base-class override below delegates to the matching typed helper; the two bindValues
     * helpers are themselves the overrides.
     */
    @Override
    protected Long updateKeyAfterInsert(DaoNormalModel entity, long rowId) {
        return updateGId((DaoNormalModel) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, DaoNormalModel entity, int offset) {
        fillModel(cursor, (DaoNormalModel) entity, offset);
    }

    @Override
    public boolean hasKey(DaoNormalModel entity) {
        return hasGId((DaoNormalModel) entity);
    }

    @Override
    public Long getKey(DaoNormalModel entity) {
        return getGId((DaoNormalModel) entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readGId(cursor, offset);
    }

    @Override
    public DaoNormalModel readEntity(Cursor cursor, int offset) {
        return readModel(cursor, offset);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_NORMAL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: gId
                "\"KEY_ID\" INTEGER," + // 1: keyId
                "\"JSON_STRING\" TEXT," + // 2: jsonString
                "\"TYPE\" TEXT," + // 3: type
                "\"REMARKS\" TEXT," + // 4: remarks
                "\"PARAMETER0\" TEXT," + // 5: parameter0
                "\"PARAMETER1\" TEXT," + // 6: parameter1
                "\"PARAMETER2\" TEXT," + // 7: parameter2
                "\"PARAMETER3\" TEXT," + // 8: parameter3
                "\"PARAMETER4\" TEXT);"); // 9: parameter4
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_NORMAL_MODEL\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, DaoNormalModel entity) {
        // Statements are reused across entities, so clearing first makes every field left unbound
        // below NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long gId = entity.getGId();
        // A null gId stays unbound and so NULL; SQLite then assigns a new row id to the INTEGER
        // PRIMARY KEY AUTOINCREMENT column on insert.
        if (gId != null) {
            stmt.bindLong(1, gId);
        }

        Integer keyId = entity.getKeyId();
        if (keyId != null) {
            // Bind positions are 1-based, one more than the Property ordinal: keyId is ordinal 1
            // and so position 2, and its Integer is widened to long.
            stmt.bindLong(2, keyId);
        }

        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(3, jsonString);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }

        String parameter0 = entity.getParameter0();
        if (parameter0 != null) {
            stmt.bindString(6, parameter0);
        }

        String parameter1 = entity.getParameter1();
        if (parameter1 != null) {
            stmt.bindString(7, parameter1);
        }

        String parameter2 = entity.getParameter2();
        if (parameter2 != null) {
            stmt.bindString(8, parameter2);
        }

        String parameter3 = entity.getParameter3();
        if (parameter3 != null) {
            stmt.bindString(9, parameter3);
        }

        String parameter4 = entity.getParameter4();
        if (parameter4 != null) {
            stmt.bindString(10, parameter4);
        }
    }

    /**
     * Binds the same columns at the same positions as the DatabaseStatement version, for a raw
     * Android SQLiteStatement; both must change together when a column is added.
     */
    protected final void bindValues(SQLiteStatement stmt, DaoNormalModel entity) {
        stmt.clearBindings();

        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(1, gId);
        }

        Integer keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(2, keyId);
        }

        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(3, jsonString);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }

        String parameter0 = entity.getParameter0();
        if (parameter0 != null) {
            stmt.bindString(6, parameter0);
        }

        String parameter1 = entity.getParameter1();
        if (parameter1 != null) {
            stmt.bindString(7, parameter1);
        }

        String parameter2 = entity.getParameter2();
        if (parameter2 != null) {
            stmt.bindString(8, parameter2);
        }

        String parameter3 = entity.getParameter3();
        if (parameter3 != null) {
            stmt.bindString(9, parameter3);
        }

        String parameter4 = entity.getParameter4();
        if (parameter4 != null) {
            stmt.bindString(10, parameter4);
        }
    }

    public Long readGId(Cursor cursor, int offset) {
        // _id is the entity's first column, hence offset + 0; offset is where this entity's
        // columns start in the cursor row, which lets the same code read rows where other columns
        // come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public DaoNormalModel readModel(Cursor cursor, int offset) {
        // Builds a new instance from the ten columns in table order; each isNull check keeps SQL
        // NULL as Java null for the boxed fields instead of a value read from the getter.
        DaoNormalModel entity = new DaoNormalModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // keyId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jsonString
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarks
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parameter0
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parameter1
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parameter2
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parameter3
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // parameter4
        );
        return entity;
    }

    public void fillModel(Cursor cursor, DaoNormalModel entity, int offset) {
        // Writes every column into an existing instance instead of allocating one, using the same
        // offsets as readModel, so a field that is NULL in the row is set back to null.
        entity.setGId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setJsonString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParameter0(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParameter1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParameter2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParameter3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParameter4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    protected final Long updateGId(DaoNormalModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasGId and getGId report the
        // new key on this same object.
        entity.setGId(rowId);
        return rowId;
    }

    public Long getGId(DaoNormalModel entity) {
        // A null entity gives a null key, while hasGId below calls getGId on its argument without
        // a null check.
        if (entity != null) {
            return entity.getGId();
        } else {
            return null;
        }
    }

    public boolean hasGId(DaoNormalModel entity) {
        return entity.getGId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entity objects may be modified after creation,
        // as updateGId does when it sets the key after an insert.
        return true;
    }

}
