/*
 * Mutable record for one download task. The full constructor rebuilds a task from all eight
 * values, and the empty constructor plus the setters builds or edits one field by field.
 */
package com.app.buffzs.bean;

/**
 * A game download task as greenDAO stores it (table TASK_INFO_ENTITY, see TaskInfoEntityDao).
 */
public class TaskInfoEntity {

    /**
     * Boxed Long rather than long, so a task can exist with no row key until one is given.
     */
    private Long id;
    private String iconUrl;
    private String gameName;
    private String downloadUrl;
    private String genresName;
    private String packageName;
    /**
     * The game's own id, kept apart from the row key id.
     */
    private int gameId;
    /**
     * Task state as a bare int; this class defines no meaning for its values.
     */
    private int status;

    /**
     * Arguments follow the field order; swapping two String parameters still compiles but stores
     * the values in the wrong fields.
     */
    public TaskInfoEntity(Long id, String iconUrl, String gameName, String downloadUrl,
                          String genresName, String packageName, int gameId, int status) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.gameName = gameName;
        this.downloadUrl = downloadUrl;
        this.genresName = genresName;
        this.packageName = packageName;
        this.gameId = gameId;
        this.status = status;
    }

    /**
     * Empty constructor for building a task through the setters.
     */
    public TaskInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGenresName() {
        return genresName;
    }

    public void setGenresName(String genresName) {
        this.genresName = genresName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
