/*
 * Builds a real MP3_Player before each test and opens its dialogs by clicking its buttons, taking
 * the newest dialog from Robolectric. Equalizer values assume a device that answers like
 * ShadowDeviceEqualizer: five bands, levels -1500..1500. The nested shadows swap in six bands or a
 * failing bass boost for one test. Controls are reached through static fields of Equlizer and
 * VolumeControrell, and the main looper is idled wherever a change arrives by a posted callback.
 */
package com.rensarix.XSGujjarMp3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** The equalizer, the volume dialogs and the widget. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private MP3_Player player;

	@Before
	public void setUp() {
		// mp is static, so a player left by an earlier test would otherwise still be set here.
		MP3_Player.mp = null;
		player = Robolectric.buildActivity(MP3_Player.class).setup().get();
	}

	@Test
	public void equalizerBarsSetTheirBandsAndAPresetIsRemembered() {
		Equlizer equalizer = openEqualizer();
		for (int i = 0; i < 5; i++) {
			assertTrue(Equlizer.sliders[i].isShown() && equalizer.slider_labels[i].isShown());
		}
		// The label joins range and level with four spaces; 600 differs from the shadow's starting
		// 0, so opening the equalizer has already set band 0.
		assertEquals("30Hz-120Hz    600", equalizer.slider_labels[0].getText().toString());

		Equlizer.sliders[2].setProgress(75);
		// Progress 0..100 spreads over -1500..1500 in steps of 30: -1500 + 75 x 30 = 750.
		assertEquals(750, Equlizer.equalizer.getBandLevel((short) 2));
		assertEquals("460Hz-1kHz    750", equalizer.slider_labels[2].getText().toString());

		Spinner presets = equalizer.findViewById(R.id.spinner1);
		presets.setSelection(2);
		// A spinner reports a selection through a posted callback, which runs only when the looper
		// is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(600, Equlizer.equalizer.getBandLevel((short) 1));
		SharedPreferences prefs = context.getSharedPreferences("mp4", Context.MODE_PRIVATE);
		assertEquals("Rock", prefs.getString("showz", null));
		assertEquals(2, prefs.getInt("slt", -1));
		// The next equalizer lists the remembered preset first and applies it. Normal, now in Rock's
		// place, still applies its own levels, and Rock is remembered by its own index.
		presets = openEqualizer().findViewById(R.id.spinner1);
		assertEquals("Rock", presets.getSelectedItem());
		assertEquals(-180, Equlizer.equalizer.getBandLevel((short) 2));
		presets.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Equlizer.equalizer.getBandLevel((short) 2));
		presets.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, prefs.getInt("slt", -1));
	}

	@Test
	@Config(shadows = { SixBands.class, NoBassBoost.class })
	public void aDeviceWithSixBandsAndNoBassBoostOpensTheEqualizer() {
		// SixBands and NoBassBoost replace the device's equalizer and bass boost for this test
		// only.
		Spinner presets = openEqualizer().findViewById(R.id.spinner1);
		// A bass boost that reports an error leaves Equlizer.bassBoost null instead of keeping the
		// dialog from opening.
		assertEquals(null, Equlizer.bassBoost);
		presets.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1080, Equlizer.equalizer.getBandLevel((short) 4));
	}

	@Test
	public void checkingAVolumeProfileOpensTheVolumeController() {
		assertTrue(openVolumeController() instanceof VolumeControrell);
		// Checking the third profile radio stores 20 in SetVolumeProfile.check and sets the music
		// stream to 15.
		assertEquals(20, SetVolumeProfile.check);
		assertEquals(15, context.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void volumeBarsAndProfilesSetTheStreams() {
		VolumeControrell volume = (VolumeControrell) openVolumeController();
		AudioManager audio = context.getSystemService(AudioManager.class);
		VolumeControrell.ring.setProgress(4);
		// Bar progress passes to the stream unchanged: 4 gives ring volume 4.
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));

		int[] streams = { AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC, AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_ALARM };
		// Row p holds the ring, music, voice call and alarm levels that profile item p sets;
		// profile 0 gives 3, 2, 4, 2.
		int[][] levels = { { 3, 2, 4, 2 }, { 0, 0, 0, 0 }, { 5, 5, 5, 5 }, { 7, 5, 5, 5 } };
		for (int profile = 0; profile < 4; profile++) {
			volume.findViewById(R.id.btn_set_profile).performClick();
			// Each round opens a fresh list dialog, so the latest alert dialog is the one just
			// shown.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(profile);
			for (int s = 0; s < 4; s++) {
				assertEquals(levels[profile][s], audio.getStreamVolume(streams[s]));
			}
			// The media bar is moved to the music level the profile set.
			assertEquals(levels[profile][1], VolumeControrell.media.getProgress());
		}
	}

	@Test
	public void aTapOnTheWidgetOpensThePlayer() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		int id = widgets.createWidget(Widget.class, R.layout.widget);
		// The click fires what Widget attached to widget_layout, which must start the player.
		widgets.getViewFor(id).findViewById(R.id.widget_layout).performClick();
		assertEquals(MP3_Player.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bandLabelsAndLevelsFollowTheDeviceRange() {
		Equlizer equalizer = openEqualizer();
		// 999 milliHz gives empty text, 60000 gives 60Hz and 3600000 gives 3kHz, so kilohertz are
		// cut, not rounded.
		assertEquals("", equalizer.milliHzToString(999));
		assertEquals("60Hz", equalizer.milliHzToString(60000));
		assertEquals("3kHz", equalizer.milliHzToString(3600000));
		assertEquals("60Hz-14kHz", equalizer.formatBandLabel(new int[] { 60000, 14000000 }));

		Equlizer.sliders[0].setProgress(0);
		assertEquals(-1500, Equlizer.equalizer.getBandLevel((short) 0));
		Equlizer.sliders[0].setProgress(100);
		assertEquals(1500, Equlizer.equalizer.getBandLevel((short) 0));
		assertEquals("30Hz-120Hz    1500", equalizer.slider_labels[0].getText().toString());
	}

	@Test
	public void aVerticalBarGivesMaxAtTheTopAndZeroAtTheBottom() {
		Custom_Seekbar bar = new Custom_Seekbar(context);
		bar.layout(0, 0, 40, 400);
		List<String> heard = new ArrayList<>();
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					heard.add(String.valueOf(progress));
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				heard.add("start");
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				heard.add("stop");
			}
		});
		// The bar is 400 high with progress 100 at the top: y 100 gives 100 - 100 x 100 / 400 =
		// 75, above the top gives 100 and below the bottom gives 0.
		touch(bar, MotionEvent.ACTION_DOWN, 100);
		touch(bar, MotionEvent.ACTION_MOVE, 100);
		touch(bar, MotionEvent.ACTION_MOVE, -100);
		touch(bar, MotionEvent.ACTION_MOVE, 500);
		touch(bar, MotionEvent.ACTION_UP, 500);
		// The repeated y 100 and the release at 500 leave progress unchanged, so they add no
		// progress callback.
		assertEquals(asList("start", "75", "100", "0", "stop"), heard);

		bar.setEnabled(false);
		// A touch at y 100 would make progress 75, so the 0 that stays shows the disabled bar
		// ignored it.
		assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 100, 0)));
		assertEquals(0, bar.getProgress());
	}

	/** A device that reports six equalizer bands. */
	@Implements(Equalizer.class)
	public static class SixBands extends ShadowDeviceEqualizer {
		@Override
		protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
			// duplicate keeps the caller's key in its own byte order; the effect's parameter bytes
			// are in native order.
			if (key.duplicate().order(ByteOrder.nativeOrder()).getInt(0) != Equalizer.PARAM_NUM_BANDS) {
				return super.getDefaultParameter(key);
			}
			// The absolute put leaves position 0, so the buffer reads from the start without a
			// flip.
			return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) 6));
		}
	}

	/** A device without bass boost: it answers a new BassBoost's questions with an error. */
	@Implements(BassBoost.class)
	public static class NoBassBoost extends ShadowAudioEffect {
		public NoBassBoost() {
			setErrorCode(AudioEffect.ERROR_BAD_VALUE);
		}
	}

	private static void touch(View view, int action, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, 20, y, 0));
	}

	private Equlizer openEqualizer() {
		player.findViewById(R.id.btn_equalizer).performClick();
		// Idling runs whatever the click and the dialog's setup posted before the dialog is handed
		// back.
		shadowOf(Looper.getMainLooper()).idle();
		return (Equlizer) ShadowDialog.getLatestDialog();
	}

	/** From the player's volume button, checks the third profile. */
	private Object openVolumeController() {
		player.findViewById(R.id.btn_volume).performClick();
		SetVolumeProfile profile = (SetVolumeProfile) ShadowDialog.getLatestDialog();
		((RadioButton) ((RadioGroup) profile.findViewById(R.id.radioGroup1)).getChildAt(2)).setChecked(true);
		// Checking the radio opens another dialog, so the latest dialog is now that one, not the
		// profile dialog.
		return ShadowDialog.getLatestDialog();
	}
}
