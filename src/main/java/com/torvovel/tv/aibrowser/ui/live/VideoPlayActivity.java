/*
 * Runs a full-screen channel player for a remote-driven TV screen: it plays the view model's
 * current channel, switches channels with the remote, and overlays a programme list and a quality
 * list. initData sets up the work. It gets a lifecycle coroutine scope, starts background loading,
 * schedules a delayed handler message and observes the view model's channel and programme data,
 * which PlaybackCallback handles. Key, touch and back handling share the state in
 * controllerVisible, lastInteractionTime and the visibility of the overlay views, so each input
 * acts on whichever panel is open. Lifecycle methods pause and stop the player and report how long
 * the channel was watched.
 */
package com.torvovel.tv.aibrowser.ui.live;

import player.PlayerListener;

import base.BaseActivity;

import coroutine.DispatcherRegistry;
import coroutine.RootJob;

import mainloader.MainDispatcherHolder;

import mainthread.HandlerDispatcher;

import runtime.RuntimeHelpers;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.exoplayer.ExoPlayerView;

import handler.ScheduleHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.net.Provider;

import app.player.TrackInfo;

import app.browser2.BrowserFragment;
import app.browser2.BrowserSession;

import app.tv.ChannelViewModel;
import app.tv.InitDataBlock;
import app.tv.MultiTypeAdapter;
import app.tv.VideoPlayClickListener;
import app.tv.PlaybackCallback;
import app.tv.VideoPlayRunnable;
import app.tv.VideoPlayAction;

import support.KeyValue;
import support.LazyValue;

import views.ViewLookup;

import app.ads.AdServiceProvider;

import ads.video2.AdCallback;

import app.browser.model.BrowserInfo;
import app.browser.model.BrowserItem;
import app.browser.model.Programs;

import app.dispatch.TaskRunnable;

import compat.CompatHelper;

import analytics.Analytics;

import bindings.ScreenBinding;

import layouts.VideoPlayBinding;

import scopes.ScopeContext;

import scheduler.SharedScheduler;

import observe.ObserverAdapter;

import adapters.ItemAdapter;

import listeners.ItemListener;

import launcher.Launcher;

import contexts.ContextUtils;

import collection.MapUtils;

import ref.ObjectHolder;

public final class VideoPlayActivity extends BaseActivity implements PlayerListener {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Wall-clock millis of the last user action that touched the controller; onStop and initData
    * reset it to 0.
    */
   public long lastInteractionTime;
   public String playUrl;
   public TrackInfo selectedQuality;
   /**
    * Millis when the current channel started, set through setPlayStartTime; onDestroy subtracts it
    * from the current time to report the watch duration.
    */
   public long startTime;
   /**
    * Whether the controller counts as shown; it is atomic so that getAndSet in displayController
    * detects only the hidden-to-shown change.
    */
   public final AtomicBoolean controllerVisible = new AtomicBoolean(false);
   public final LazyValue viewModelLazy;
   public final ScheduleHandler uiHandler;
   /** The device's advertising ID (AdvertisingIdFetcher), for the stream URL's IDFA macro. */
   public volatile String advertisingId;

   /**
    * The view model is created lazily on first getViewModel call, and the handler runs its
    * messages on the main looper.
    */
   public VideoPlayActivity() {
      this.viewModelLazy = new LazyValue(new Provider(5));
      this.uiHandler = new ScheduleHandler(this, Looper.getMainLooper(), 4);
   }

   /**
    * Only the flag and the timestamp change here; the log line appears only when the flag was
    * false before, so repeated calls while shown stay quiet.
    */
   public final void displayController() {
      this.lastInteractionTime = System.currentTimeMillis();
      if (!this.controllerVisible.getAndSet(true)) {
         Log.d("VideoPlayActivity", "displayController");
      }
   }

   /** When the current channel started playing (startTime, under the name PlaybackCallback uses). */
   public final long getPlayStartTime() {
      return this.startTime;
   }

   /**
    * onDestroy measures watch time from the value stored here.
    */
   public final void setPlayStartTime(long time) {
      this.startTime = time;
   }

