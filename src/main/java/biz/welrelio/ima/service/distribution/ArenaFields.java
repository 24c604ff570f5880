/*
 * Binds the five arena-seat EditTexts of a delivery dialog and moves data between them and the
 * saved distribution data. The constructor looks the views up once, so the dialog's content must
 * already be set. populateFieldsFromSavedSettings then fills the fields from the distribution data
 * held by ClientFacade's state. The text getters read current input back as Strings, and the hide
 * and show methods toggle all five fields together.
 */
package biz.welrelio.ima.service.distribution;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.iqos_swipe.R;

/**
 * This class abstracts the arena fields from the UI.
 */
public class ArenaFields {

    /**
     * Held for the dialog's lifetime. Dialog.findViewById returns null for an id it cannot find,
     * and every later method would then fail on that field.
     */
    private EditText arenaName;
    private EditText arenaSection;
    private EditText arenaRow;
    private EditText arenaSeat;
    private EditText arenaPhone;

    public ArenaFields(Dialog deliveryDialog) {
        arenaName = (EditText) deliveryDialog.findViewById(R.id.distro_arenaNameET);
        arenaSection = (EditText) deliveryDialog.findViewById(R.id.distro_arenaSection);
        arenaRow = (EditText) deliveryDialog.findViewById(R.id.distro_arenaRow);
        arenaSeat = (EditText) deliveryDialog.findViewById(R.id.distro_arenaSeat);
        arenaPhone = (EditText) deliveryDialog.findViewById(R.id.distro_arenaPhone);
    }

    public synchronized EditText getArenaName() {
        return arenaName;
    }

    public synchronized EditText getArenaSection() {
        return arenaSection;
    }

    public synchronized EditText getArenaRow() {
        return arenaRow;
    }

    public synchronized EditText getArenaSeat() {
        return arenaSeat;
    }

    public synchronized EditText getArenaPhone() {
        return arenaPhone;
    }

    /**
     * Converts the Editable to a String snapshot, so later typing does not change the returned
     * value.
     */
    public synchronized String getArenaNameText() {
        return arenaName.getText().toString();
    }

    public synchronized String getArenaSectionText() {
        return arenaSection.getText().toString();
    }

    public synchronized String getArenaRowString() {
        return arenaRow.getText().toString();
    }

    public synchronized String getArenaSeatString() {
        return arenaSeat.getText().toString();
    }

    public synchronized String getArenaPhoneText() {
        return arenaPhone.getText().toString();
    }

    /**
     * Name and phone come from the order contact profile, which free-form details also read.
     * Section, row and seat come from the arena details.
     */
    public void populateFieldsFromSavedSettings() {
        DistributionObject distroData = ClientFacade.getState().getDistroData();
        arenaName.setText(distroData.getOrderContactProfile().getCustomerName());
        arenaSection.setText(distroData.arenaFields.section);
        arenaRow.setText(distroData.arenaFields.row);
        arenaSeat.setText(distroData.arenaFields.seat);
        arenaPhone.setText(distroData.getOrderContactProfile().getCustomerPhone());
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden fields give up their layout space.
     */
    public void hideAllArenaFields (){
        arenaName.setVisibility(View.GONE);
        arenaPhone.setVisibility(View.GONE);
        arenaRow.setVisibility(View.GONE);
        arenaSeat.setVisibility(View.GONE);
        arenaSection.setVisibility(View.GONE);
    }


    public void showAllArenaFields (){
        arenaName.setVisibility(View.VISIBLE);
        arenaPhone.setVisibility(View.VISIBLE);
        arenaRow.setVisibility(View.VISIBLE);
        arenaSeat.setVisibility(View.VISIBLE);
        arenaSection.setVisibility(View.VISIBLE);
    }

}
