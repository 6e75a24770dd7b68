/*
 * Part of the content server stand-in (ContentServer): makes the media its lists point to, with
 * Debian's ffmpeg, from the colours of each data item, the first time each is asked for:
 * thumbnails, videos, app logos, and template zips that hold what the template editor reads after
 * unzipping (<name>/python.json, <name>/output.mp4, the image slots and the music).
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MediaMaker {

    static final int SECONDS_PER_IMAGE = 2, SHORT_SECONDS = 3;

    final ContentServer server;
    final File dir;

    MediaMaker(ContentServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    static String type(String name) {
        return name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
    }

    /** The file of a media name such as lyrical-3.zip or short-s1.jpg, made when missing; null when no item has it. */
    synchronized File file(String name) throws IOException {
        int dash = name.indexOf('-'), dot = name.lastIndexOf('.');
        if (dash < 0 || dot < dash || name.contains("/")) {
            return null;
        }
        String kind = name.substring(0, dash), id = name.substring(dash + 1, dot), ext = name.substring(dot + 1);
        String list = kind.equals("kimemaster") ? "kimemaster-videos.json" : kind.equals("lyrical") ? "lyrical-templates.json"
                : kind.equals("short") ? "shortvideo-feed.json" : kind.equals("app") ? "moreapps.json" : null;
        JsonObject item = list == null ? null : server.item(list, id);
        if (item == null) {
            return null;
        }
        File file = new File(dir, name);
        if (file.exists()) {
            return file;
        }
        dir.mkdirs();
        List<String> colors = new ArrayList<>();
        for (JsonElement color : item.getAsJsonArray("colors")) {
            colors.add(color.getAsString().replace("#", "0x"));
        }
        int width = item.has("width") ? item.get("width").getAsInt() : 180, height = item.has("height") ? item.get("height").getAsInt() : 320;
        boolean template = kind.equals("kimemaster") || kind.equals("lyrical");
        if (ext.equals("jpg")) {
            image(colors.get(0), colors.get(1), width, height, file);
        } else if (ext.equals("png") && kind.equals("app")) {
            image(colors.get(0), colors.get(1), 96, 96, file);
        } else if (ext.equals("mp4") && kind.equals("short")) {
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colors.get(0) + ":s=" + width + "x" + height + ":r=15:d=" + SHORT_SECONDS,
                    "-f", "lavfi", "-i", "sine=frequency=330:duration=" + SHORT_SECONDS,
                    "-vf", "drawbox=x=iw/4:y=ih/4:w=iw/2:h=ih/2:color=" + colors.get(1) + ":t=fill,fade=t=in:st=0:d=1",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "32k", "-shortest", file.getPath());
        } else if (ext.equals("zip") && template) {
            zip(name.substring(0, dot), colors, width, height, file);
        } else if (ext.equals("mp4") && template) {
            // The preview video is the template's own output.mp4.
            File work = new File(dir, name.substring(0, dot));
            file(name.substring(0, dot) + ".zip");
            Files.copy(new File(work, "output.mp4").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            return null;
        }
        return file;
    }

    /** A frame of one colour with a box of another in its middle. */
    void image(String color, String box, int width, int height, File out) throws IOException {
        ffmpeg("-f", "lavfi", "-i", "color=c=" + color + ":s=" + width + "x" + height,
                "-vf", "drawbox=x=iw/6:y=ih/6:w=iw*2/3:h=ih*2/3:color=" + box + ":t=fill", "-frames:v", "1", out.getPath());
    }

    /**
     * A template: one image slot a colour, its music, its python.json (the ffmpeg words the editor
     * puts together), and output.mp4 rendered from them as the editor does, with a clear watermark.
     */
    void zip(String name, List<String> colors, int width, int height, File out) throws IOException {
        File work = new File(dir, name);
        work.mkdirs();
        int slots = colors.size(), seconds = slots * SECONDS_PER_IMAGE;
        JsonObject json = new JsonObject();
        JsonObject video = new JsonObject();
        video.addProperty("duration", String.valueOf(seconds * 1000));
        json.add("video", video);
        json.add("e", words("-y"));
        JsonArray images = new JsonArray();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < slots; i++) {
            String image = "img" + (i + 1) + ".jpg";
            image(colors.get(i), colors.get((i + 1) % slots), width, height, new File(work, image));
            JsonObject slot = new JsonObject();
            slot.addProperty("name", image);
            slot.addProperty("w", width);
            slot.addProperty("h", height);
            slot.add("prefix", words("-loop", "1", "-t", String.valueOf(SECONDS_PER_IMAGE), "-i"));
            slot.add("postfix", words());
            images.add(slot);
            filter.append("[").append(i).append(":v]scale=").append(width).append(":").append(height)
                    .append(":force_original_aspect_ratio=increase,crop=").append(width).append(":").append(height)
                    .append(",setsar=1,fps=15,format=yuv420p,{pythonf}=t=in:st=0:d=0.4[v").append(i).append("];");
        }
        for (int i = 0; i < slots; i++) {
            filter.append("[v").append(i).append("]");
        }
        // Inputs: the image slots, then the music (slots), the watermark (slots + 1), a chosen song (slots + 2).
        filter.append("concat=n=").append(slots).append(":v=1:a=0[base];[").append(slots + 1).append(":v]scale=")
                .append(width / 4).append(":-1[wm];[base][wm]{pythono}=W-w-6:H-h-6[out]");
        json.add("images", images);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac", "-b:a", "32k", new File(work, "music.m4a").getPath());
        JsonObject music = new JsonObject();
        music.addProperty("name", "music.m4a");
        music.add("prefix", words("-i"));
        music.add("postfix", words());
        JsonArray statics = new JsonArray();
        statics.add(music);
        json.add("static_inputs", statics);
        json.add("m", words("-{pythoncomplex}", filter.toString()));
        json.add("r", words("-map", "[out]", "-map", slots + ":a"));
        json.add("i", words("-map", "[out]", "-map", (slots + 2) + ":a"));
        json.add("n", words("-c:v", "libx264", "-preset", "ultrafast"));
        json.add("g", words("-pix_fmt", "yuv420p"));
        json.add("c", words("-r", "15"));
        json.add("o", words("-c:a", "aac", "-shortest"));
        json.add("d", words("-t", String.valueOf(seconds)));
        json.add("s", words("-movflags", "+faststart"));
        Files.write(new File(work, "python.json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));

        File watermark = new File(dir, "clear.png");
        ffmpeg("-f", "lavfi", "-i", "color=c=black@0.0:s=8x8,format=rgba", "-frames:v", "1", watermark.getPath());
        List<String> args = new ArrayList<>(strings(json, "e"));
        for (JsonElement slot : images) {
            args.addAll(strings(slot.getAsJsonObject(), "prefix"));
            args.add(new File(work, slot.getAsJsonObject().get("name").getAsString()).getPath());
            args.addAll(strings(slot.getAsJsonObject(), "postfix"));
        }
        args.addAll(Arrays.asList("-i", new File(work, "music.m4a").getPath(), "-i", watermark.getPath()));
        for (String key : new String[]{"m", "r", "n", "g", "c", "d", "s"}) {
            args.addAll(strings(json, key));
        }
        args.addAll(Arrays.asList("-c:a", "copy", "-crf", "25", "-b", "4M", "-flags", "+global_header", new File(work, "output.mp4").getPath()));
        ffmpeg(args.toArray(new String[0]));

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (String entry : work.list()) {
                zip.putNextEntry(new ZipEntry(name + "/" + entry));
                zip.write(Files.readAllBytes(new File(work, entry).toPath()));
                zip.closeEntry();
            }
        }
    }

    static JsonArray words(String... words) {
        JsonArray array = new JsonArray();
        for (String word : words) {
            array.add(word);
        }
        return array;
    }

    /** The words of a python.json list with its tokens expanded, as the editor expands them. */
    static List<String> strings(JsonObject json, String key) {
        List<String> words = new ArrayList<>();
        for (JsonElement word : json.getAsJsonArray(key)) {
            words.add(word.getAsString().replace("{pythoncomplex}", "filter_complex")
                    .replace("{pythono}", "overlay").replace("{pythonf}", "fade"));
        }
        return words;
    }

    static void ffmpeg(String... args) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("ffmpeg failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