   /**
    * The channel's name in the controller, which shows for its auto-hide time. The channel is read
    * from the list, as its programmes are already asked for (currentChannel would ask again).
    */
   public final void updatePlayerUi() {
      // The index is bounds-checked against the channel list, so an index of -1 or one past the
      // end leaves the title untouched but still shows the controller.
      ChannelViewModel model = this.getViewModel();
      int index = model.currentIndex.getValue();
      BrowserItem channel = index >= 0 && index < model.channels.size() ? model.channels.get(index) : null;
      if (channel != null) {
         ((VideoPlayBinding)this.viewBinding).channelTitle.setText(channel.name);
      }
      this.displayController();
   }

   /** Playback goes on with sound after the ad (VideoPlayRunnable 2 unmuted it). */
   public final void startPlayback() {
      // Resumes the underlying player taken from the view and counts this as user activity.
      ExoPlayerView.playerOf(((VideoPlayBinding)this.viewBinding).player).setPlayWhenReady(true);
      this.lastInteractionTime = System.currentTimeMillis();
   }

   /** The channel's programme list, as the LEFT key opens it. */
   public final void showChannelList() {
      // A synthetic ACTION_UP LEFT event goes through dispatchKeyEvent, so opening the list
      // follows exactly the same path as a real LEFT key press, including hiding the controller.
      this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
   }

   @Override
   public final void onPlayerReleased() {
      Log.d("VideoPlayActivity", "onPlayerReleased");
   }

   @Override
   public final View getLoadingView() {
      // As the player's listener, this hands over the progress bar from the binding as the view to
      // use while loading.
      return ((VideoPlayBinding)this.viewBinding).loadingBar;
   }

   public final ChannelViewModel getViewModel() {
      return (ChannelViewModel)this.viewModelLazy.getValue();
   }

   /**
    * The flag is cleared immediately, and VideoPlayRunnable 0 is posted so that its work runs on
    * the UI thread even when this is called from elsewhere.
    */
   public final void hideController() {
      Log.d("VideoPlayActivity", "hideController");
      this.controllerVisible.set(false);
      this.runOnUiThread(new VideoPlayRunnable(this, 0));
   }

   /**
    * Finishing the activity leads to onDestroy, which reports the watch time for the channel.
    */
   public final void onEnded() {
      Log.d("VideoPlayActivity", "onEnded");
      this.finish();
   }

   /**
    * Builds the quality list only when it is not already visible, so pressing RIGHT twice does not
    * rebuild the adapter; the programme list and its empty placeholder are hidden first because
    * the two panels share space.
    */
   public final void showQualityGroup() {
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      View pQualityGroup = binding.qualityGroup;
      if (pQualityGroup.getVisibility() != 0) {
         binding.qualityGroup.setVisibility(0);
         binding.programsRecycler.setVisibility(8);
         binding.programsEmpty.setVisibility(8);
         VideoPlayBinding binding1 = (VideoPlayBinding)this.viewBinding;
         LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
         binding1.qualityRecycler.setLayoutManager(layoutManager);
         ObjectHolder holder = new ObjectHolder();
         VideoPlayBinding b = (VideoPlayBinding)this.viewBinding;
         List<TrackInfo> qualities = b.player.getVideoQuality();
         // The first quality reported by the player becomes the selection if nothing was chosen
         // yet, so the adapter has a current item to show.
         if (this.selectedQuality == null) {
            this.selectedQuality = qualities.get(0);
         }

         // The same holder object is given to the adapter and to the delayed task below, which
         // lets the task work with state the adapter sets up.
         final MultiTypeAdapter adapter = new MultiTypeAdapter(holder, this, qualities);
         adapter.clickListener = new ItemListener(this, 20, adapter);
         binding1.qualityRecycler.setAdapter(adapter);
         VideoPlayBinding binding2 = (VideoPlayBinding)this.viewBinding;
         // The task is posted 200 ms later on the recycler, after the adapter has had a layout
         // pass.
         TaskRunnable runnable = new TaskRunnable(23, holder);
         binding2.qualityRecycler.postDelayed(runnable, 200L);
      }
   }

