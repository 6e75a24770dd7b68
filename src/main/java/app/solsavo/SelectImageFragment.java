/*
 * Screen with a start button that opens HomeTab for a result, plus a container that shows a native
 * ad once one loads. Request code 99 is used for the HomeTab result. If the ad fails to load the
 * container is left as inflated.
 */
package app.solsavo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.ads.NativeAdLoader;

import com.zalneza.allvideoeditor.phototovideo.tablayout.HomeTab;

public class SelectImageFragment extends Fragment {

    public RelativeLayout startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.phototovideo_selectimagefragment, container, false);

        startButton = rootView.findViewById(ViewIds.A12);
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               // Started through the fragment rather than its activity, so the result is routed
               // back to this fragment with request code 99.
               SelectImageFragment.this.startActivityForResult(new Intent(getActivity(), HomeTab.class), 99);
            }
        });
        // The callback below uses this local directly, and it may run after onCreateView has
        // returned.
        LinearLayout llNative = rootView.findViewById(ViewIds.llNative);
        NativeAdLoader.getInstance().loadNativeAd(getActivity(),
                new NativeAdLoader.NativeCallback() {
                    @Override
                    public void onLoaded(View adView) {
                        // Any view already in the container is cleared so only the newest loaded
                        // ad is shown.
                        llNative.removeAllViews();
                        llNative.addView(adView);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
        return rootView;
    }

}
