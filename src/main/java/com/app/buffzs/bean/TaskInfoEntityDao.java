/*
 * Maps TaskInfoEntity objects to rows of the SQLite table TASK_INFO_ENTITY through greenDAO's
 * AbstractDao, with a nullable Long "_id" as key. createTable and dropTable manage the schema,
 * bindValues writes an entity into a prepared statement, and the readKey and readEntity methods
 * rebuild data from a cursor. All of these, and the ordinals in Properties, share one fixed column
 * order: _id, ICON_URL, GAME_NAME, DOWNLOAD_URL, GENRES_NAME, PACKAGE_NAME, GAME_ID, STATUS. Any
 * column change must be made in every one of them in the same position.
 */
package com.app.buffzs.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TaskInfoEntityDao extends AbstractDao<TaskInfoEntity, Long> {
    /**
     * Same name as the quoted table name in createTable and dropTable, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "TASK_INFO_ENTITY";

    public TaskInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public TaskInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a call on an existing table does nothing instead of failing; "_id
     * INTEGER PRIMARY KEY" makes the id the SQLite rowid, so an insert with no id gets a new one.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        database.execSQL("CREATE TABLE " + constraint + "\"TASK_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ICON_URL\" TEXT," +
                "\"GAME_NAME\" TEXT," +
                "\"DOWNLOAD_URL\" TEXT," +
                "\"GENRES_NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"GAME_ID\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists true, dropping a table that is absent is not an error.
     */
    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_INFO_ENTITY\"";
        database.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, TaskInfoEntity taskInfoEntity) {
        // Statements are reused, and null fields below are skipped rather than bound, so without
        // clearing them a row could keep the previous entity's values.
        databaseStatement.clearBindings();

        Long id = taskInfoEntity.getId();
        // An unbound id stays NULL, which lets SQLite assign the rowid on insert.
        if (id != null) {
            databaseStatement.bindLong(1, id);
        }

        String iconUrl = taskInfoEntity.getIconUrl();
        if (iconUrl != null) {
            databaseStatement.bindString(2, iconUrl);
        }

        String gameName = taskInfoEntity.getGameName();
        if (gameName != null) {
            databaseStatement.bindString(3, gameName);
        }

        String downloadUrl = taskInfoEntity.getDownloadUrl();
        if (downloadUrl != null) {
            databaseStatement.bindString(4, downloadUrl);
        }

        String genresName = taskInfoEntity.getGenresName();
        if (genresName != null) {
            databaseStatement.bindString(5, genresName);
        }

        String packageName = taskInfoEntity.getPackageName();
        if (packageName != null) {
            databaseStatement.bindString(6, packageName);
        }
        // Bound with no null check, which fits the NOT NULL GAME_ID and STATUS columns.
        databaseStatement.bindLong(7, taskInfoEntity.getGameId());
        databaseStatement.bindLong(8, taskInfoEntity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfoEntity entity) {
        // Does the same work as the DatabaseStatement version, so any change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(2, iconUrl);
        }

        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(4, downloadUrl);
        }

        String genresName = entity.getGenresName();
        if (genresName != null) {
            stmt.bindString(5, genresName);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }
        stmt.bindLong(7, entity.getGameId());
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskInfoEntity readEntity(Cursor cursor, int offset) {
        // Cursor index is offset plus the column position, so with offset 0 the gameId comes from
        // column 6.
        TaskInfoEntity entity = new TaskInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iconUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // genresName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packageName
                cursor.getInt(offset + 6), // gameId
                cursor.getInt(offset + 7) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskInfoEntity entity, int offset) {
        // Overwrites every field of an existing object in place, including setting id to null when
        // that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIconUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGenresName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskInfoEntity entity, long rowId) {
        // Stores the rowId from the insert on the entity, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskInfoEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskInfoEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run its update path for this entity.
        return true;
    }

    public static class Properties {
        /**
         * Ordinals 0 to 7 equal the cursor offsets and are one less than the bind positions; only
         * Id is flagged as the primary key, on column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IconUrl = new Property(1, String.class, "iconUrl", false, "ICON_URL");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
        public final static Property DownloadUrl = new Property(3, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property GenresName = new Property(4, String.class, "genresName", false, "GENRES_NAME");
        public final static Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property GameId = new Property(6, int.class, "gameId", false, "GAME_ID");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    }
}
