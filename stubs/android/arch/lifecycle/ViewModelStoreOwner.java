// Stand-in for the one type of android.arch.lifecycle:viewmodel 1.1.1 (not served) that
// support-fragment 28 implements.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
