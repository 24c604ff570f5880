/*
 * Builds a TipModel from the menu's tipping settings and stores it in ClientFacade's state. The
 * other operations act on whatever tip state is stored there. Each of them reads that state afresh
 * through getTip and throws a checked exception when none is loaded.
 */
package biz.welrelio.ima.service.tipping;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;

import java.text.DecimalFormat;

public class TippingService {

    /**
     * One decimal place, so 14.96 gives 15.0 and 12.34 gives 12.3.
     */
    private static DecimalFormat percentFormatter = new DecimalFormat("0.0");

    public void loadSettings(GetMenuResponse menuObject_fromIoms){
        try {
            // Missing settings or a null enabled flag are posted as an operational note rather
            // than thrown. No tip state is stored in that case, so any earlier one stays in place.
            if(menuObject_fromIoms.tippingSettings == null){
                throw new Exception( "Tipping Settings is empty");
            }
            if(menuObject_fromIoms.tippingSettings.getTippingEnabled() == null ) {
                throw new Exception( "Tipping enabled field is null");
            }
            // Any exception from the TipModel constructor, including from its status evaluation,
            // is also caught below and posted as a note.
            setTip(new TipModel(menuObject_fromIoms.tippingSettings));
        }
        catch (Exception e) {
            e.printStackTrace();
            OperationalNote_Service.postNote(4000, e.getMessage());
        }

    }

    private void setTip(TipModel tipModel) {
        ClientFacade.getState().setTipState(tipModel);

    }

    public void clear() throws TippingException {
        if(getTip() == null) {
            throw new TippingException("Tipping Not enabled");
        }
        getTip().clear();
    }

    public String getTipPercentage(double orderTotal) throws TippingException {
        // Fails with a TippingException if no tip state is loaded, like clear and
        // notifyOrderSizeChange.
        if(getTip() == null) {
            throw new TippingException("Tipping Not enabled");
        }
        double percent = getTip().findPercentage();
        return percentFormatter.format(percent);
    }


    /**
     * Returns the stored state as it is, which may be null, so callers test it before use.
     */
    public TipModel getTip()  throws TippingException {
        return ClientFacade.getState().getTipState();
    }

    public void notifyOrderSizeChange(double orderTotal, boolean isDelivery) throws TipNotSetException, TippingException {
        if(getTip() == null) {
            throw new TipNotSetException();
        }
        getTip().changeOrderSize(orderTotal, isDelivery);
    }


}