   /**
    * Acts only on ACTION_UP events. UP and DOWN are consumed, returning true, only when they
    * switch channel while the controller was hidden; every other path still passes the event to
    * the superclass.
    */
   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      Log.d("VideoPlayActivity", event.toString());
      if (event.getAction() == 1) {
         VideoPlayBinding binding;
         View pQualityGroup;
         switch (event.getKeyCode()) {
            // DPAD_UP switches channel only when neither the quality list nor the programme list
            // is visible, so that inside a list the key scrolls instead of zapping.
            case 19: {
               binding = (VideoPlayBinding)this.viewBinding;
               pQualityGroup = binding.qualityGroup;
               if (pQualityGroup.getVisibility() != 0) {
                  View programsRecycler = ((VideoPlayBinding)this.viewBinding).programsRecycler;
                  if (programsRecycler.getVisibility() != 0) {
                     this.getViewModel().channelUp();
                     this.lastInteractionTime = System.currentTimeMillis();
                     // When the controller is already visible, the event also reaches the
                     // superclass after the channel change.
                     if (!this.controllerVisible.get()) {
                        this.displayController();
                        return true;
                     }
                  }
               }
               break;
            }
            case 20: {
               binding = (VideoPlayBinding)this.viewBinding;
               pQualityGroup = binding.qualityGroup;
               if (pQualityGroup.getVisibility() != 0) {
                  View programsRecycler = ((VideoPlayBinding)this.viewBinding).programsRecycler;
                  if (programsRecycler.getVisibility() != 0) {
                     this.getViewModel().channelDown();
                     this.lastInteractionTime = System.currentTimeMillis();
                     if (!this.controllerVisible.get()) {
                        this.displayController();
                        return true;
                     }
                  }
               }
               break;
            }
            case 21: {
               // DPAD_LEFT hides the controller first; the programme list then opens only if
               // neither it nor the empty placeholder is already shown.
               this.hideController();
               View programsRecycler = ((VideoPlayBinding)this.viewBinding).programsRecycler;
               if (programsRecycler.getVisibility() != 0) {
                  View programsEmpty = ((VideoPlayBinding)this.viewBinding).programsEmpty;
                  if (programsEmpty.getVisibility() != 0) {
                     // A list of 0 or 1 programmes shows the placeholder instead of a list.
                     if (this.getViewModel().programs.size() <= 1) {
                        ((VideoPlayBinding)this.viewBinding).programsEmpty.setVisibility(0);
                        break;
                     }

                     Programs programs = (Programs)this.getViewModel().programData.getValue();
                     if (programs != null) {
                        ((VideoPlayBinding)this.viewBinding).qualityGroup.setVisibility(8);
                        ((VideoPlayBinding)this.viewBinding).programsRecycler.setVisibility(0);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
                        ((VideoPlayBinding)this.viewBinding).programsRecycler.setLayoutManager(layoutManager);
                        final MultiTypeAdapter adapter = new MultiTypeAdapter(programs);
                        ArrayList programList = this.getViewModel().programs;
                        // The adapter gets the view model's list directly; a null list becomes an
                        // empty one.
                        if (programList != adapter.items) {
                           adapter.items = programList == null ? new ArrayList<>() : programList;
                           adapter.observable.b();
                        }
                        ((VideoPlayBinding)this.viewBinding).programsRecycler.setAdapter(adapter);
                        int indexOf = this.getViewModel().programs.indexOf(programs);
                        int index = indexOf;
                        // This places the current programme near the top with some context above
                        // it. Example with 20 programmes: index 10 is below 16, so the scroll goes
                        // to 6, while index 18 is not, so it scrolls to 18 itself.
                        if (indexOf < this.getViewModel().programs.size() - 4) {
                           index = indexOf - 4;
                        }

                        layoutManager.scrollToPosition(index);
                        VideoPlayBinding postBinding = (VideoPlayBinding)this.viewBinding;
                        // The delayed task for the programme adapter is posted on the quality
                        // recycler, 200 ms later, like the quality task.
                        TaskRunnable runnable = new TaskRunnable(22, adapter);
                        postBinding.qualityRecycler.postDelayed(runnable, 200L);
                     }
                  }
               }
               break;
            }
            // DPAD_RIGHT hides the controller and opens the quality list.
            case 22:
               this.hideController();
               this.showQualityGroup();
               break;
            // DPAD_CENTER, ENTER and the play/pause media keys only reveal the controller; their
            // playback effect is left to the superclass and the player view.
            case 23:
            case 66:
            case 85:
            case 126:
            case 127:
               if (!this.controllerVisible.get()) {
                  this.displayController();
               }
               break;
            // MEDIA_STOP closes the player screen.
            case 86:
               this.finish();
               break;
            default:
               break;
         }
      }

