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
 * Dialog with a radio group. The checked button's index, multiplied by ten, is passed to each
 * adjustVolume call, and then VolumeControrell is opened.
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
		  
		  RadioGroup = (RadioGroup) mview.findViewById(R.id.radioGroup1);
          
          audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
          RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup arg0, int arg1) {
					
					RadioGroup.indexOfChild(findViewById(arg1));
					// The position of the checked button within the group, or -1 if that view is
					// not a child.
					check = RadioGroup.indexOfChild(findViewById(arg1));
					Toast.makeText(getContext(), String.valueOf(check), Toast.LENGTH_SHORT).show();
				     // For example, the third button (index 2) gives 20.
				     check=check*10;
					chaning(check);
									
				}
			});
		
	}



	public void chaning(int b)
	{
		 audio.adjustVolume(AudioManager.STREAM_MUSIC, b);
		 audio.adjustVolume(AudioManager.STREAM_RING, b);
		    audio.adjustVolume(AudioManager.STREAM_ALARM, b);
		    audio.adjustVolume(AudioManager.STREAM_VOICE_CALL, b);
		    new VolumeControrell(ctx).show();

	}
	
	/**
	 * This field has the same name as the widget class, so RadioGroup.indexOfChild and
	 * setOnCheckedChangeListener act on the field. It is static, so dialogs share it and the last
	 * choice.
	 */
	static RadioGroup     RadioGroup;
	static int check =-1;
	private AudioManager audio;
}
