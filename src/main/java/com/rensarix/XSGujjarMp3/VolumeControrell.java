/*
 * Shows a dialog with four seek bars that read and set the ring, music, voice call and alarm
 * volumes, plus a button that opens a second dialog of preset profiles. initBar ties each bar to
 * its stream: the bar's range and position come from the audio service, and each change writes the
 * new level straight back. Choosing a profile sets all four streams to fixed levels, reruns
 * initBar so the bars show the levels the system now reports, and closes the chooser. The views,
 * the audio service and the chooser live in static fields, so every instance shares them and a
 * newer dialog replaces the older one's references.
 */
package com.rensarix.XSGujjarMp3;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;

public class VolumeControrell extends AlertDialog
		implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener,
		CircularSeekBar.OnCircularSeekBarChangeListener {

	static AlarmManager myAlarmManager;
	static AudioManager myAudioManager;

	static SeekBar ring, media, voice, alarm;
	static RadioGroup rg, RadioButton;
	static int check;
	static Button set_profile;
	static View mview;
	static Context ctx;
	private AudioManager audio;
	/**
	 * Kept in a field so the item listener can dismiss the chooser it belongs to. dialogshow
	 * assigns it before showing the chooser, so it is set before any tap.
	 */
	static AlertDialog levelDialog;

	protected VolumeControrell(Context context) {
		super(context);
		ctx = context;
		mview = LayoutInflater.from(ctx).inflate(R.layout.volume_controrell, null);

		// The width wraps the content and the height is fixed at 400 pixels.
		mview.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, 400));
		this.setView(mview);

		myAudioManager = (AudioManager) ctx
				.getSystemService(Context.AUDIO_SERVICE);
		audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

		rg = mview.findViewById(R.id.radioGroup1);
		ring = mview.findViewById(R.id.ringer);
		initBar(ring, (AudioManager.STREAM_RING));
		media = mview.findViewById(R.id.media);
		initBar(media, (AudioManager.STREAM_MUSIC));
		voice = mview.findViewById(R.id.voice);

		initBar(voice, (AudioManager.STREAM_VOICE_CALL));
		alarm = mview.findViewById(R.id.alarm);
		initBar(alarm, (AudioManager.STREAM_ALARM));

		set_profile = mview.findViewById(R.id.btn_set_profile);

		set_profile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogshow();
			}
		});

	}

	/**
	 * The bar's scale matches the stream's own steps, so progress equals a volume index; a stream
	 * whose maximum is 7 gets a bar from 0 to 7. On a repeat call the earlier listener is still
	 * attached while progress is set, so it writes back the value just read and the volume stays
	 * the same.
	 */
	private void initBar(SeekBar bar, final int stream) {
		bar.setMax(myAudioManager.getStreamMaxVolume(stream));
		bar.setProgress(myAudioManager.getStreamVolume(stream));
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// This runs for changes made in code as well, because fromUser is not checked.
				// FLAG_PLAY_SOUND asks the system to play a tone at the new level.
				myAudioManager.setStreamVolume(stream, progress,
						AudioManager.FLAG_PLAY_SOUND);
			}
		});
	}

	public void dialogshow() {
		final CharSequence[] items = { "office", "silent", "general",
				"ringing" };

		// Creating and Building the Dialog
		Builder builder = new Builder(getContext());
		builder.setTitle("Select Profile");

		// -1 leaves no profile preselected, so the first tap on any profile fires the listener.
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// Cases follow the order of items: 0 is office, 1 is silent, 2 is general,
						// 3 is ringing. Levels are absolute volume indexes, not fractions of each
						// stream's maximum, so the same number sounds louder on a stream with
						// fewer steps.
						switch (item) {
						case 0:
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_RING, 3,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, 2,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_VOICE_CALL, 4,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_ALARM, 2,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);

							break;
						case 1:
							// With FLAG_ALLOW_RINGER_MODES, setting the ring stream to 0 may
							// switch the ringer mode to vibrate or silent instead of only lowering
							// the volume.
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_RING, 0,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, 0,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_VOICE_CALL, 0,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_ALARM, 0,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							break;
						case 2:
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_RING, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_VOICE_CALL, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_ALARM, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							break;
						case 3:
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_RING, 7,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_VOICE_CALL, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							myAudioManager.setStreamVolume(
									AudioManager.STREAM_ALARM, 5,
									AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
							break;
						}
						// Each stream is read again instead of copying the preset numbers, so the
						// bars show whatever level the system actually applied.
						initBar(ring, (AudioManager.STREAM_RING));
						initBar(media, (AudioManager.STREAM_MUSIC));
						initBar(voice, (AudioManager.STREAM_VOICE_CALL));
						initBar(alarm, (AudioManager.STREAM_ALARM));
						levelDialog.dismiss();
					}
				});

		levelDialog = builder.create();
		levelDialog.show();
	}

	private AudioManager getSystemService(String name) {
		return null;
	}

	/**
	 * The class's own listener methods do nothing. The bars use the listeners attached in initBar.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	public void onProgressChanged(CircularSeekBar seekBar, int progress,
			boolean fromUser) {
	}

}
