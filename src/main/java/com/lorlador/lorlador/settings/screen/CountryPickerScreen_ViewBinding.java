/*
 * Binds the country picker's list and search views onto the screen's fields and clears them again
 * on unbind.
 */
package com.lorlador.lorlador.settings.screen;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CountryPickerScreen_ViewBinding implements Unbinder {
  private CountryPickerScreen target;

  public CountryPickerScreen_ViewBinding(CountryPickerScreen target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
  }

  @Override
  public void unbind() {
    CountryPickerScreen target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled before the fields so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.search = null;
  }
}
