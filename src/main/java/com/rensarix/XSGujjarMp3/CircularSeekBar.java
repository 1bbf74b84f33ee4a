/*
 * Holds no bar state or drawing; it only names the callback type, whose first argument is the bar
 * itself.
 */
package com.rensarix.XSGujjarMp3;

/**
 * Circular seek bar. The project uses only its change listener, which Equlizer and
 * VolumeControrell implement.
 */
public class CircularSeekBar {

	public interface OnCircularSeekBarChangeListener {
		void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);
	}
}
