/*
 * Callbacks from the prior-address prompt: change the address or keep it.
 */
package biz.welrelio.ima.service.distribution.view;

interface ReturnCheckListener
{
    public void startWithNewValues();
    public void keepOldValues();
}
