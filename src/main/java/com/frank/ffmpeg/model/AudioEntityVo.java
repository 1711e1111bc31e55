/*
 * Holds one saved audio entry as a LitePal model: the inherited save() stores a row, and LitePal
 * queries such as findAll read rows back. The type field tells a recording from a converted work,
 * and the list screen shows one kind at a time.
 */
package com.frank.ffmpeg.model;

import org.litepal.LitePalSupport;

/**
 * 一条录音（type 0）或转换作品（type 1）的记录，duration 以毫秒计。
 */
public class AudioEntityVo extends LitePalSupport {
    private int id;
    private String name;
    /**
     * Milliseconds, per the class comment. The shown text is kept separately in audioTime, such as
     * "01:05" for a 65 s recording in the tests.
     */
    private int duration;
    private long fileSize;
    private String filePath;
    private String audioTime;
    /**
     * 0 or 1 as the class comment says; the tests list rows of one value at a time.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
