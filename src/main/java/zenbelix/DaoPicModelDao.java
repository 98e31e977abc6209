/*
 * Maps DaoPicModel entities to table DAO_PIC_MODEL, which has an autoincrement _id key plus the
 * TYPE and IDENTIFICATION text columns. Writes go through bindValues, which binds the entity's
 * fields to 1-based statement parameters. Reads go through readKey and readEntity, which use
 * 0-based cursor columns counted from an offset. After an insert, updateKeyAfterInsert writes the
 * new row id back into the entity. The ordinals in Properties, the column order in createTable,
 * the bind indexes and the cursor offsets must all agree, or fields land in the wrong columns.
 */
package zenbelix;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltavio.greendaolibrary.model.DaoPicModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAO_PIC_MODEL", in the form greenDAO's generator writes it.
 */
public class DaoPicModelDao extends AbstractDao<DaoPicModel, Long> {

    public static final String TABLENAME = "DAO_PIC_MODEL";

    /**
     * Properties of entity DaoPicModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key. It maps to column _id, so it is read at cursor offset+0 and
         * bound at parameter 1.
         */
        public final static Property GId = new Property(0, Long.class, "gId", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Identification = new Property(2, String.class, "identification", false, "IDENTIFICATION");
    }

    public DaoPicModelDao(DaoConfig config) {
        super(config);
    }

    public DaoPicModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: "CREATE TABLE IF NOT EXISTS
        // \"DAO_PIC_MODEL\" (..." when true, and "CREATE TABLE \"DAO_PIC_MODEL\" (..." when false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row; new ids keep climbing
        // past the largest one ever used.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_PIC_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: gId
                "\"TYPE\" TEXT," + // 1: type
                "\"IDENTIFICATION\" TEXT);"); // 2: identification
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "DAO_PIC_MODEL".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_PIC_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DaoPicModel entity) {
        // Clearing resets every parameter to NULL. A null field skips its bind, so without
        // clearing, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
        Long gId = entity.getGId();
        // A null gId leaves parameter 1 NULL, so on insert SQLite assigns the next id itself.
        if (gId != null) {
            // Parameter indexes are 1-based, each one the property ordinal plus 1: gId 1, type 2,
            // identification 3.
            stmt.bindLong(1, gId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(3, identification);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DaoPicModel entity) {
        // Same binding as the DatabaseStatement overload for raw Android statements. The two
        // overloads must be changed together.
        stmt.clearBindings();
        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(1, gId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(3, identification);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor. With offset 3, for
        // example, the key is column 3, type column 4 and identification column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DaoPicModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order: gId, type, identification. Each NULL
        // column becomes a Java null.
        return new DaoPicModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // identification
        );
    }

    @Override
    public void readEntity(Cursor cursor, DaoPicModel entity, int offset) {
        // Refills an existing entity instead of allocating a new one, using the same column
        // positions as the constructor path.
        entity.setGId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdentification(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DaoPicModel entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so an alias of SQLite's rowid. The insert's row id is
        // therefore the new key, and it is written into the entity.
        entity.setGId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DaoPicModel entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getGId() : null;
    }

    @Override
    public boolean hasKey(DaoPicModel entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getGId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
