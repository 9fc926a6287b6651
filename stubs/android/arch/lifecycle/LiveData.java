// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served): holds the value that
// support-fragment 28 sets; nothing here observes it.
package android.arch.lifecycle;

public abstract class LiveData<T> {
    private T value;

    protected void setValue(T value) {
        this.value = value;
    }
}
