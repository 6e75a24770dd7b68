// Stand-in for the data binding runtime (androidx.databinding.DataBindingComponent), which is not served here.
package androidx.databinding;

/** Handed through to the bindings; the app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
