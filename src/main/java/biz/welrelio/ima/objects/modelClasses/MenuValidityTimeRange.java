package biz.welrelio.ima.objects.modelClasses;

import android.util.Log;

import java.util.Calendar;

/**
 * Daily time window held as "H:mm" strings, with hour and minute split on ":".
 */
public class  MenuValidityTimeRange  { 
	public String startTime;
	public String endTime;

	  /**
	   * Both times are rebuilt on the date being checked. Log.v here throws if startTime or endTime
	   * is null.
	   */
	  public boolean isAvailableNow(Calendar theNowCalendar){
		  boolean isItAvailableNow = false;

		  Log.v("startTime", this.startTime);
		  Log.v("endTime", this.endTime);

		  Calendar  theExpCalendar =this.getExpCalendar();
		  Calendar  theStartCalendar =this.getStartCalendar();
		  theExpCalendar.set(theNowCalendar.get(Calendar.YEAR), theNowCalendar.get(Calendar.MONTH), theNowCalendar.get(Calendar.DAY_OF_MONTH));
		  theStartCalendar.set(theNowCalendar.get(Calendar.YEAR), theNowCalendar.get(Calendar.MONTH), theNowCalendar.get(Calendar.DAY_OF_MONTH));
		  //same-day range, e.g. from 12:50pm to 5:30pm
		  if(theStartCalendar.before(theExpCalendar)){
			  //make sure its not a time beyond this time today
			  if(theNowCalendar.after(theExpCalendar) || theNowCalendar.before(theStartCalendar)){ 
			  }else{
				  isItAvailableNow = true;
			  }   

		  }else{//its a multi day menu so its like from 10:00am to 5:15am(day following)
			  //unavailable only between the end time and the start time
			  if(theNowCalendar.after(theExpCalendar)  && theNowCalendar.before(theStartCalendar)){ 
			  }else{
				  isItAvailableNow = true;
			  }     
		  }
		  return isItAvailableNow;
	  }

	/**
	 * Minutes until the end time. If that has passed today, tomorrow's is used, so the result is
	 * not negative.
	 */
	public int getMinutesToExpiration(Calendar theNowCalendar) { 

		Calendar returnValue = this.getExpCalendar();
		if(returnValue.before(theNowCalendar)){
			returnValue.add(Calendar.DAY_OF_MONTH,1);  
		}
		//compare in whole minutes
		long expirationMinutes = (returnValue.getTimeInMillis()/(60000));
		long nowMinutes = (theNowCalendar.getTimeInMillis()/(60000));
		  
		return (int)(expirationMinutes-nowMinutes);
	}

	public Calendar getExpCalendar() {
		// Seconds and milliseconds keep the current instant's values; only hour and minute are
		// set.
		Calendar returnValue = Calendar.getInstance();
		// Throws on a missing ":" or a non-numeric part.
		String[] stringTokenizedDate = endTime.split(":");
		int hourOfDay = Integer.valueOf(stringTokenizedDate[0]);
		int minute =  Integer.valueOf(stringTokenizedDate[1]);
		 
		returnValue.set(Calendar.HOUR_OF_DAY,hourOfDay); 
		returnValue.set(Calendar.MINUTE ,minute);
		return returnValue;
	} 
	
	
	public Calendar getStartCalendar() {
		Calendar theStartCalendar = Calendar.getInstance();
		String[] stringTokenizedDate = startTime.split(":");
		int hourOfDay = Integer.valueOf(stringTokenizedDate[0]);
		int minute =  Integer.valueOf(stringTokenizedDate[1]);
		theStartCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay); 
		theStartCalendar.set(Calendar.MINUTE ,minute);
		return theStartCalendar;
	}




    
}
