// Replacement for YouTubeExtractor's video details (not served; see YouTubeExtractor): the app reads
// none, so the replacement hands on none.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
