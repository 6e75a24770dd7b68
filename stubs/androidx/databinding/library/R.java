// Stand-in for the R class of the data binding runtime (androidx.databinding.library.R), which is
// not served here; its id is declared in src/main/res/values/ids_databinding.xml.
package androidx.databinding.library;

public final class R {
    public static final class id {
        /** Key of the view tag that holds a root view's binding. */
        public static final int dataBinding = com.welrelor.videoplayer.kimemastervideoeditor.R.id.dataBinding;
    }
}
