/*
 * Configures the shared preference dialog to offer one button per DurationType, each labelled with
 * the cached fee for one service. newInstance stores the title, message, button count, rects,
 * colour and serviceId in the arguments. The base onCreate then builds the buttons, and this
 * onCreate formats them in enum order. The service type is looked up in the ServicesManager cache
 * in both onCreate and onViewCreated, and each step does nothing further when it is not cached.
 */
package com.lorlador.lorlador.main.preferences;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.services.db.Price;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;

public class DurationPreferenceScreen extends PreferencesScreen {
    public DurationPreferenceScreen() {
        super();
    }

    public static DurationPreferenceScreen newInstance(Rect initialRect, Rect oppositeRect, long serviceId, int bgColor) {
        Bundle args = new Bundle();

        args.putInt("titleId",R.string.str_duration_preference);
        args.putInt("messageId",R.string.str_duration_preference_instruction);
        // The count must equal the number of DurationType values, because onCreate maps each
        // button index straight to a value through durationTypeForIdx.
        args.putInt("buttonCount", DurationType.values().length);
        args.putParcelable("initialRect",initialRect);
        args.putParcelable("oppositeRect",oppositeRect);
        args.putLong("serviceId",serviceId);
        args.putInt("bgColor",bgColor);

        DurationPreferenceScreen fragment = new DurationPreferenceScreen();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public DurationPreferenceScreen setListener(Listener listener) {
        // The cast holds because the base setListener returns this; the override narrows the
        // return type so chained calls keep the subclass type.
        return (DurationPreferenceScreen) super.setListener(listener);
    }

    //Get the cached service type
    private ServiceType getServiceType(){
        long serviceId = getSafeArguments().getLong("serviceId");
        return ServicesManager.getSharedInstance().getCachedServiceType(serviceId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ServiceType serviceType = getServiceType();
        // With no cached service the buttons keep their unformatted layout, but the base class
        // still shows them and they still report clicks.
        if (serviceType == null) return;

        for (int i=0;i<buttonCount;i++) {
            ViewGroup button = buttonArray.get(i);

            DurationType durationType = durationTypeForIdx(i);
            // The price is looked up per duration from the cache; when none is cached, -1f is
            // passed as the fee instead of a real amount.
            Price price =  ServicesManager.getSharedInstance().getCachedServiceDurationPrice(serviceType,durationType.value);

            //format button
            MainScreenUIBuilder.formatDurationPreferenceButton(button,durationType,price!=null?(float) price.getFee():-1f,serviceType.isIntroPrice());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ServiceType serviceType = getServiceType();
        // The screen view is not tracked when the service is missing from the cache, since the
        // Pathway property needs its display name.
        if (serviceType == null) return;

        //track analytics
        LorladorAnalytics.getSharedInstance().trackScreen("Massage Duration", Prop.start().set("Pathway",serviceType.getDisplayName()).end());
    }

    //Convert the index to the type
    public static DurationType durationTypeForIdx(int idx) {
        // Index follows enum declaration order, so button 0 is the first DurationType; an index
        // outside 0 to values().length-1 throws ArrayIndexOutOfBoundsException.
        return DurationType.values()[idx];
    }
}
