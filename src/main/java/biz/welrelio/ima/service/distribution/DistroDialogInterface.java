package biz.welrelio.ima.service.distribution;

/**
 * This Interface allows Dialogs to have this class methods ran on them.
 */
public interface DistroDialogInterface {

    /**
     * Lets the listener turn the dialog's save button on or off.
     */
    public void enableSaveBtn();

    public void disableSaveBtn();

}
