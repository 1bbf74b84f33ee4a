/*
 * Player time helpers: format milliseconds as a clock string and convert between a position and 0
 * to 100 progress, counting whole seconds.
 */
package com.rensarix.XSGujjarMp3;

public class Utilities {
	
	public String milliSecondsToTimer(long milliseconds){
		String finalTimerString ="";
		String secondsString="";
		 
        // Convert total duration into time
        int hours = (int)(milliseconds / (1000*60*60));
        // 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05" with minutes
        // unpadded.
        int minutes = (int) ((milliseconds % (1000*60*60)) / (1000*60));
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }
        
        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
         
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        
        // return timer string
        return finalTimerString;
	}
	
	
	public int getProgressPercentage(long currentDuration, long totalDuration){
		Double percentage = (double) 0;
		 
        // 90500 of 180000 ms gives 90 / 180 = 50. Under one second total, this returns 0 at the
        // start and Integer.MAX_VALUE after it.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
         
        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;
        
         
        // return percentage
        return percentage.intValue();
	}
	
	
	public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // Progress 50 of 185400 ms gives 185 * 0.5 = 92.5, truncated to 92 s, which is 92000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);
         
        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
