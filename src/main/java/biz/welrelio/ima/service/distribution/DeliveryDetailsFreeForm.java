/*
 * Holds free-form delivery text, passes it through unchanged for the order message, and counts it
 * as verified once non-empty. Name and phone come from ClientFacade's shared contact profile.
 */
package biz.welrelio.ima.service.distribution;

import biz.welrelio.ima.service.clientFacade.ClientFacade;

public class DeliveryDetailsFreeForm {

    public String details = "";

    /**
     * Returns the details unchanged, or an empty string when they are empty.
     */
    public String formatForIOMS(){
        StringBuilder builder=new StringBuilder();
        if(!details.equals("")) {
            builder.append(details);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "DeliveryDetailsFreeForm [name=" + ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName() + ", details=" + details + ", phone=" + ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerPhone() + "]";
    }

    public boolean isVerified() {
        boolean result=false;
        if(details==null||details.isEmpty()){
            result=false;
        }else{
            result=true;
        }
        return result;
    }
}
