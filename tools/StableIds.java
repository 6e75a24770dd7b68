/*
 * Loads the named compiled classes from CLASSES_DIR, takes every static int field as a resource id
 * and prints one PACKAGE:type/name = 0xhex line per name, sorted by name. The type comes from the
 * id's third byte, so 0x7f080012 gives drawable. Two names on one number, or one name on two
 * numbers, stop the run with an exception.
 */
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes aapt2's --stable-ids file from the app's numeric id classes, so that each resource of
 * those names gets the number the code holds. Usage: java StableIds.java CLASSES_DIR PACKAGE CLASS...
 */
public class StableIds {
    /**
     * A type byte missing from this map gives the name prefix "null/".
     */
    static final Map<Integer, String> TYPES = Map.of(0x06, "color", 0x07, "dimen", 0x08, "drawable",
            0x0a, "id", 0x0e, "menu", 0x0f, "mipmap", 0x11, "string");

    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()});
        Map<String, Integer> ids = new TreeMap<>();
        Map<Integer, String> names = new TreeMap<>();
        // args[0] is the class folder and args[1] the package, so class names start at index 2.
        for (int i = 2; i < args.length; i++) {
            for (Field field : Class.forName(args[i], true, loader).getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                int value = field.getInt(null);
                String name = TYPES.get((value >> 16) & 0xff) + "/" + field.getName();
                Integer old = ids.put(name, value);
                String other = names.put(value, name);
                if ((old != null && old != value) || (other != null && !other.equals(name))) {
                    throw new IllegalStateException(name + " clashes at 0x" + Integer.toHexString(value));
                }
            }
        }
        ids.forEach((name, value) -> System.out.println(args[1] + ":" + name + " = 0x" + Integer.toHexString(value)));
    }
}
