/*
 * Sorts File objects through one shared instance that holds no state. Arguments that are not File
 * instances throw ClassCastException when compared.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last-modified time
public class ModifiedDateComparator implements Comparator {

    public static final ModifiedDateComparator INSTANCE = new ModifiedDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return Long.compare(((File)o2).lastModified(), ((File)o1).lastModified());
    }
}
