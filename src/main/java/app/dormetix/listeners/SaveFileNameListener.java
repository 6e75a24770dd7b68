/*
 * Shows a file-name popup and, on confirm, checks the name, compares free storage with the input
 * size, picks an unused output path in the app folder and starts a background save of the selected
 * range. State is shared through fields on the cutter activity. This code writes the dialog,
 * output name, input size and progress dialog, and reads the input path, extension, waveform and
 * selection positions. The save runs on a separate thread while a non-cancelable spinner is shown.
 */
package app.dormetix.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalneza.allvideoeditor.CustomEditText;
import com.zalneza.allvideoeditor.CustomTextView;
import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * SaveFileNameListener
 * Asks for a file name and starts saving the cut audio
 */
public class SaveFileNameListener implements View.OnClickListener {

    public final MP3CutterActivity mp3CutterActivity;

    public SaveFileNameListener(MP3CutterActivity mp3CutterActivity) {

        this.mp3CutterActivity = mp3CutterActivity;
    }

    @Override
    public void onClick(View v) {

        // A new dialog is created on each click and stored on the activity, so the nested handlers
        // below dismiss whichever dialog is current.
        mp3CutterActivity.fileNameDialog = new Dialog(mp3CutterActivity);
        // Outside touches do not close it, which leaves the close icon as the visible way out.
        mp3CutterActivity.fileNameDialog.setCanceledOnTouchOutside(false);
        mp3CutterActivity.fileNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mp3CutterActivity.fileNameDialog.setContentView(LayoutIds.mp3cutter_enterfilename_popup);
        mp3CutterActivity.fileNameDialog.show();
        ImageView close = (ImageView) mp3CutterActivity.fileNameDialog.findViewById(ViewIds.closePopup);
        close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mp3CutterActivity.fileNameDialog.dismiss();
                    }
                });
        CustomTextView dialogTitle = (CustomTextView) mp3CutterActivity.fileNameDialog.findViewById(ViewIds.DailogName);
        dialogTitle.setText("MP3 Cutter");
        final CustomEditText editText = (CustomEditText) mp3CutterActivity.fileNameDialog.findViewById(ViewIds.message);
        CustomTextView sendBtn = (CustomTextView) mp3CutterActivity.fileNameDialog.findViewById(ViewIds.sendBtn);
        sendBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is stored on the activity before it is checked, so even
                        // an empty name overwrites the previous value.
                        mp3CutterActivity.outputFileName = editText.getText().toString();
                        if (!mp3CutterActivity.outputFileName.isEmpty()) {

                            StatFs stat =
                                    new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // Free space is available blocks times block size, widened to long
                            // first so large volumes do not overflow int multiplication.
                            long freeBytes =
                                    ((long) stat.getAvailableBlocks())
                                            * ((long) stat.getBlockSize());
                            File inputFile = new File(mp3CutterActivity.inputFilePath);
                            mp3CutterActivity.inputFileSizeKb = 0;
                            // Input size in whole kilobytes; a missing file has length 0, which
                            // passes the space check.
                            mp3CutterActivity.inputFileSizeKb = inputFile.length() / 1024L;
                            // Both sides are compared in whole megabytes with truncation: 2,500 KB
                            // of input needs only 2 MB free, and any input under 1 MB passes
                            // whatever the free space.
                            if ((freeBytes / 1024L / 1024L) >= (mp3CutterActivity.inputFileSizeKb / 1024L)) {
                                mp3CutterActivity.fileNameDialog.dismiss();
                                String fileName = mp3CutterActivity.outputFileName;
                                String extension = mp3CutterActivity.outputExtension;
                                // The folder is the external storage root plus two folder names
                                // from string resources, ending in a slash so the file name can be
                                // appended directly.
                                String directoryPath =
                                        Environment.getExternalStorageDirectory().getAbsoluteFile()
                                                + "/"
                                                + mp3CutterActivity.getResources().getString(StringResourceIds.MainFolderName)
                                                + "/"
                                                + mp3CutterActivity.getResources().getString(StringResourceIds.DormeTix)
                                                + "/";
                                File directory = new File(directoryPath);
                                if (!directory.exists()) {
                                    directory.mkdirs();
                                }
                                String filePrefix = "";
                                // Only letters and digits are kept, so "my song-1!" becomes
                                // "mysong1"; a name with none of them leaves an empty prefix, and
                                // the file is named by counter and extension alone.
                                for (int i = 0; i < fileName.length(); i++) {
                                    if (Character.isLetterOrDigit(fileName.charAt(i)))
                                        filePrefix = filePrefix + fileName.charAt(i);
                                }
                                int MAX_TRIES = 100;
                                String outPath = null;
                                // Tries the bare name first, then name1 through name99; opening
                                // for read throws when the file is absent, and the first such path
                                // ends the loop.
                                for (int i = 0; i < MAX_TRIES; i++) {
                                    outPath =
                                            (i != 0)
                                                    ? directoryPath + filePrefix + i + extension
                                                    : directoryPath + filePrefix + extension;
                                    try {
                                        RandomAccessFile file = new RandomAccessFile(new File(outPath), "r");
                                        file.close();
                                    } catch (Exception ignored) {
                                        // Good, no such file exists
                                        break;
                                    }
                                    // Reaching here means the candidate exists, so it is cleared;
                                    // after 100 taken names outPath stays null.
                                    outPath = null;
                                }
                                if (outPath == null) {
                                    mp3CutterActivity.showError(new Exception(), StringResourceIds.no_unique_filename);
                                } else {
                                    // Selection positions go to seconds and then to frames through
                                    // the waveform view, giving the frame range handed to the save
                                    // thread.
                                    final double startTime = mp3CutterActivity.waveformView.positionToSeconds(mp3CutterActivity.startPosition);
                                    final double endTime = mp3CutterActivity.waveformView.positionToSeconds(mp3CutterActivity.endPosition);
                                    final int startFrame = mp3CutterActivity.waveformView.secondsToFrames(startTime);
                                    final int endFrame = mp3CutterActivity.waveformView.secondsToFrames(endTime);
                                    mp3CutterActivity.progressDialog = new ProgressDialog(mp3CutterActivity);
                                    mp3CutterActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mp3CutterActivity.progressDialog.setTitle(StringResourceIds.progress_dialog_saving);
                                    mp3CutterActivity.progressDialog.setIndeterminate(true);
                                    mp3CutterActivity.progressDialog.setCancelable(false);
                                    mp3CutterActivity.progressDialog.show();
                                    // Seconds rounded to nearest by adding 0.5 before truncating:
                                    // 12.4 s gives 12, 12.6 s gives 13.
                                    final int duration = (int) (endTime - startTime + 0.5);
                                    // Saving runs off the UI thread; the unfiltered typed name is
                                    // passed alongside the cleaned-up path.
                                    new SaveAudioThread(
                                            mp3CutterActivity, outPath, startFrame, endFrame, fileName, duration)
                                            .start();
                                }
                            } else {
                                // Not enough space: a short toast is shown and the popup closed,
                                // so the user must open it again to retry.
                                Toast.makeText(
                                        mp3CutterActivity.getApplicationContext(),
                                        "Out of Memory!......",
                                        Toast.LENGTH_SHORT)
                                        .show();
                                mp3CutterActivity.fileNameDialog.dismiss();
                            }
                        } else {
                            // An empty name keeps the popup open for another try.
                            Toast.makeText(mp3CutterActivity, "Please Enter File Name", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                });
    }
}
