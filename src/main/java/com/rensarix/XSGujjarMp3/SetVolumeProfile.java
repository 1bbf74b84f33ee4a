package com.rensarix.XSGujjarMp3;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog with a radio group. The checked button's index, multiplied by ten, is set as the volume of
 * each stream (the system keeps it within the stream's range), and then VolumeControrell is opened.
 */
public class SetVolumeProfile extends AlertDialog {

	Context ctx = null;
	View mview = null;
	static TextView txt;
	
	protected SetVolumeProfile(Context context) 
	{
		super(context);
		this.ctx=context;
		mview=LayoutInflater.from(ctx).inflate(R.layout.volume_diolog, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,400);
		  mview.setLayoutParams(params);
		  this.setView(mview);
		  
		  radioGroup = mview.findViewById(R.id.radioGroup1);
          
          audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
          radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					
					// The position of the checked button within the group, or -1 if that view is
					// not a child.
					check = radioGroup.indexOfChild(findViewById(checkedId));
					Toast.makeText(getContext(), String.valueOf(check), Toast.LENGTH_SHORT).show();
				     // For example, the third button (index 2) gives 20.
				     check=check*10;
					chaning(check);
									
				}
			});
		
	}



	public void chaning(int volume)
	{
		 audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		 audio.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
		    audio.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
		    audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
		    new VolumeControrell(ctx).show();

	}
	
	/**
	 * These fields are static, so dialogs share the group and the last choice.
	 */
	static RadioGroup     radioGroup;
	static int check =-1;
	private AudioManager audio;
}
