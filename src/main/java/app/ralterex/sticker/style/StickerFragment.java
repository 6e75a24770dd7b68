/*
 * Shows one page of sticker thumbnails in a grid and lets the user select or deselect them. The
 * selected flags and count live in StickerStore's static data, so every page shares them. The
 * pager position picks a range of sticker numbers, and StickerLoadTask turns that range into names
 * in the background before building the adapter. A tap finds the StickerStore entry with the same
 * name, flips its flag, keeps the shared count at ten or below and refreshes the grid, whose
 * adapter colours each cell by that flag.
 */
package app.ralterex.sticker.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import com.zalneza.allvideoeditor.ralterex.RalteRexActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickerFragment extends Fragment
{
    /**
     * Created only in onPostExecute, so it stays null until the load task has finished.
     */
    public StickerAdapter adapter;
    /**
     * startIndex and endIndex are inclusive bounds; both stay 0 for a page outside 0 to 9, which
     * yields the single name s0.
     */
    public int endIndex = 0;
    /**
     * Names of the form "s" plus a number; the adapter receives this same list object.
     */
    public ArrayList<String> stickerNames = new ArrayList<>();
    public int startIndex = 0;
    public GridView stickerGrid;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(app.res2.LayoutIds.ralterex_fragment_sticker, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // The pager position of this fragment decides which block of sticker numbers it shows.
        int page = FragmentPagerItem.getPosition(getArguments());
        stickerGrid = view.findViewById(app.res2.ViewIds.gridView);
        // Emptied so a recreated view does not add its names to an old list.
        stickerNames.clear();
        // Every page covers twenty numbers except page 6, which covers twelve (308 to 319); for
        // example, page 1 gives s81 to s100.
        if(page == 0)
        {
            startIndex = 1;
            endIndex = 20;
        }
        if(page == 1)
        {
            startIndex = 81;
            endIndex = 100;
        }
        if(page == 2)
        {
            startIndex = 106;
            endIndex = 125;
        }
        if(page == 3)
        {
            startIndex = 170;
            endIndex = 189;
        }
        if(page == 4)
        {
            startIndex = 235;
            endIndex = 254;
        }
        if(page == 5)
        {
            startIndex = 284;
            endIndex = 303;
        }
        if(page == 6)
        {
            startIndex = 308;
            endIndex = 319;
        }
        if(page == 7)
        {
            startIndex = 320;
            endIndex = 339;
        }
        if(page == 8)
        {
            startIndex = 340;
            endIndex = 359;
        }
        if(page == 9)
        {
            startIndex = 372;
            endIndex = 391;
        }
        // Names are filled in the background, and the grid gets its adapter only in onPostExecute.
        new StickerLoadTask().execute(new String[0]);
        // A tap toggles the selection of the sticker whose name sits at the tapped position.
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
            {
                // the index only advances past non-matching stickers; a failure retries the same sticker
                int index = 0;
                // A linear search through the stored stickers for the one whose name equals the
                // tapped cell's name.
                while(index < StickerStore.stickers.size())
                    try
                    {
                        if(!StickerStore.stickers.get(index).name.equals(stickerNames.get(position)))
                        {
                            index++;
                            continue;
                        }
                        // An already selected sticker is cleared and the shared count goes down.
                        // The counter text changes only when the host is RalteRexActivity.
                        if(StickerStore.stickers.get(index).selected)
                        {
                            try
                            {
                                StickerStore.stickers.get(index).selected =false;
                                StickerStore.selectedCount--;
                                if(getActivity() instanceof RalteRexActivity)
                                    try
                                    {
                                        ((RalteRexActivity)getActivity()).stickerCountText.setText(String.valueOf(StickerStore.selectedCount));
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                // The redraw lets getView give this cell the unselected background
                                // again.
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }
                            continue;
                        }
                        // Ten is a cap across all pages because the count is shared in
                        // StickerStore; at the cap only a toast is shown and nothing changes.
                        if(StickerStore.selectedCount == 10)
                        {
                            try
                            {
                                Toast.makeText(getActivity(), "Can't select more than 10 sticker.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            catch(Exception e2)
                            {
                                e2.printStackTrace();
                            }
                            continue;
                        }
                        try
                        {
                            // A new pick: the sticker is flagged and the shared count goes up, and
                            // the counter text changes only under RalteRexActivity.
                            StickerStore.stickers.get(index).selected =true;
                            StickerStore.selectedCount++;
                            if(getActivity() instanceof RalteRexActivity)
                                try
                                {
                                    ((RalteRexActivity)getActivity()).stickerCountText.setText(String.valueOf(StickerStore.selectedCount));
                                }
                                catch(Exception e3)
                                {
                                    e3.printStackTrace();
                                }
                            // The redraw lets getView give this cell the selected background.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        catch(Exception e4)
                        {
                            e4.printStackTrace();
                        }
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
            }
        });
    }

    /**
     * Grid adapter over a list of sticker names. Each cell shows the drawable of that name on a
     * background colour that marks whether StickerStore has the sticker selected.
     */
    public class StickerAdapter extends BaseAdapter
    {
        public LayoutInflater inflater;
        public ArrayList<String> names;

        public StickerAdapter(Context context, ArrayList<String> names)
        {
            this.names = names;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return names.size();
        }

        @Override
        public Object getItem(int position)
        {
            // The item is only the boxed position; names are read from names instead.
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            // A new view is inflated on each call and the recycled view is ignored, so every cell
            // is rebuilt from StickerStore's current flags.
            view = inflater.inflate(app.res2.LayoutIds.ralterex_adaptersticker, viewGroup, false);
            ImageView imageView = view.findViewById(app.res2.ViewIds.sticker_img);
            // the index only advances past non-matching stickers; a failure retries the same sticker
            int index = 0;
            // Finds the store entry with this cell's name so its flag can choose the background.
            while(index < StickerStore.stickers.size())
                try
                {
                    try
                    {
                        if(!StickerStore.stickers.get(index).name.equals(names.get(position)))
                        {
                            index++;
                            continue;
                        }
                        if(StickerStore.stickers.get(index).selected)
                            try
                            {
                                imageView.setBackgroundResource(app.res2.ColorRes.Sticker_Selected_Color);
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        else
                            try
                            {
                                imageView.setBackgroundResource(app.res2.ColorRes.Sticker_BG_Color);
                            }
                            catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }
                        // The drawable is looked up by name at runtime, so the name s81 loads the
                        // drawable resource named s81 from this app's package.
                        Glide.with(getActivity()).load(getResources().getIdentifier(names.get(position), "drawable", getActivity().getPackageName())).into(imageView);
                        return view;
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            // Reached when no stored sticker has this name: the image still loads, but no
            // selection background is set.
            Glide.with(getActivity()).load(getResources().getIdentifier(names.get(position), "drawable", getActivity().getPackageName())).into(imageView);
            return view;
        }
    }

    /**
     * Fills this page's name list in the background, then hands it to a new adapter on the main
     * thread.
     */
    public class StickerLoadTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... params) {
            try {
                // The range is inclusive, so startIndex 1 and endIndex 20 add s1 through s20,
                // twenty names.
                for (int i = startIndex; i <= endIndex; i++) {
                    stickerNames.add("s" + i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread, so the grid gets its adapter here; the adapter holds the
            // same list object as stickerNames.
            adapter = new StickerAdapter(getActivity(), stickerNames);
            stickerGrid.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }

        @Override
        public void onPreExecute() {
            // Empties the list before the background fill so names are not added twice.
            stickerNames.clear();
            super.onPreExecute();
        }
    }
}
