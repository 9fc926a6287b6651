// Replacement for YouTubeExtractor's stream (not served; see YouTubeExtractor).
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;

    YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
