/*
 * Shows a grid of collage frame layouts and opens the collage editor for the one tapped.
 * onCreateView inflates the layout, fills a FrameGridAdapter with eleven frame drawable ids and,
 * on a tap, starts VideoCollageMakerActivity with a "position" extra. It also requests a banner ad
 * and hides the banner when no network is active or connecting.
 */
package g.m.a.collage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalneza.allvideoeditor.videocollage.VideoCollageMakerActivity;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;

public class CollageSelectFragment extends Fragment {

    public AdView adView;
    public FrameGridAdapter adapter;
    public GridView gridView;

    /**
     * Array order decides the extra sent: index i opens the editor with position i + 1, so
     * reordering changes which layout the editor receives.
     */
    public int[] frameIds = {
        DrawableRes.frame_2, DrawableRes.frame_3, DrawableRes.frame_4,
        DrawableRes.frame_5, DrawableRes.frame_6, DrawableRes.frame_7,
        DrawableRes.frame_8, DrawableRes.frame_9, DrawableRes.frame_10,
        DrawableRes.frame_11, DrawableRes.frame_12
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.selectvideocollagefragment, container,
                false);
        gridView = v.findViewById(ViewIds.grid);
        // getActivity() becomes the adapter's context, which FrameGridAdapter casts to
        // ListCollageAndMyAlbumActivity, so this fragment only works inside that activity.
        adapter = new FrameGridAdapter(getActivity(), frameIds);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),
                        VideoCollageMakerActivity.class);
                Bundle extras = new Bundle();
                // Grid positions start at 0 but the extra starts at 1: the first cell (frame_2)
                // sends 1 and the last (frame_12) sends 11.
                extras.putInt("position", position + 1);
                intent.putExtras(extras);
                getActivity().startActivity(intent);
            }
        });
        adView = v.findViewById(ViewIds.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // getActiveNetworkInfo can return null when no network is active, so null is tested before
        // isConnectedOrConnecting; the ad request has already been sent either way, only
        // visibility changes.
        if (((ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null || !((ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
