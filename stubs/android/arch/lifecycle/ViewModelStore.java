// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served): support-fragment 28 creates one
// store per activity and fragment and clears it; the app keeps no view models in it.
package android.arch.lifecycle;

public class ViewModelStore {
    public final void clear() {
    }
}
