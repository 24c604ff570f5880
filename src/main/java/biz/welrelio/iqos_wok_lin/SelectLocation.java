/*
 * Configures ordering settings, the delivery-only rule and the distribution manager, then starts
 * the library's location selection screen. onCreate builds CustomSettings and stores them in the
 * shared ClientFacade state, replaces the static Ioms delivery-only manager, and installs a custom
 * DistributionManager with DistroService. All three are set before startActivity, so they are in
 * place by the time the started screen is created. This activity sets no content view of its own.
 */
package biz.welrelio.iqos_wok_lin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.ioms_native_objects.IomsDeliverySettingManager;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.CustomSettings;
import biz.welrelio.ima.service.customBuild.CustomSettingsBuilder;
import biz.welrelio.ima.service.customBuild.FutureOrderEnum;
import biz.welrelio.ima.service.customBuild.LocationSorting;
import biz.welrelio.ima.service.distribution.DistributionManager;
import biz.welrelio.ima.service.distribution.DistroRadioButtonView;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardMode;

public class SelectLocation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each add call returns the same builder, so the chain and the optional voice address
        // below all configure one builder.
        CustomSettingsBuilder settingsBuilder = new CustomSettingsBuilder()
                .addIccUrl("https://icc.example:8443/icc/api/venue/search/")
                .addOrganizationName("WokLin_1.5")
                .addApiKey("YOUR_API_KEY")
                .addDefaultGps("40.885566", "-111.891742")

                .addFutureOrderSetting(FutureOrderEnum.SHOW_IN_MENU)
                .addCheckoutWizardSettings(CheckoutWizardMode.LIGHT_MODE)
                .addLocationSorting(LocationSorting.BY_DISTANCE);
        // The speech service address is the system property ima.voice.url, when one is set.
        if (System.getProperty("ima.voice.url") != null) settingsBuilder.addVoiceOrderingURL(System.getProperty("ima.voice.url"));
        // Built only after the optional voice address, so that address is part of the result when
        // the property is set.
        CustomSettings customSettings = settingsBuilder.build();

        // Overwrites any settings already in the shared state each time this activity is created.
        ClientFacade.getState().customSettings = customSettings;

        // The argument is ignored and false is always returned, so this manager never reports
        // delivery-only.
        Ioms.deliveryOnlyManager = new IomsDeliverySettingManager() {
            @Override
            public boolean isDeliveryOnly(boolean isPickupFoundInIomsCategories) {
                return false;
            }
        };

        DistroService.setCustomManager(new DistributionManager() {
            @Override
            public void changeOrder(double orderTotal, int itemsInCart) {
                // The first item picks the order type (the only service offered, else pickup),
                // which the checkout wizard then finds set.
                if (isEmpty()) changeFromEmpty(itemsInCart);
            }

            // The delivery button is enabled exactly when deliveryEnabled is true; the order total
            // and count do not affect the result.
            @Override
            public void setRadioButtonsByState(DistroRadioButtonView radioButtons, double orderTotal, int itemCount) {
                if(deliveryEnabled) {
                    radioButtons.getDelivery_radio_btn().setEnabled(true);
                } else {
                    radioButtons.getDelivery_radio_btn().setEnabled(false);
                }

                // GONE removes pickup from the layout, not just from sight; the else branch makes
                // it visible again if an earlier call removed it, and checks nothing.
                if(isDeliveryOnly()) {
                    radioButtons.getPickup_radio_btn().setVisibility(View.GONE);
                    radioButtons.getDelivery_radio_btn().setChecked(true);
                } else {
                    radioButtons.getPickup_radio_btn().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setToDefault() {
                // Resets to pickup whether or not delivery is enabled.
                this.state = DistroStateEnum.PICKUP;
            }
        });

        // The library screen is named in full because this class has the same simple name,
        // SelectLocation.
        Intent showVenueDetailScreen = new Intent(this, biz.welrelio.ima.activities.selectLocation.SelectLocation.class);
        // This activity is not finished here, so it stays beneath the started screen.
        startActivity(showVenueDetailScreen);
    }
}
