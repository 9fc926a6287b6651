// Replacement for YouTubeExtractor (not served). It takes the video id from a watch link and asks a
// video host for that video's streams: the host is the system property youtubeExtractor.host, a URL
// prefix to which the id is appended, and it answers one stream a line, "<format number> <url>"
// (stubs/streams holds such a file for each video of the stub feed). The result, keyed by format,
// reaches onExtractionComplete on the main thread; it is null when the link has no id, the host is
// not set or can't be reached, or it lists no stream.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {
    private static final Pattern VIDEO_ID = Pattern.compile("[?&]v=([\\w-]+)");
    private static final Pattern STREAM = Pattern.compile("(\\d+)\\s+(\\S+)");

    public YouTubeExtractor(Context context) {
    }

    /** The two flags ask for stream kinds that the host's list doesn't tell apart; they are ignored. */
    public void extract(String link, boolean firstFlag, boolean secondFlag) {
        execute(link);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    @Override
    protected SparseArray<YtFile> doInBackground(String... links) {
        String host = System.getProperty("youtubeExtractor.host");
        Matcher videoId = VIDEO_ID.matcher(links[0]);
        if (host == null || !videoId.find()) {
            return null;
        }
        SparseArray<YtFile> ytFiles = new SparseArray<>();
        try (Scanner lines = new Scanner(new URL(host + videoId.group(1)).openStream(), "UTF-8")) {
            while (lines.hasNextLine()) {
                Matcher stream = STREAM.matcher(lines.nextLine().trim());
                if (stream.matches()) {
                    ytFiles.put(Integer.parseInt(stream.group(1)), new YtFile(stream.group(2)));
                }
            }
        } catch (IOException e) {
            return null;
        }
        return ytFiles.size() > 0 ? ytFiles : null;
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        // Video details are always null here, unlike the library, which passes the video's
        // metadata.
        onExtractionComplete(ytFiles, null);
    }
}
