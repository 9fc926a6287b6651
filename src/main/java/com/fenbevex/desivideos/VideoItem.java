/*
 * Holds one video's title, thumbnail URL and video URL; the constructor sets all three and the
 * class offers getters only, so nothing changes them afterwards.
 */
package com.fenbevex.desivideos;

public class VideoItem {
    private String title;
    private String thumbnailUrl;
    private String videoUrl;

    public VideoItem(String title, String thumbnailUrl, String videoUrl) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
