/*
 * Lets the user pick photos for a slideshow from the device's albums. onCreate loads the albums
 * into FolderConfig.albums, lists them with their photo counts, shows the first album's grid, and
 * swaps the grid adapter when another album is tapped. The chosen paths live in the static
 * FolderConfig.selectedPaths, which this screen clears on opening and MoiveMakerActivity reads
 * after Next, so the picking adapters and the movie maker share that list. showSelected rebuilds
 * the grid of chosen photos from the same list.
 */
package com.zalneza.allvideoeditor.phototovideo.tablayout;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;

import app.musicselect.photogrid.ImageListAdapter;
import app.musicselect.photogrid.PhotoGridAdapter;
import app.musicselect.state.FolderConfig;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.zalnenia.VideoListFragment;
import app.zalnenia.model.Album;

import java.util.ArrayList;

/**
 * Picks the photos of the slideshow: the device's photo albums, the grid of the chosen album and
 * the chosen photos (FolderConfig.selectedPaths); Done opens the movie maker on them.
 */
public class HomeTab extends AppCompatActivity {
    public ListView albumList;
    public RecyclerView photoGrid;
    public GridView selectedGrid;
    public ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.phototovideo_hometab);
        ((TextView) findViewById(ViewIds.tvTitle)).setText("Select Images");
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        // Stores the screen width in pixels in FolderConfig.outputHeight.
        FolderConfig.outputHeight = getResources().getDisplayMetrics().widthPixels;
        // Starts each visit with no photos chosen, so picks from an earlier visit do not carry
        // over.
        FolderConfig.selectedPaths.clear();
        // Must run before the label loop below, which reads FolderConfig.albums.
        loadAlbums();
        ArrayList<String> names = new ArrayList<String>();
        for (Album album : FolderConfig.albums) {
            // Labels read like "Camera (42)": the album name and its photo count.
            names.add(album.name + " (" + album.items.size() + ")");
        }
        albumList = findViewById(ViewIds.listView);
        photoGrid = findViewById(ViewIds.recyclerView);
        selectedGrid = findViewById(ViewIds.gridView1);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        albumList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the album's index in FolderConfig.albums, which matches the order of
                // the labels.
                photoGrid.setAdapter(new PhotoGridAdapter(HomeTab.this, position, imageLoader));
            }
        });
        // With no albums, the grid stays without an adapter.
        if (!FolderConfig.albums.isEmpty()) {
            photoGrid.setAdapter(new PhotoGridAdapter(this, 0, imageLoader));
        }
        findViewById(ViewIds.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays on this screen while nothing is picked.
                if (FolderConfig.selectedPaths.isEmpty()) {
                    Toast.makeText(HomeTab.this, "Select Images", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(HomeTab.this, MoiveMakerActivity.class));
                // Reports success to the opening screen and closes this one, so going back from
                // the movie maker skips the picker.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Shows the chosen photos again after the choice changed.
     */
    public void showSelected() {
        // Builds a fresh adapter over the shared list on each call.
        selectedGrid.setAdapter(new ImageListAdapter(this, FolderConfig.selectedPaths, 4));
    }

    /**
     * Groups the device's photos by their bucket (folder) name into FolderConfig.albums, newest
     * first.
     */
    public void loadAlbums() {
        VideoListFragment.loadAlbums(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FolderConfig.albums);
    }
}
