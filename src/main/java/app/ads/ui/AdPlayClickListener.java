/*
 * Reacts to clicks on the ad playback screen, working on the static AdPlayActivity.currentAd,
 * which is read afresh before each use. Action 0 reports and starts a DelayedTask on the ad's
 * CacheManager. Any other action toggles the DefaultAdPlayer's controller position: a non-zero
 * position is saved and set to zero, and a zero position is put back. Both branches share the
 * player's position, paused and resumePosition fields, so the zeroing and restoring steps must
 * stay paired.
 */
package app.ads.ui;

import ads.video.SdkAdManager;

import app.codec.StringCodec;
import app.config.DelayedTask;
import app.config.EventReporter;
import app.diagnostics.LogEntry;
import app.logging.LogLevel;
import app.logging.Logger;
import app.media.CacheManager;
import app.playback.PlayerController;
import app.player.AdPlayer;
import app.player.DefaultAdPlayer;
import app.player.PlayerItem;
import app.player.ResultListener;
import app.state.MapHolder;
import analytics.Analytics;
import app.util.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.tv.common.activity.AdPlayActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import player.session.JsonTypeAdapter;

public final class AdPlayClickListener implements View.OnClickListener {

    public final int action;
    public final AdPlayActivity activity;

    public AdPlayClickListener(AdPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                SdkAdManager currentAd = AdPlayActivity.currentAd;
                Intrinsics.checkNotNullParameter(activity, "");
                Analytics.instance.logEvent("");
                SdkAdManager ad = AdPlayActivity.currentAd;
                // With no current ad, action 0 does nothing; unlike the other action, it never
                // refreshes the icon.
                if (ad != null) {
                    Log.d("", "");
                    CacheManager sdk = ad.getSdk();
                    sdk.getClass();
                    EventReporter.report(StringCodec.decode("", new byte[]{}));
                    Logger.log(new LogEntry("", StringCodec.decode("", new byte[]{}), LogLevel.DEFAULT));
                    new DelayedTask(1, sdk).start();
                }
                return;
            }
            default: {
                SdkAdManager currentAd = AdPlayActivity.currentAd;
                Intrinsics.checkNotNullParameter(activity, "");
                SdkAdManager ad = AdPlayActivity.currentAd;
                if (ad != null) {
                    AdPlayer player = ad.getSdk().player;
                    // The cast requires any player on the manager to be a DefaultAdPlayer. This
                    // branch covers two cases: no player at all, where only the icon is refreshed,
                    // or a non-zero position, which is zeroed. With a player at position 0,
                    // control falls through to the restore branch below.
                    if (player == null || ((DefaultAdPlayer) player).controller.getPosition() != 0) {
                        SdkAdManager ad2 = AdPlayActivity.currentAd;
                        if (ad2 != null) {
                            CacheManager sdk = ad2.getSdk();
                            sdk.getClass();
                            EventReporter.report(StringCodec.decode("", new byte[]{}));
                            AdPlayer currentPlayer = sdk.player;
                            if (currentPlayer != null) {
                                // Saves the current value, sets it to zero and notifies every item.
                                DefaultAdPlayer defaultPlayer = (DefaultAdPlayer) currentPlayer;
                                PlayerController controller = defaultPlayer.controller;
                                // The position is saved before zeroing so the restore branch can
                                // put it back, and paused marks that saved value as valid.
                                // Example: position 7 becomes 0 with the position field 7 and
                                // paused true; the next click sees 0 and restores 7.
                                defaultPlayer.position = controller.getPosition();
                                controller.setPosition(0);
                                defaultPlayer.paused = true;
                                // Each item's listener receives the value its map holds under the
                                // key returned by PermissionUtils.decode, then code 24 is posted
                                // to its handler; the restore path does the same with code 27.
                                for (PlayerItem playerItem : (ArrayList<PlayerItem>) defaultPlayer.items) {
                                    playerItem.getClass();
                                    PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                                    ResultListener listener = playerItem.listener;
                                    MapHolder mapHolder = listener.mapHolder;
                                    String key = PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                                    listener.dispatch(new Vector[]{(Vector) ((Map) mapHolder.map).get(key)});
                                    listener.handler.post(new JsonTypeAdapter(24));
                                }
                                controller.getPosition();
                            }
                        }
                        // Every click of this action ends with updateVolumeIcon, through this
                        // return or the one below.
                        activity.updateVolumeIcon();
                        return;
                    }
                }
                // Reached when there is no current ad or the player sits at position 0; the ad is
                // read again because it is static state.
                SdkAdManager ad3 = AdPlayActivity.currentAd;
                if (ad3 != null) {
                    CacheManager sdk = ad3.getSdk();
                    sdk.getClass();
                    EventReporter.report(StringCodec.decode("", new byte[]{}));
                    AdPlayer currentPlayer = sdk.player;
                    if (currentPlayer != null) {
                        // Restores the saved value; items are notified only when it was zeroed here.
                        DefaultAdPlayer defaultPlayer = (DefaultAdPlayer) currentPlayer;
                        boolean paused = defaultPlayer.paused;
                        PlayerController controller = defaultPlayer.controller;
                        if (paused) {
                            controller.setPosition(defaultPlayer.position);
                            defaultPlayer.paused = false;
                            for (PlayerItem playerItem : (ArrayList<PlayerItem>) defaultPlayer.items) {
                                playerItem.getClass();
                                PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                                ResultListener listener = playerItem.listener;
                                MapHolder mapHolder = listener.mapHolder;
                                String key = PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                                listener.dispatch(new Vector[]{(Vector) ((Map) mapHolder.map).get(key)});
                                listener.handler.post(new JsonTypeAdapter(27));
                            }
                        } else {
                            // Without a prior zeroing by this listener, the position is set to
                            // resumePosition instead and no item is notified.
                            controller.setPosition(defaultPlayer.resumePosition);
                        }
                    }
                }
                activity.updateVolumeIcon();
                return;
            }
        }
    }
}
