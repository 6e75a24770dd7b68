/*
 * Runs the screen for one downloaded template: it reads the template's python.json from the
 * extracted folder in the app's temp directory, lists the template's image slots in a horizontal
 * picker, and plays the template's output.mp4 in a looping player. The user can pick and crop a
 * replacement image for a slot. Saving builds an ffmpeg argument list from the template's keyed
 * arrays plus the chosen images, a watermark and optional audio, then runs ffmpeg on a background
 * task. The shared fields images, templateJson, ffmpegArgs and filePath link these steps.
 * JsonLoadTask must finish before renderVideo can build arguments, and renderVideo sets ffmpegArgs
 * just before FfmpegRenderTask reads them.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.WelreLor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ImageJsonData;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ModelVideoList;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoJsonData;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.welrelor.videoplayer.kimemastervideoeditor.databinding.ActivityVideoMakingBinding;
import com.welrelor.videoplayer.kimemastervideoeditor.helper.PremiumHelper;
import app.screens.EditActivityLayoutCallback;
import app.screens.EditActivityPlayerStateListener;
import app.screens.EditActivityExportCallback;
import app.screens.EditActivityProgressCallback;
import app.screens.EditActivityAnalyticsCallback;
import app.ui.adapter.ImagePickerAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ads.bridge.AppUtils;
import app.ads.AdManager;
import app.ads.NativeAdLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricalVideoEditActivity extends AppCompatActivity {
   /**
    * Static reference set in onCreate; renderVideo and onCreate pass it to getTempDirectory in
    * place of a Context.
    */
   public static LyricalVideoEditActivity instance;
   public Animation shakeAnimation;
   public ActivityVideoMakingBinding binding;
   public ImagePickerAdapter imageAdapter;
   public SimpleExoPlayer player;
   /**
    * The same list object is given to ImagePickerAdapter, so filling it in
    * JsonLoadTask.onPostExecute and calling notifyDataSetChanged is enough to update the picker.
    */
   public ArrayList<ImageJsonData> images = new ArrayList<>();
   /**
    * renderVideo appends one entry per static input each time it runs, and reads it back by the
    * loop index.
    */
   public ArrayList<VideoJsonData> videos = new ArrayList<>();
   public ModelVideoList videoModel;
   public int mediaIndex = 0;
   /**
    * Read from the "Telugu" extra; when true, saving is refused until every image slot has a
    * non-empty selected path.
    */
   public boolean teluguMode = false;
   /**
    * Name of the template's folder under the temp directory, taken from the zip name without its
    * extension; it stays empty if that name has no dot after its first character.
    */
   public String folderName = "";
   public JSONObject templateJson;
   public String pythonJsonPath = "";
   public String outputPath = "";
   public String filePath = "";
   public String fileName = "";
   /**
    * Set by renderVideo immediately before FfmpegRenderTask starts; the task passes this array to
    * FFmpeg.execute.
    */
   public String[] ffmpegArgs;
   /**
    * Second entry of the template's "d" array in milliseconds; for example "15" gives 15000.
    */
   public float durationMs;
   /**
    * Parsed from the template's video.duration string when the JSON loads.
    */
   public long videoDuration;
   /**
    * Index into images of the slot that the pick and crop results in onActivityResult are written
    * to.
    */
   public int selectedIndex = 0;
   public int pickState;
   public int cropWidth;
   public int cropHeight;
   public int progress;
   public Runnable saveCompletionRunnable = new VideoSavedNotifier();
   public Handler handler = new Handler();
   /**
    * When set together with audioPath, it is emitted as "-ss" before the audio input, so it seeks
    * only that input.
    */
   public String seekStart = "";
   /**
    * An empty value means no external audio; a non-empty one adds an input, switches the "r" group
    * for the "i" group, adds the "o" group and drops "-c:a copy".
    */
   public String audioPath = "";
   /**
    * Tracks the resume state so a finished render can defer opening the preview until onResume.
    */
   public boolean isResumed = true;
   public boolean pendingPreview = false;

   public void openPreview() {
      // The preview screen receives the rendered file's path and name and the template model
      // serialized back to JSON with Gson.
      Intent intent = new Intent(this, ActivityPreviewOfCreatedVideo.class);
      intent.putExtra("filePath", this.filePath);
      intent.putExtra("fileName", this.fileName);
      intent.putExtra("video_object", new Gson().toJson(this.videoModel));
      this.startActivity(intent);
   }

   public void pausePlayback() {
      this.player.setPlayWhenReady(false);
   }

   // Expands the template's placeholder tokens into ffmpeg argument words.
   public final String replacePythonTokens(String text) {
      // Each token is replaced everywhere in the string, one after another; for example
      // "{pythonf}=in:0:25" becomes "fade=in:0:25" and "-{pythoncomplex}" becomes
      // "-filter_complex".
      text = text.replace("{pythoncomplex}", "filter_complex");
      text = text.replace("{pythonmerge}", "alphamerge");
      text = text.replace("{pythono}", "overlay");
      text = text.replace("{pythonz}", "zoom");
      text = text.replace("{pythonf}", "fade");
      return text;
   }

   public void renderVideo() {
      // Playback is paused and the progress overlay shown first; while the overlay is visible,
      // touches and Back are handled differently.
      this.pausePlayback();
      this.binding.playerView.hideController();
      this.binding.progressLayout.progressBar.setProgress(0, false);
      this.binding.progressLayout.progressBar.invalidate();
      this.binding.progressLayout.progressContainer.setVisibility(View.VISIBLE);
      LinearLayout nativeLayout = this.findViewById(R.id.Llnative);
      // The native ad is loaded only for users whose premium check fails.
      if (!PremiumHelper.getInstance().isPremium(this)) {
         NativeAdLoader.getInstance().loadNativeAd(this, new EditActivityLayoutCallback(this, nativeLayout));
      }
      // For folderName "abc" this gives a name like "MyVideo_abc_<millis>.mp4", so each render
      // writes a new file in the public Movies output folder.
      this.fileName = "MyVideo_" + this.folderName + "_" + System.currentTimeMillis() + ".mp4";
      this.filePath = this.getOutputDirectory() + this.fileName;
      File renderedVideo = new File(this.filePath);

      String outputFile = this.filePath;
      ArrayList<String> args = new ArrayList<>();
      try {
         // getJSONArray throws when a key is absent, so every key read here ("e", "static_inputs",
         // "m", "r" or "i", "n", "g", "c", "o" with audio, "d", "s") must exist in the template,
         // or the catch below cancels the render.
         JSONArray jeArray = this.templateJson.getJSONArray("e");
         if (jeArray.length() != 0) {
            for (int i = 0; i < jeArray.length(); i++) {
               args.add(this.replacePythonTokens(jeArray.getString(i)));
            }
         }

         // ffmpeg numbers inputs in the order their "-i" words appear, so the image inputs come
         // first, then the static inputs, the watermark and finally the audio.
         for (int i = 0; i < this.images.size(); i++) {
            if (this.images.get(i).getPrefix().length() != 0) {
               for (int j = 0; j < this.images.get(i).getPrefix().length(); j++) {
                  args.add(this.replacePythonTokens(this.images.get(i).getPrefix().getString(j)));
               }
            }
            // A slot with no chosen image falls back to the template's own image file, so
            // rendering without any picks reproduces the template.
            String path = this.images.get(i).getSelectedPath() == null ? this.images.get(i).getImagePath() : this.images.get(i).getSelectedPath();
            args.add(path);
            if (this.images.get(i).getPostfix().length() != 0) {
               for (int j = 0; j < this.images.get(i).getPostfix().length(); j++) {
                  args.add(this.replacePythonTokens(this.images.get(i).getPostfix().getString(j)));
               }
            }
         }
         JSONArray jStaticArray = this.templateJson.getJSONArray("static_inputs");
         for (int i = 0; i < jStaticArray.length(); i++) {
            JSONObject jsonObject = jStaticArray.getJSONObject(i);
            // Static inputs are resolved inside this template's folder under the temp directory,
            // the same place python.json was read from.
            String path = this.getTempDirectory(instance) + this.folderName + File.separator + jsonObject.getString("name");
            this.videos.add(new VideoJsonData(jsonObject.getString("name"), path, jsonObject.getJSONArray("prefix"), jsonObject.getJSONArray("postfix")));
            if (this.videos.get(i).getPreFix().length() != 0) {
               for (int j = 0; j < this.videos.get(i).getPreFix().length(); j++) {
                  args.add(this.replacePythonTokens(this.videos.get(i).getPreFix().getString(j)));
               }
            }
            args.add(this.videos.get(i).getVideoPath());
            if (this.videos.get(i).getPostFix().length() != 0) {
               for (int j = 0; j < this.videos.get(i).getPostFix().length(); j++) {
                  args.add(this.replacePythonTokens(this.videos.get(i).getPostFix().getString(j)));
               }
            }
         }

         args.add("-i");
         // Adds the watermark PNG that onCreate wrote to the temp directory as an extra input.
         args.add(this.getTempDirectory(instance) + this.getString(R.string.watermark_image));

         if (!this.audioPath.equals("")) {
            if (!this.seekStart.equals("")) {
               args.add("-ss");
               args.add(this.seekStart);
            }
            args.add("-i");
            args.add(this.audioPath);
         }
         JSONArray jmArray = this.templateJson.getJSONArray("m");
         if (jmArray.length() != 0) {
            for (int i = 0; i < jmArray.length(); i++) {
               args.add(this.replacePythonTokens(jmArray.getString(i)));
            }
         }

         // The template supplies two alternative argument groups: "r" when no external audio is
         // given and "i" when it is.
         if (this.audioPath.equals("")) {
            JSONArray jrArray = this.templateJson.getJSONArray("r");
            if (jrArray.length() != 0) {
               for (int i = 0; i < jrArray.length(); i++) {
                  args.add(this.replacePythonTokens(jrArray.getString(i)));
               }
            }
         } else {
            JSONArray jrArray = this.templateJson.getJSONArray("i");
            if (jrArray.length() != 0) {
               for (int i = 0; i < jrArray.length(); i++) {
                  args.add(this.replacePythonTokens(jrArray.getString(i)));
               }
            }
         }

         JSONArray jnArray = this.templateJson.getJSONArray("n");
         if (jnArray.length() != 0) {
            for (int i = 0; i < jnArray.length(); i++) {
               args.add(this.replacePythonTokens(jnArray.getString(i)));
            }
         }
         JSONArray jgArray = this.templateJson.getJSONArray("g");
         if (jgArray.length() != 0) {
            for (int i = 0; i < jgArray.length(); i++) {
               args.add(this.replacePythonTokens(jgArray.getString(i)));
            }
         }

         JSONArray jcArray = this.templateJson.getJSONArray("c");
         if (jcArray.length() != 0) {
            for (int i = 0; i < jcArray.length(); i++) {
               args.add(this.replacePythonTokens(jcArray.getString(i)));
            }
         }
         if (!this.audioPath.equals("")) {
            JSONArray joArray = this.templateJson.getJSONArray("o");
            if (joArray.length() != 0) {
               for (int i = 0; i < joArray.length(); i++) {
                  args.add(this.replacePythonTokens(joArray.getString(i)));
               }
            }
         }

         JSONArray jdArray = this.templateJson.getJSONArray("d");
         if (jdArray.length() != 0) {
            for (int i = 0; i < jdArray.length(); i++) {
               args.add(this.replacePythonTokens(jdArray.getString(i)));
            }
            // Reading index 1 requires "d" to hold at least two entries; with fewer, the
            // JSONException is caught and the render is cancelled.
            this.durationMs = Float.parseFloat(jdArray.getString(1)) * 1000f;
         }
         JSONArray jsArray = this.templateJson.getJSONArray("s");
         if (jsArray.length() != 0) {
            for (int i = 0; i < jsArray.length(); i++) {
               args.add(this.replacePythonTokens(jsArray.getString(i)));
            }
         }
         if (this.audioPath.equals("")) {
            args.add("-c:a");
            args.add("copy");
         }

         // Fixed encoder settings are appended after the template groups so that they come just
         // before the output path, which must be the last word.
         args.add("-crf");
         args.add("25");
         args.add("-b");
         args.add("4M");

         args.add("-flags");
         args.add("+global_header");

         args.add(outputFile);

      } catch (Exception e) {
         e.printStackTrace();
         // A template that is not loaded or lacks a key gives no render.
         this.binding.progressLayout.progressContainer.setVisibility(View.GONE);
         Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
         return;
      }
      // The list is copied into an array, the form FFmpeg.execute takes.
      this.ffmpegArgs = args.toArray(new String[args.size()]);

      new FfmpegRenderTask(this).execute();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // The returned data URI is the image that is sent to the cropper with the template slot's
      // aspect ratio.
      if (requestCode == 9162 && resultCode == RESULT_OK) {
         Uri imageUri = intent.getData();
         // The slot's width and height are rounded to ints so their greatest common divisor can be
         // found.
         this.cropWidth = Math.round(this.images.get(this.selectedIndex).getWidth());
         this.cropHeight = Math.round(this.images.get(this.selectedIndex).getHeight());
         // The aspect ratio is reduced by the gcd; for example 1080 by 1920 has gcd 120, which
         // gives 9:16.
         int divisor = BigInteger.valueOf(cropWidth).gcd(BigInteger.valueOf(cropHeight)).intValue();

         Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "cropped"));
         CropImageOptions cropImageOptions = new CropImageOptions();

         // Lock the crop frame to the template image's aspect ratio.
         cropImageOptions.aspectRatioX = cropWidth / divisor;
         cropImageOptions.aspectRatioY = cropHeight / divisor;

         cropImageOptions.fixAspectRatio = true;
         // validate is called before the options are parcelled into the crop activity's bundle.
         cropImageOptions.validate();

         Intent cropIntent = new Intent();
         cropIntent.setClass(this, CropImageActivity.class);
         Bundle bundle = new Bundle();
         bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, imageUri);
         bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, cropImageOptions);
         cropIntent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
         // Request code 203 routes the crop result to the branch below.
         this.startActivityForResult(cropIntent, 203);
      } else if (requestCode == 203 && resultCode == RESULT_OK) {
         // The cropped image's URI string becomes the slot's selected path, which renderVideo uses
         // in place of the template image and which the save check in onCreate requires.
         this.images.get(this.selectedIndex).setSelectedPath(AppUtils.getCropResult(intent).getUri().toString());
         this.imageAdapter.notifyDataSetChanged();
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
         Exception exception = AppUtils.getCropResult(intent).getError();
      }

   }

   @Override
   public void onBackPressed() {
      // A visible progress overlay means a render is running, so Back asks for confirmation first;
      // Yes finishes the activity and No or close just dismisses the dialog.
      if (this.binding.progressLayout.progressContainer.getVisibility() == View.VISIBLE) {
         Dialog exitDialog = new Dialog(this);
         exitDialog.setContentView(R.layout.dialog_exit_screen);
         exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               exitDialog.dismiss();
            }
         });
         exitDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
         });
         exitDialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               exitDialog.dismiss();
            }
         });
         exitDialog.show();
      } else {
         finish();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The binding must exist before any listener below refers to its views.
      this.binding = DataBindingUtil.setContentView(this, R.layout.activity_video_making);
      this.instance = this;
      shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
      if (this.getIntent().getExtras() != null) {
         this.teluguMode = getIntent().getBooleanExtra("Telugu", false);
         // The template model arrives as a JSON string extra and is decoded with Gson; the zip URL
         // read below requires it to be set.
         this.videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
      }
      binding.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onBackPressed();
         }
      });
      // While rendering, touches only shake the progress overlay; otherwise they toggle playback.
      binding.playerView.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent motionEvent) {
            if (binding.progressLayout.progressContainer.getVisibility() == View.VISIBLE) {
               binding.playerView.hideController();
               binding.progressLayout.progressContainer.startAnimation(shakeAnimation);
            } else {
               if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                  pausePlayback();
               } else {
                  player.setPlayWhenReady(true);
               }
            }
            // Returning false leaves the touch event unconsumed, so the player view can still
            // handle it.
            return false;
         }
      });
      binding.progressLayout.progressContainer.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent motionEvent) {
            binding.playerView.hideController();
            binding.progressLayout.progressContainer.startAnimation(shakeAnimation);
            return false;
         }
      });
      binding.saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // In this mode the loop stops at the first slot whose selected path is null or empty;
            // with zero slots saving is also refused.
            if (teluguMode) {
               boolean allSelected = true;
               for (int i = 0; i < images.size(); i++) {
                  if (images.get(i).getSelectedPath() == null || images.get(i).getSelectedPath().equalsIgnoreCase("")) {
                     allSelected = false;
                     break;
                  }
               }
               if (images.size() > 0 && allSelected) {
                  // Both save paths hand control to AdManager's interstitial with a callback
                  // object; the two modes differ only in the callback class and the image check.
                  AdManager.getInstance().showInterstitial(LyricalVideoEditActivity.this, new EditActivityAnalyticsCallback(LyricalVideoEditActivity.this));
               } else {
                  Toast.makeText(LyricalVideoEditActivity.this, "Please select image first", Toast.LENGTH_SHORT).show();
               }
            } else {
               AdManager.getInstance().showInterstitial(LyricalVideoEditActivity.this, new EditActivityExportCallback(LyricalVideoEditActivity.this));
            }
         }
      });

      // Takes the last path segment of the zip URL and cuts at the last dot; for example
      // "a/b/abc.v2.zip" gives "abc.v2".
      String extractedZipName = this.videoModel.getZipUrl().substring(this.videoModel.getZipUrl().lastIndexOf('/') + 1);
      if (extractedZipName.indexOf(".") > 0) {
         this.folderName = extractedZipName.substring(0, extractedZipName.lastIndexOf("."));
      }

      this.imageAdapter = new ImagePickerAdapter(this, this.images);
      this.binding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      this.binding.imageRecyclerView.setAdapter(this.imageAdapter);
      // The template JSON path is the temp directory, then folderName, then python.json; it is
      // loaded asynchronously, so the picker fills in only after JsonLoadTask completes.
      StringBuilder jsonPathBuilder = new StringBuilder().append(this.getTempDirectory(this)).append(this.folderName);
      jsonPathBuilder.append(File.separator).append("python.json");
      pythonJsonPath = jsonPathBuilder.toString();
      new JsonLoadTask(this, this).execute(pythonJsonPath);
      // output.mp4 in the template folder is the preview video that onStart feeds to the player.
      StringBuilder outputPathBuilder = new StringBuilder().append(this.getTempDirectory(this)).append(this.folderName);
      outputPathBuilder.append(File.separator).append("output.mp4");
      outputPath = outputPathBuilder.toString();

      // The watermark drawable is decoded and written as a full-quality PNG into the temp
      // directory under the name renderVideo later adds as an input; any existing file is deleted
      // before it is rewritten.
      Bitmap watermark = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_example));
      if (watermark != null) {
         File path = new File(getTempDirectory(instance));
         String imageName = getString(R.string.watermark_image);
         File file = new File(path, imageName);
         if (file.exists())
            file.delete();
         try {
            FileOutputStream fOut = new FileOutputStream(file);
            watermark.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
         Log.e("TAG", "saveImageToGallery: the path of bmp is " + file.getAbsolutePath());
      }
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // The player created in onStart is released here as well as in onStop.
      this.player.release();
   }

   @Override
   public void onPause() {
      super.onPause();
      pausePlayback();
      this.isResumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Playback resumes on every resume, because onPause always pauses it.
      this.player.setPlayWhenReady(true);
      this.isResumed = true;
      // A render that finished while the activity was not resumed left pendingPreview set, so the
      // preview opens now.
      if (this.pendingPreview) {
         this.pendingPreview = false;
         this.openPreview();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      // Only when no model was decoded in onCreate; this path takes the folder name from getZip
      // instead of the zip URL's last segment.
      if (videoModel == null) {
         if (this.getIntent().getExtras() != null) {
            this.videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            if (this.videoModel.getZip().indexOf(".") > 0) {
               this.folderName = this.videoModel.getZip().substring(0, this.videoModel.getZip().lastIndexOf("."));
            }
            StringBuilder builder = new StringBuilder().append(this.getTempDirectory(this)).append(this.folderName);
            builder.append(File.separator).append("output.mp4");
            this.outputPath = builder.toString();
         }
      }
      // onStart builds a new player each time, and onStop releases it, so each start and stop form
      // a pair; the player field is only valid between them.
      this.player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(new AdaptiveTrackSelection.Factory())).build();

      this.binding.playerView.setPlayer(this.player);

      // Progressive source over the template's output.mp4, looped with REPEAT_MODE_ALL as the
      // template preview.
      ProgressiveMediaSource progressMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(this.outputPath)));
      this.player.prepare(progressMediaSource);
      this.player.setPlayWhenReady(true);
      this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
      this.binding.playerView.hideController();
      EditActivityPlayerStateListener listener = new EditActivityPlayerStateListener(this);
      // Registers the listener on the player.
      this.player.addListener(listener);
   }

   @Override
   public void onStop() {
      super.onStop();
      this.player.release();
   }

   public final String getOutputDirectory() {
      // Builds the public Movies directory, then app_name, then Created, creating missing levels,
      // and returns it with a trailing separator so a file name can be appended directly.
      String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
      directory += File.separator + this.getString(R.string.app_name);
      File mediaDirectory = new File(directory);
      mediaDirectory.mkdirs();
      if (!mediaDirectory.exists()) {
         mediaDirectory.mkdir();
      }

      File createdDir = new File(mediaDirectory, "Created");
      if (!createdDir.exists()) {
         createdDir.mkdir();
      }
      return createdDir.getAbsolutePath() + File.separator;
   }

   public String getTempDirectory(Context context) {
      // Resolves files dir, then oreo_zip_directory, then .Temp_Video, with a trailing separator.
      // mkdir creates only the last level, so the parent directory must already exist.
      StringBuilder tempVideoPath = new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append(File.separator).append(context.getResources().getString(R.string.oreo_zip_directory));
      tempVideoPath.append(File.separator).append(".Temp_Video");
      File tempDir = new File(tempVideoPath.toString());
      if (!tempDir.exists()) {
         tempDir.mkdir();
      }
      return tempDir.getAbsolutePath() + File.separator;
   }

   public String readFileText(String path) {
      try (FileInputStream input = new FileInputStream(new File(path))) {
         BufferedReader bufferedReader = new BufferedReader(
                  new InputStreamReader(input));
         // Lines are joined without separators; for JSON this keeps the text parseable, for
         // example "{" and "\"a\":1}" become "{\"a\":1}".
         StringBuilder text = new StringBuilder();
         String line;
         while ((line = bufferedReader.readLine()) != null)
            text.append(line);
         return text.toString();
      } catch (Exception e) {
         Log.e("FileException>>>>", Log.getStackTraceString(e));
         // Any read failure yields an empty string instead of an exception, which callers must
         // treat as a missing file.
         return "";
      }
   }

   public class FfmpegRenderTask extends AsyncTask<String, Integer, Integer> {
      public int ffmpegResult;
      public LyricalVideoEditActivity owner;

      /**
       * The cast requires the context to be a LyricalVideoEditActivity.
       */
      public FfmpegRenderTask(Activity context) {
         this.owner = (LyricalVideoEditActivity) context;
      }

      @Override
      public void onPreExecute() {
      }

      @Override
      public void onCancelled() {
         super.onCancelled();
      }

      @Override
      public Integer doInBackground(String... arg0) {

         // The statistics callback is registered before execute, and FFmpeg.execute blocks this
         // background thread until ffmpeg exits; its return code is kept in ffmpegResult while
         // doInBackground always returns 0.
         Config.enableStatisticsCallback(new EditActivityProgressCallback(this));
         this.ffmpegResult = FFmpeg.execute(ffmpegArgs);
         return 0;
      }

      @Override
      public void onPostExecute(Integer integer) {
         super.onPostExecute(integer);
         if (this.ffmpegResult == Config.RETURN_CODE_SUCCESS) {
            // On success the new file is passed to the media scanner so it appears in the gallery,
            // and the completion runnable runs 500 ms later on the main handler.
            MediaScannerConnection.scanFile(getApplicationContext(),
                     new String[]{new File(filePath).getAbsolutePath()},
                     new String[]{"mp4"}, null);
            handler.postDelayed(saveCompletionRunnable, 500);

         } else if (this.ffmpegResult == Config.RETURN_CODE_CANCEL) {
            Log.i(Config.TAG, "Command execution cancelled by user.");
         } else {
            // On failure the bar is reset and the overlay hidden, which lets touches and Back act
            // normally again.
            binding.progressLayout.progressBar.setProgress(0, false);
            binding.progressLayout.progressBar.invalidate();
            binding.progressLayout.progressContainer.setVisibility(View.GONE);
            Toast.makeText(LyricalVideoEditActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            Log.i(Config.TAG, String.format("Command execution failed with rc=%d and the output below.", ffmpegResult));

         }

      }
   }

   public class JsonLoadTask extends AsyncTask<String, String, String> {
      // Filled in the background and handed to the adapter's list on the main thread.
      public ArrayList<ImageJsonData> loadedImages = new ArrayList<>();

      /**
       * Both arguments are ignored; the task uses the enclosing activity's fields directly.
       */
      public JsonLoadTask(LyricalVideoEditActivity welreLorActivity, LyricalVideoEditActivity welreLorActivity2) {
      }

      @Override
      public void onPreExecute() {
         super.onPreExecute();
      }

      @Override
      public String doInBackground(String... strings) {
         try {
            // readFileText returns "" on any read failure, which makes this constructor throw; the
            // empty catch then leaves images empty and templateJson unset, so renderVideo reports an
            // error instead of rendering.
            templateJson = new JSONObject(readFileText(strings[0]));
            // Each image entry must carry name, w, h, prefix and postfix; a missing key stops the
            // loop, but entries already added are still handed over in onPostExecute.
            JSONArray jsonArray = templateJson.getJSONArray("images");
            for (int i = 0; i < jsonArray.length(); i++) {
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               // The image file sits in the template folder beside python.json.
               String path = getTempDirectory(LyricalVideoEditActivity.this) + folderName + File.separator + jsonObject.getString("name");
               ImageJsonData image = new ImageJsonData(jsonObject.getString("name"), jsonObject.getInt("w"), jsonObject.getInt("h"), path, jsonObject.getJSONArray("prefix"), jsonObject.getJSONArray("postfix"));
               loadedImages.add(image);
            }

            videoDuration = Long.parseLong(templateJson.getJSONObject("video").getString("duration"));

         } catch (Exception e) {
         }
         return null;
      }

      @Override
      public void onPostExecute(String string) {
         // Runs on the main thread, so the shared list and the adapter are changed only there.
         images.addAll(loadedImages);
         imageAdapter.notifyDataSetChanged();
      }
   }

   public class VideoSavedNotifier implements Runnable {
      @Override
      public void run() {
         // Clears the render overlay and progress so the screen returns to its normal state.
         binding.progressLayout.progressContainer.setVisibility(View.GONE);
         progress = 0;
         binding.progressLayout.progressBar.setProgress(0, false);
         Toast.makeText(LyricalVideoEditActivity.this, "Video Saved in Gallery.", Toast.LENGTH_SHORT).show();
         handler.removeCallbacks(saveCompletionRunnable);
         // The flag is set first so that onResume opens the preview if the activity is not
         // currently resumed; otherwise it is cleared and the preview opens at once.
         pendingPreview = true;
         if (isResumed) {
            pendingPreview = false;
            openPreview();
         }
      }
   }

}
