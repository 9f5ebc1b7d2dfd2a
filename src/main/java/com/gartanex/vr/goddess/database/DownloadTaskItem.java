/*
 * Holds one download record as a plain entity that DownloadTaskItemDao writes to and reads from
 * the DOWNLOAD_TASK_ITEM table, one field per column. The class itself has only getters and
 * setters.
 */
package com.gartanex.vr.goddess.database;

/**
 * Entity mapped to table [DOWNLOAD_TASK_ITEM].
 * <b>
 * 可下载项相关信息表
 */
public class DownloadTaskItem {

    /**
     * Null until the row is inserted. A null id leaves the column unbound so SQLite assigns it,
     * and the DAO then copies the new row id back here.
     */
    private Long id;  // 数据库ID
    private int downloadId;  //下载id
    /**
     * url, filePath, iconUrl and title map to NOT NULL columns and are bound without a null check,
     * so all four must be set before an insert or update.
     */
    private String url;  //下载地址
    private String filePath;  //下载的文件path
    private String iconUrl;  //icon地址
    /**
     * Stored as epoch milliseconds and read back as a new Date. It must be non-null because the
     * DAO calls getTime on it. A unique index on DATE means two items with the same millisecond
     * value cannot both be stored.
     */
    private java.util.Date date;  //下载的时间
    private String title;  //标题
    private int issueId;  //期号
    /**
     * k and speed are the only text fields that may be null. The DAO skips binding them when they
     * are null.
     */
    private String k;
    private int state;  //下载状态
    private long soFarSize;  //已下载大小
    private long totalSize;  //文件大小
    private int progress;  //下载的百分比
    private String speed;  //下载速度

    public DownloadTaskItem() {}

    /**
     * Parameter order matches the table's column order, which readEntity relies on when it passes
     * cursor values positionally.
     */
    public DownloadTaskItem(Long id, int downloadId, String url, String filePath, String iconUrl, java.util.Date date, String title, int issueId, String k, int state, long soFarSize, long totalSize, int progress, String speed) {
        this.id = id;
        this.downloadId = downloadId;
        this.url = url;
        this.filePath = filePath;
        this.iconUrl = iconUrl;
        this.date = date;
        this.title = title;
        this.issueId = issueId;
        this.k = k;
        this.state = state;
        this.soFarSize = soFarSize;
        this.totalSize = totalSize;
        this.progress = progress;
        this.speed = speed;
    }

    public java.util.Date getDate() {
        return date;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getK() {
        return k;
    }

    public int getProgress() {
        return progress;
    }

    public long getSoFarSize() {
        return soFarSize;
    }

    public String getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSoFarSize(long soFarSize) {
        this.soFarSize = soFarSize;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
