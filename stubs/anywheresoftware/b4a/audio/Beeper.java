// Stand-in for B4A's Audio library Beeper (not served by any registry): plays a sine tone with AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    private byte[] samples;
    private AudioTrack track;

    public void Initialize(int duration, int frequency) {
        // 16-bit little-endian PCM samples
        samples = new byte[2 * (RATE * duration / 1000)];
        for (int i = 0; i < samples.length / 2; i++) {
            short s = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE);
            samples[2 * i] = (byte) s;
            samples[2 * i + 1] = (byte) (s >> 8);
        }
    }

    @SuppressWarnings("deprecation")
    public void Beep() {
        if (track != null)
            track.release();
        track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length, AudioTrack.MODE_STATIC);
        track.write(samples, 0, samples.length);
        track.play();
    }
}
