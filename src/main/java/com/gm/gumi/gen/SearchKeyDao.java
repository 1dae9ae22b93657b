/*
 * Maps SearchKey objects to rows of the SEARCH_KEY table and back for greenDAO. createTable and
 * dropTable hold the DDL that DaoMaster runs. bindValues writes an entity into a statement,
 * readEntity and readKey rebuild values from a cursor, and updateKeyAfterInsert copies the new row
 * id back. Column positions must line up across the Properties ordinals, the CREATE TABLE order,
 * the 1-based bind indexes and the cursor offsets.
 */
package com.gm.gumi.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.gumi.model.entity.SearchKey;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchKeyDao extends AbstractDao<SearchKey, Long> {

    public static final String TABLENAME = "SEARCH_KEY";

    /**
     * Properties of entity SearchKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order in createTable, and id maps to _id, the only
         * primary key.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property keyProperty = new Property(1, String.class, "key", false, "KEY");
        public final static Property stockNameProperty = new Property(2, String.class, "stockName", false, "STOCK_NAME");
        public final static Property stockCodeProperty = new Property(3, String.class, "stockCode", false, "STOCK_CODE");
    }


    public SearchKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without an id gets a fresh rowid
        // that SQLite does not reuse.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"STOCK_NAME\" TEXT," + // 2: stockName
                "\"STOCK_CODE\" TEXT);"); // 3: stockCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchKey entity) {
        // Clears earlier bindings so a null field left unbound goes in as SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index is the ordinal plus one; for example, stockCode has ordinal 3 and binds
            // at 4. A null id stays unbound, letting SQLite assign the key.
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(3, stockName);
        }

        String stockCode = entity.getStockCode();
        if (stockCode != null) {
            stmt.bindString(4, stockCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchKey entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(3, stockName);
        }

        String stockCode = entity.getStockCode();
        if (stockCode != null) {
            stmt.bindString(4, stockCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL id yields null rather than whatever getLong returns for
        // it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchKey readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so positions 0 to 3 are
        // read relative to it.
        SearchKey entity = new SearchKey( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stockName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // stockCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchKey entity, int offset) {
        // Refills an existing entity in place, overwriting every field, with NULL columns becoming
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStockName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStockCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchKey entity, long rowId) {
        // Stores the rowid SQLite assigned as the entity's id, so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchKey entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchKey entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
