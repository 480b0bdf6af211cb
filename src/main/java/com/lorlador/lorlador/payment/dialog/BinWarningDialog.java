/*
 * Shows a warning dialog with a title, an icon and a message. newInstance copies a BINWarning's
 * three strings into the fragment's argument Bundle under the keys title, message and iconUrl.
 * createView later binds the layout and reads them back by the same keys, hiding any text view
 * left empty. Each time the view is created it also records a screen view in analytics.
 */
package com.lorlador.lorlador.payment.dialog;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenPaymentBinWarningBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.payment.db.BINWarning;
import com.lorlador.lorlador.util.SVGUtil;

public class BinWarningDialog extends BaseInterstitialDialog {

    @Override
    public int getLayoutId() {
        return R.layout.screen_payment_bin_warning;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        this.binding = ScreenPaymentBinWarningBinding.bind( view );

        // set dialog title if we have one
        this.binding.title.setText( this.getArguments().getString( "title" ) );
        // setText with a null or empty string leaves zero characters, so a missing title collapses
        // the view instead of leaving a blank line.
        if( this.binding.title.length() == 0 ) {
            this.binding.title.setVisibility( View.GONE );
        }

        // set dialog icon
        String iconUrl = this.getArguments().getString( "iconUrl" );

        // Decoded before the branch because it serves both as Picasso's placeholder and as the
        // icon when no URL is given.
        PictureDrawable fallbackImage = SVGUtil.drawableFromAsset( this.binding.iconView.getContext(), "LorladorStyleKit/icon_delete_cc.svg" );

        if( !TextUtils.isEmpty( iconUrl ) ) {
            Picasso.with( this.binding.iconView.getContext() )
                    .load( iconUrl )
                    .networkPolicy( NetworkPolicy.OFFLINE )
                    .placeholder( fallbackImage )
                    .into( this.binding.iconView );
        }
        else {
            this.binding.iconView.setImageDrawable( fallbackImage );
        }

        // set dialog message
        this.binding.message.setText( this.getArguments().getString( "message" ) );
        if( this.binding.message.length() == 0 ) {
            this.binding.message.setVisibility( View.GONE );
        }

        /// ANALYTICS

        LorladorAnalytics.getSharedInstance().trackScreen( "BIN Warning Dialog", Prop.start().end() );
    }


    /** Private Variables */

    private ScreenPaymentBinWarningBinding binding;

    /** Factory Methods */

    public static BinWarningDialog newInstance(BINWarning details) {
        BinWarningDialog d = new BinWarningDialog();

        // A fresh Bundle is attached first, so the getArguments calls that follow have somewhere
        // to store the three strings.
        d.setArguments( new Bundle() );

        d.getArguments().putString( "title", details.getTitle() );
        d.getArguments().putString( "message", details.getMessage() );
        d.getArguments().putString( "iconUrl", details.getIconUrl() );

        return( d );
    }
}
