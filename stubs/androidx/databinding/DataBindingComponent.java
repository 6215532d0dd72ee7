// Stand-in for androidx.databinding:databinding-runtime (not served): the per-app component interface
// the data-binding compiler generates. This app declares no binding adapters on it, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
