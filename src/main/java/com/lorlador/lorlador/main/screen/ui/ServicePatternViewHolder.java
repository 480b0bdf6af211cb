/*
 * Paints a triangle-pattern background for one service. Variance, palette texture and cell size
 * come from the service's category and its position in a shared service list. `setServiceTypeList`
 * must be called before `updateObject`, or the position lookup has no list.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderServicePatternBinding;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceTrianglifyData;
import com.lorlador.lorlador.trianglify.models.Palette;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;

public class ServicePatternViewHolder extends ViewHolder<BookingService> {
    private List<BookingService> serviceTypeList;

    /**
     * The position comes from `indexOf`, so a service missing from this list is looked up with
     * index -1.
     */
    public void setServiceTypeList(List<BookingService> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_service_pattern;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return ViewholderServicePatternBinding.bind(view);
    }

    /**
     * Returns the inherited binding cast to this layout's binding type, or null when there is
     * none.
     */
    private ViewholderServicePatternBinding getBinding() {
        binding = binding == null ? null : (ViewholderServicePatternBinding)binding;
        return (ViewholderServicePatternBinding)binding;
    }

    @Override
    public void updateObject(BookingService object) {
        ViewholderServicePatternBinding viewBinding = getBinding();

        // Nothing is drawn until a binding exists.
        if (viewBinding == null) return;

        // The chained setters return the background view, so all three settings apply to the same
        // view.
        viewBinding.triangleBackground.setVariance(ServiceTrianglifyData.getVariance(getContext(), object.getCategory(), serviceTypeList.indexOf(object)))
                .setPalette(new Palette(ServiceTrianglifyData.getTexture(object.getCategory(), serviceTypeList.indexOf(object))))
                .setCellSize(ServiceTrianglifyData.getCellSize(getContext(), object.getCategory(), serviceTypeList.indexOf(object)));
    }

}
