// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), which is not served here: it runs
// Debian's ffmpeg binary as a process (no shell) with the same arguments.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs ffmpeg commands given as argument arrays (without the program name). */
public class FFmpeg {
    static final String BINARY = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d)\\.(\\d\\d)");
    private static final AtomicLong executionIds = new AtomicLong();

    /** Runs the command and blocks until ffmpeg ends; returns its exit code. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            // ffmpeg runs here as its own process, with its standard output dropped and its error
            // output logged line by line, whereas mobile-ffmpeg runs ffmpeg inside the app through
            // its native library and sends the output to its log callback.
            process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
        } catch (IOException e) {
            Log.e(Config.TAG, "Cannot run " + BINARY, e);
            return 1;
        }
        try {
            readOutput(new InputStreamReader(process.getErrorStream()));
            return process.waitFor();
        } catch (IOException e) {
            Log.e(Config.TAG, "Cannot read the output of " + BINARY, e);
            process.destroy();
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }

    /**
     * Runs the command on a background thread and returns its execution id at once; the callback
     * gets the id and the exit code on the main looper.
     */
    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIds.incrementAndGet();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(arguments);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        executeCallback.apply(executionId, returnCode);
                    }
                });
            }
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }

    /** Logs ffmpeg's lines (split at \r and \n) and feeds each "time=" in them to the statistics callback. */
    private static void readOutput(Reader reader) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            if (line.length() > 0) {
                Matcher m = TIME.matcher(line);
                StatisticsCallback callback = Config.statisticsCallback;
                if (m.find() && callback != null) {
                    int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                            + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(m.group(4)) * 10;
                    callback.apply(new Statistics(ms));
                }
                Log.d(Config.TAG, line.toString());
                line.setLength(0);
            }
        }
    }
}
