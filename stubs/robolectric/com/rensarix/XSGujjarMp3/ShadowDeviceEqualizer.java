/*
 * Stand-in for the device's audio effect engine under Robolectric, whose Equalizer shadow reports
 * no level range, band frequencies or band levels. This one answers like a 5-band device: levels
 * -1500..1500 millibel, fixed band frequency ranges, level 0 until a level is set (the shadow
 * it extends keeps and reads back the levels that are set).
 */
package com.rensarix.XSGujjarMp3;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
	/** Band i spans EDGES[i]..EDGES[i + 1] milliHertz. */
	private static final int[] EDGES = { 30000, 120000, 460000, 1800000, 7000000, 20000000 };

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
		ByteBuffer in = key.duplicate().order(ByteOrder.nativeOrder());
		int param = in.getInt(0);
		ByteBuffer out = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
		if (param == Equalizer.PARAM_LEVEL_RANGE) {
			// The same range for every device; a real device reports its own.
			out.putShort((short) -1500).putShort((short) 1500);
		} else if (param == Equalizer.PARAM_BAND_LEVEL) {
			// The band number in the key is not read, so every band gets the same answer.
			out.putShort((short) 0);
		} else if (param == Equalizer.PARAM_BAND_FREQ_RANGE) {
			int band = in.getInt(4);
			out.putInt(EDGES[band]).putInt(EDGES[band + 1]);
		} else {
			return super.getDefaultParameter(key);
		}
		out.flip();
		return Optional.of(out);
	}
}
