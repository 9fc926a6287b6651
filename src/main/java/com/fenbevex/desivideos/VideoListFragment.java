/*
 * Downloads a JSON list of videos for the current category and shows it in a two-column grid.
 * onCreateView starts FetchVideosTask, whose onPreExecute starts the loading animation. The
 * network call runs in the background and stores the text in jsonResponse. Back on the main
 * thread, parseVideos builds VideoItem entries, attaches a new VideoAdapter and hides the loader.
 * The base URLs parsed here are kept in static fields that PlayActivity reads.
 */
package com.fenbevex.desivideos;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends Fragment {
    static String imageBaseUrl = "";
    static String linkBaseUrl = "";
    static String category = "";
    ImageView loadingView;
    String jsonResponse;
    /**
     * This field is static, so it refers to whichever fragment started loading last, and
     * stopLoading stops that one.
     */
    private static LoadingAnimator animator;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    VideoAdapter videoAdapter;
    public final ArrayList<VideoItem> videos = new ArrayList<>();

    void startLoading() {
        animator = new LoadingAnimator(loadingView);
        animator.startAnimation();
    }

    void stopLoading() {
        animator.stopAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        loadingView = view.findViewById(R.id.circle_loading_view);

        // The request URL is the apidomain resource, then the static category, then the extension
        // resource.
        FetchVideosTask fetcher = new FetchVideosTask(getString(R.string.apidomain) + category + getString(R.string.extension));
        // The URL given to the constructor is used in place of any execute arguments.
        fetcher.execute(new String[0]);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    private class FetchVideosTask extends AsyncTask {

        String url;

        FetchVideosTask(String url) {
            this.url = url;
        }

        protected String fetchJson(String... urls) {
            VideoHttpFetcher fetcher = new VideoHttpFetcher();
            jsonResponse = fetcher.fetchUrl(url);
            // The body is kept in jsonResponse and null is returned, so onPostExecute gets null
            // and parseVideos reads the field instead.
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        protected void parseVideos(String result) {
            super.onPostExecute(result);

            if (jsonResponse != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonResponse);
                    JSONObject baseObj = new JSONObject(jsonArray.get(1).toString());
                    imageBaseUrl = baseObj.getString("Images");
                    linkBaseUrl = baseObj.getString("Links");
                    String title, thumbnail, link;
                    // A fetch made when the view is created again replaces the earlier entries.
                    videos.clear();
                    for (int i = 2; i < jsonArray.length(); i++) {
                        JSONObject child = new JSONObject(jsonArray.get(i).toString());
                        title = child.getString("title");
                        link = child.getString("link");
                        thumbnail = "https://i.ytimg.com/vi/" + link + "/hqdefault.jpg";
                        link = "https://www.youtube.com/watch?v=" + link;
                        videos.add(new VideoItem(title, imageBaseUrl + thumbnail, link));
                    }
                } catch (JSONException e) {
                    // A bad entry ends parsing but keeps the items added before it. A failure
                    // before videos.clear leaves the earlier list in place.
                    e.printStackTrace();
                }
            }
            // This runs even when the fetch failed, so the grid shows whatever videos holds and
            // the loader always stops.
            videoAdapter = new VideoAdapter(videos, getActivity());
            recyclerView.setAdapter(videoAdapter);

            stopLoading();
            loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] urls) {
            return fetchJson((String[])urls);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        protected void onPostExecute(Object result) {
            parseVideos((String)result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startLoading();
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
