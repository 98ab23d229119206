// Stands in for androidx.databinding.DataBindingComponent, the interface the data binding compiler
// generates to hand binding adapters to bindings. This app declares no adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
