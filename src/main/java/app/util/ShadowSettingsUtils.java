/*
 * Appends one shadow preset, made from a radius and x and y offsets, to the list it is given.
 */
package app.util;

import app.ralterex.sticker.style.ShadowSettings;

import java.util.ArrayList;

/**
 * Builds the text shadow presets.
 */
public class ShadowSettingsUtils {
    public static void addSetting(int radius, int dx, int dy, ArrayList<ShadowSettings> settings) {
        settings.add(new ShadowSettings(radius, dx, dy));
    }
}
