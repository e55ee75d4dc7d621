package com.lorvato.oftheheart.ui.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lorvato.oftheheart.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Clip lengths for the voice buttons of the answer rows (WendaDetailsAdapter, MytiwenAdapter).
 * Each clip is read once, off the thread that binds the rows.
 */
final class ClipDurations {

    /**
     * Durations already read, by clip url.
     */
    private final Map<String, String> times = new HashMap<>();

    /**
     * Shows the clip's duration on the voice button; until it has been read, the button shows
     * its own label.
     */
    void show(final TextView voice, final String url) {
        voice.setTag(url);
        if (times.containsKey(url)) {
            voice.setText(times.get(url));
            return;
        }
        voice.setText(voice.getContext().getString(R.string.voice_answer));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String time = getTime(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        times.put(url, time);
                        if (url.equals(voice.getTag())) {
                            voice.setText(time);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * prepare() is synchronous, so this fetches the clip's metadata on the calling thread. The
     * player is released on every path.
     */
    private static String getTime(String url) {  //获取媒体文件时长（秒）
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            if (duration != 0) {
                // getDuration is in milliseconds, and integer division drops the fraction. For
                // example, 125400 ms gives "125".
                duration = duration / 1000;
                return duration + "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        // Shown when setDataSource or prepare throws IOException, or when the duration is 0.
        return "未知时长";
    }
}
