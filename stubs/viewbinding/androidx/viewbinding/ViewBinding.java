// Stands in for androidx.viewbinding:viewbinding's ViewBinding (not served): the interface every
// generated binding in databinding/ implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
