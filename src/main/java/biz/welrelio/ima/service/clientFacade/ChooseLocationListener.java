/*
 * A single callback that is handed a LocationViewListener to show.
 */
package biz.welrelio.ima.service.clientFacade;

import biz.welrelio.ima.objects.modelClasses.LocationViewListener;

public abstract interface ChooseLocationListener
{
  public abstract void showView(LocationViewListener view);
}
