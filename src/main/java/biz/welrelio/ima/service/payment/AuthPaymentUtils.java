package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.provider.Settings;

import biz.welrelio.ima.payment.cim.CimProfilePaymentResponse;

public class AuthPaymentUtils {

    /**
     * Starts empty and is filled on first lookup; shared by every caller in the process.
     */
    static String deviceId = "";

    /**
     * True only when the response and its card id, customer profile id and payment profile id are
     * all non-null.
     */
    public static boolean isPerfect(CimProfilePaymentResponse profilePaymentResponse) {
        return profilePaymentResponse != null && profilePaymentResponse.getCardId() != null &&
                profilePaymentResponse.getCustomerProfileId() != null &&
                profilePaymentResponse.getCustomerPaymentProfileId() != null;

    }

    /**
     * invokes the system to cache the current devices unique android id. it caches the id
     * for future use so it does not have to constantly ask the android device.
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        // An empty string marks "not yet looked up"; if the lookup ever yields an empty id, it is
        // fetched again next call.
        if(deviceId.length() == 0) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }
}
