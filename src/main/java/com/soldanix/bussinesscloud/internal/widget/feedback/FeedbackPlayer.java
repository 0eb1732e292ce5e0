/*
 * Gives a short beep and a vibration as feedback for each play call. The constructor calls reset,
 * which reads the ringer mode and, only in normal mode, builds a prepared MediaPlayer on the raw
 * beep resource. play starts that player and then vibrates. The player rewinds after each
 * playback, is rebuilt after errors other than a dead media server, and is released by close.
 * play, reset, onError and close synchronize on the instance because they share the player and
 * flags.
 */
package com.soldanix.bussinesscloud.internal.widget.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.soldanix.bussinesscloud.R;

import java.io.Closeable;
import java.io.IOException;

public class FeedbackPlayer  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable{

    private static final String TAG = "a";

    /**
     * Vibration length in milliseconds for each play call.
     */
    private static final long VIBRATE_MS = 200L;
    /**
     * Same gain for the left and right channels on MediaPlayer's 0 to 1 scale, applied once in
     * createPlayer.
     */
    private static final float VOLUME = 0.10F;

    private final Activity activity;
    /**
     * Null when sound is off, when creation failed, or after close or an error; play checks this
     * before starting.
     */
    private MediaPlayer player;
    private boolean soundOn;
    private boolean vibrateOn;

    public FeedbackPlayer(Activity activity) {
        this.activity = activity;
        player = null;
        reset();
    }

    private static boolean isRingerNormal(SharedPreferences mSharedPreferences, Context mContext) {
        AudioManager mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        // Sound is enabled only in the normal ringer mode.
        return mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * The ringer mode is read again on each call, but a player is built only while the field is
     * null, so a second reset keeps the existing one.
     */
    private synchronized void reset() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        soundOn = isRingerNormal(prefs, activity);
        vibrateOn = true;
        if (soundOn) {
            if (player == null) {
                // The hardware volume keys then adjust the music stream, which is the stream the
                // beep plays on.
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                player = createPlayer(activity);
            }
        }
    }

    public synchronized void play(){
        if(soundOn){
            if(player != null){
                player.start();
            }
        }
        if(vibrateOn){
            Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    /**
     * On IOException the half-built player is released and null is returned, so sound stays
     * unavailable with only a log entry.
     */
    private MediaPlayer createPlayer(Context activity){
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try{
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try{
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            }finally{
                // The descriptor is closed as soon as setDataSource returns or throws; MediaPlayer
                // lets the caller close it right after that call.
                file.close();
            }
            player.setVolume(VOLUME, VOLUME);
            // Prepared synchronously, so the player is ready before play can call start.
            player.prepare();
            return player;
        }catch(IOException e){
            Log.w(TAG, e);
            player.release();
            return null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Rewinding after each playback lets the next start replay the beep from the beginning.
        player.seekTo(0);
    }

    @Override
    public synchronized boolean onError(MediaPlayer player, int what, int extra) {
        // A dead media server finishes the activity; other errors drop this player and build a new one.
        if(what == MediaPlayer.MEDIA_ERROR_SERVER_DIED){
            activity.finish();
        } else {
            player.release();
            this.player = null;
            reset();
        }
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion for
        // it.
        return true;
    }

    @Override
    public synchronized void close() {
        // A second call does nothing, because player is set to null after the release.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