      return super.dispatchKeyEvent(event);
   }

   /**
    * Back closes one layer per press, in this order: quality list, empty placeholder, programme
    * list, controller. Only when all of these are hidden does the exit logic run, and the
    * superclass is never called, so this method never finishes the activity itself.
    */
   @Override
   public final void onBackPressed() {
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      View pQualityGroup = binding.qualityGroup;
      if (pQualityGroup.getVisibility() == 0) {
         ((VideoPlayBinding)this.viewBinding).qualityGroup.setVisibility(8);
      } else {
         View programsEmpty = ((VideoPlayBinding)this.viewBinding).programsEmpty;
         if (programsEmpty.getVisibility() == 0) {
            ((VideoPlayBinding)this.viewBinding).programsEmpty.setVisibility(8);
         } else {
            View programsRecycler = ((VideoPlayBinding)this.viewBinding).programsRecycler;
            if (programsRecycler.getVisibility() == 0) {
               ((VideoPlayBinding)this.viewBinding).programsRecycler.setVisibility(8);
            } else {
               View controller = ((VideoPlayBinding)this.viewBinding).controller;
               if (controller.getVisibility() == 0) {
                  this.hideController();
               } else {
                  // The time of the previous press is held in the static
                  // CompatHelper.lastBackPressTime, so it survives across instances. Example: a
                  // press at 10000 ms stores it and shows the toast; a press at 11500 ms gives
                  // 1500 < 2000 and exits, while one at 12500 ms gives 2500 and only shows the
                  // toast again.
                  long backPressTime = System.currentTimeMillis();
                  // a second back press within two seconds stops playback and shows the exit ad
                  if (backPressTime - CompatHelper.lastBackPressTime < 2000L) {
                     ((VideoPlayBinding)this.viewBinding).player.stop();
                     AdServiceProvider adService = AdCallback.service;
                     FrameLayout adContainer = ((VideoPlayBinding)this.viewBinding).adContainer;
                     BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
                     BrowserInfo info;
                     String url;
                     // The ad is given the URL of the current browser fragment's page; a missing
                     // fragment, info or URL falls back to the fixed search page.
                     if (fragment == null || (info = fragment.browserInfo) == null || (url = info.url) == null) {
                        url = "https://www.google.com";
                     }

                     // The player is already stopped before the ad starts; VideoPlayAction 1 is
                     // the callback handed to the ad service for this activity.
                     AdServiceProvider.playVideoAd(this, url, adContainer, new VideoPlayAction(this, 1), false);
                     return;
                  }

                  // A first press, or one after the window has passed, restarts the two-second
                  // window and shows a short toast.
                  CompatHelper.lastBackPressTime = System.currentTimeMillis();
                  Toast.makeText(this, this.getResources().getString(2131951646), 0).show();
               }
            }
         }
      }
   }

   /**
    * The report runs before super.onDestroy, while the view model is still reachable; it is
    * skipped when there is no current channel.
    */
   @Override
   public final void onDestroy() {
      BrowserItem item = this.getViewModel().currentChannel();
      if (item != null) {
         Analytics analytics = Analytics.INSTANCE;
         KeyValue channelName = new KeyValue("channel_name", item.name);
         // The duration is in whole seconds, cut by integer division: 125400 ms after startTime is
         // reported as "125".
         String duration = String.valueOf((System.currentTimeMillis() - this.startTime) / 1000);
         analytics.report(MapUtils.mapOf(channelName, new KeyValue("duration", duration)));
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      super.onPause();
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      binding.player.pause();
   }

   /**
    * Stopping the player, resetting the interaction time and removing pending 8080 messages undoes
    * what initData set up, so no scheduled message fires while the screen is not visible.
    */
   @Override
   public final void onStop() {
      super.onStop();
      Log.d("VideoPlayActivity", "onStop");
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      binding.player.stop();
      this.lastInteractionTime = 0L;
      this.uiHandler.removeMessages(8080);
   }

   /**
    * Inflates the layout and looks up each required view in a fixed order, returning the binding
    * only if every lookup succeeds.
    */
   @Override
   public final ScreenBinding createBinding() {
      View view = this.getLayoutInflater().inflate(2131623973, null, false);
      // missingId always holds the ID of the view currently being looked up, so the first absent
      // view is the one named in the exception below.
      int missingId = 2131427419;
      FrameLayout adContainer = (FrameLayout)ViewLookup.findChildById(view, 2131427419);
      if (adContainer != null) {
         missingId = 2131427497;
         AppCompatImageView channelLogo = (AppCompatImageView)ViewLookup.findChildById(view, 2131427497);
         if (channelLogo != null) {
            missingId = 2131427530;
            Group controller = (Group)ViewLookup.findChildById(view, 2131427530);
            if (controller != null) {
               missingId = 2131427531;
               View controllerPanel = ViewLookup.findChildById(view, 2131427531);
               if (controllerPanel != null) {
                  missingId = 2131427609;
                  TextView channelTitle = (TextView)ViewLookup.findChildById(view, 2131427609);
                  if (channelTitle != null) {
                     missingId = 2131427823;
                     ProgressBar loadingBar = (ProgressBar)ViewLookup.findChildById(view, 2131427823);
                     if (loadingBar != null) {
                        missingId = 2131427922;
                        AppCompatImageView ivFullScreen = (AppCompatImageView)ViewLookup.findChildById(view, 2131427922);
                        if (ivFullScreen != null) {
                           missingId = 2131427963;
                           if ((ImageView)ViewLookup.findChildById(view, 2131427963) != null) {
                              missingId = 2131427968;
                              ExoPlayerView player = (ExoPlayerView)ViewLookup.findChildById(view, 2131427968);
                              if (player != null) {
                                 missingId = 2131427973;
                                 AppCompatImageView tvClarity = (AppCompatImageView)ViewLookup.findChildById(view, 2131427973);
                                 if (tvClarity != null) {
                                    missingId = 2131427974;
                                    TextView infoText = (TextView)ViewLookup.findChildById(view, 2131427974);
                                    if (infoText != null) {
                                       missingId = 2131427975;
                                       ImageView programsEmpty = (ImageView)ViewLookup.findChildById(view, 2131427975);
                                       if (programsEmpty != null) {
                                          missingId = 2131427976;
                                          RecyclerView programsRecycler = (RecyclerView)ViewLookup.findChildById(view, 2131427976);
                                          if (programsRecycler != null) {
                                             missingId = 2131427977;
                                             TextView programsTitle = (TextView)ViewLookup.findChildById(view, 2131427977);
                                             if (programsTitle != null) {
                                                missingId = 2131427978;
                                                ProgressBar programsLoading = (ProgressBar)ViewLookup.findChildById(view, 2131427978);
                                                if (programsLoading != null) {
                                                   missingId = 2131427981;
                                                   LinearLayout qualityGroup = (LinearLayout)ViewLookup.findChildById(view, 2131427981);
                                                   if (qualityGroup != null) {
                                                      missingId = 2131427982;
                                                      RecyclerView qualityRecycler = (RecyclerView)ViewLookup.findChildById(view, 2131427982);
                                                      if (qualityRecycler != null) {
                                                         missingId = 2131427991;
                                                         TextView tvFavorite = (TextView)ViewLookup.findChildById(view, 2131427991);
                                                         if (tvFavorite != null) {
                                                            missingId = 2131428080;
                                                            TextView statusText = (TextView)ViewLookup.findChildById(view, 2131428080);
                                                            if (statusText != null) {
                                                               missingId = 2131428158;
                                                               if ((TextView)ViewLookup.findChildById(view, 2131428158) != null) {
                                                                  // Two of the looked-up views must exist in the
                                                                  // layout but are not passed to the binding.
                                                                  return new VideoPlayBinding((ConstraintLayout)view,
                                                                          adContainer, channelLogo, controller, controllerPanel,
                                                                          channelTitle, loadingBar, ivFullScreen, player,
                                                                          tvClarity, infoText, programsEmpty, programsRecycler,
                                                                          programsTitle, programsLoading, qualityGroup,
                                                                          qualityRecycler, tvFavorite, statusText);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The resource ID is turned into its resource name so that the error names the missing view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Gets or creates the lifecycle's coroutine scope and launches the background init block on it.
    * It then arms the schedule message and subscribes to channel and programme changes for as long
    * as this activity's lifecycle allows.
    */
   @Override
   public final void initData() {
      q_2 lifecycle = scopedLifecycle;
      s_2 scope;
      // obtain the lifecycle's coroutine scope, creating and registering it on first use
      outer: while (true) {
         // The scope is kept in an atomic reference so that concurrent callers end up sharing a
         // single scope.
         AtomicReference scopeRef = lifecycle.a;
         scope = (s_2)scopeRef.get();
         if (scope != null) {
            break;
         }

         RootJob job = RuntimeHelpers.newRootJob();
         SharedScheduler scheduler = DispatcherRegistry.defaultScheduler;
         ScopeContext context = ContextUtils.combine(job, ((HandlerDispatcher)MainDispatcherHolder.dispatcher).immediate);
         scope = new s_2(lifecycle, context);
         // Only the thread whose compareAndSet succeeds uses its new scope and launches the r_2
         // block on it. If another thread stored a scope first, the inner loop ends and the outer
         // loop reads that scope; the inner loop retries only while the reference is still null.
         do {
            if (scopeRef.compareAndSet(null, scope)) {
               SharedScheduler registerScheduler = DispatcherRegistry.defaultScheduler;
               // The scope's own block runs on the main dispatcher's immediate variant, once, by
               // the creator of the scope.
               Launcher.launch(scope, ((HandlerDispatcher)MainDispatcherHolder.dispatcher).immediate, null, new r_2(scope, null), 2);
               break outer;
            }
         } while (scopeRef.get() == null);
      }

      // Data loading runs on the background dispatcher, inside the lifecycle scope, so it is tied
      // to this activity.
      Launcher.launch(scope, DispatcherRegistry.backgroundDispatcher, null, new InitDataBlock(this, null), 2);
      this.lastInteractionTime = 0L;
      this.uiHandler.removeMessages(8080);
      Log.d("VideoPlayActivity", "startScheduleTask");
      // Any pending 8080 message is removed before a new one is sent, so repeated init leaves
      // exactly one pending message, due 2 seconds later.
      this.uiHandler.sendEmptyMessageDelayed(8080, 2000L);
      ChannelViewModel viewModel = this.getViewModel();
      MutableLiveData channelLive = viewModel.channelData;
      PlaybackCallback callback = new PlaybackCallback(this, 0);
      // Observing with this activity as lifecycle owner delivers changes only while it is active.
      // Callback 0 handles channel data and callback 1 handles programme data.
      channelLive.observe(this, new ObserverAdapter(4, callback));
      viewModel = this.getViewModel();
      channelLive = viewModel.programData;
      callback = new PlaybackCallback(this, 1);
      channelLive.observe(this, new ObserverAdapter(4, callback));
   }

   /**
    * Registers the activity as the player view's listener, so the PlayerListener methods above
    * receive its events.
    */
   @Override
   public final void initPlayer() {
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      binding.player.setPlayerListener(this);
   }

   /**
    * Full-screen, clarity and favourite buttons each get their own VideoPlayClickListener variant,
    * 0, 1 and 2.
    */
   @Override
   public final void initListeners() {
      VideoPlayBinding binding = (VideoPlayBinding)this.viewBinding;
      VideoPlayClickListener click = new VideoPlayClickListener(this, 0);
      binding.ivFullScreen.setOnClickListener(click);
      VideoPlayBinding clarityBinding = (VideoPlayBinding)this.viewBinding;
      VideoPlayClickListener click2 = new VideoPlayClickListener(this, 1);
      clarityBinding.tvClarity.setOnClickListener(click2);
      VideoPlayBinding favoriteBinding = (VideoPlayBinding)this.viewBinding;
      VideoPlayClickListener click3 = new VideoPlayClickListener(this, 2);
      favoriteBinding.tvFavorite.setOnClickListener(click3);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replacing the stored intent makes later getIntent calls return the new one; nothing here
      // restarts playback.
      this.setIntent(intent);
      Log.d("VideoPlayActivity", "onNewIntent");
   }

   /**
    * Any touch reveals the controller if it is hidden, and the event still goes to the superclass.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (!this.controllerVisible.get()) {
         this.displayController();
      }

      return super.onTouchEvent(event);
   }
}
