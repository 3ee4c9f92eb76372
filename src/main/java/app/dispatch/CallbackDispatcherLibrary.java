/*
 * Library branches of app.dispatch.CallbackDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug surveys parsing, pager swipes, screenshot saving, session DB
 * insert; Media3 WebVTT / subtitle parsing (kind 3); RecyclerView item animator; AppCompat Toolbar menu callback.
 */
package app.dispatch;

import android.content.ContentValues;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import appwidget.WidgetCallback;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.library.util.TimeUtils;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadHolder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import recyclercore.ItemViewHolder;
import io.reactivex.rxjava3.functions.Function;

/**
 * Each callback method casts target to the type it needs, such as SurveyActivity, RecyclerView,
 * Toolbar or SessionLocalEntity, so a method only works on an instance whose target matches it and
 * otherwise fails with ClassCastException; no method here branches on type.
 */
final class CallbackDispatcherLibrary {
   public final int type;
   public final Object target;

   /**
    * Kind 3 is the subtitle parser: target becomes the ParsableByteArray that parse resets and
    * reads on every call, so calls on one instance must not overlap.
    */
   public CallbackDispatcherLibrary() {
      this.type = 3;
      this.target = new mediautil.ParsableByteArray();
   }

   @Override
   public void onSaved(Uri uri) {
      sdklogging.InstabugLog.verbose("IBG-Core", "Saving screenshot file to: " + uri.toString());
      // A null target still logs the path; only the callback is skipped.
      screenshotcapture.ScreenshotUriCallback callback = (screenshotcapture.ScreenshotUriCallback)this.target;
      if(callback != null) {
         callback.onScreenshotSaved(uri);
      }
   }

   @Override
   public void onDoubleTap() {
   }

   /**
    * Turns a survey fetch response into one list for the target dispatcher's d_2. Every
    * "published" object goes through Survey.fromJson, then each "paused" id becomes a stub. A null
    * response or any JSONException goes to d_2.a instead, and no list is delivered, not even the
    * surveys parsed so far.
    */
   @Override
   public void onSucceeded(Object response) {
      JSONObject json = (JSONObject)response;
      ActionDispatcher dispatcher = (ActionDispatcher)this.target;
      try {
         // The fetch time is saved before the null check, so a null or malformed response still
         // counts as a fetch.
         app.survey.SurveyUtils.saveLastFetchTime(TimeUtils.currentTimeMillis());
         if(json != null) {
            // getJSONArray throws JSONException when the key is missing or isn't an array, which
            // lands in the catch below.
            JSONArray publishedArray = json.getJSONArray("published");
            ArrayList surveys = new ArrayList<>();
            for(int i = 0; i < publishedArray.length(); i++) {
               JSONObject surveyJson = publishedArray.getJSONObject(i);
               surveymodels.Survey survey = new surveymodels.Survey();
               survey.fromJson(surveyJson.toString());
               surveys.add(survey);
            }

            // paused surveys only carry their ids
            JSONArray pausedArray = json.getJSONArray("paused");
            ArrayList pausedSurveys = new ArrayList<>(pausedArray.length());
            for(int i = 0; i < pausedArray.length(); i++) {
               surveymodels.Survey survey = new surveymodels.Survey();
               survey.id = pausedArray.getLong(i);
               survey.paused = true;
               pausedSurveys.add(survey);
            }

            // Stubs follow all published surveys: published [A, B] with paused [7] gives [A, B,
            // survey 7 marked paused].
            surveys.addAll(pausedSurveys);
            ((com.instabug.survey.d_2)dispatcher.target).b(surveys);
         } else {
            com.instabug.survey.d_2.a(new NullPointerException("Json response is null"));
         }
      } catch (JSONException e) {
         com.instabug.survey.d_2.a(e);
      }
   }

   @Override
   public void onSwipeRight() {
      // Only the first QuestionsFragment matters: the break runs after it even when its context,
      // survey, adapter or pager is missing, so later fragments are never tried.
      for(fragmentcore.Fragment fragment : (List<fragmentcore.Fragment>)((surveyscreen.SurveyActivity)this.target).getSupportFragmentManager().fragmentStore.getFragments()) {
         if(!(fragment instanceof surveypages.QuestionsFragment)) {
            continue;
         }

         surveypages.QuestionsFragment questionsFragment = (surveypages.QuestionsFragment)fragment;
         InstabugViewPager viewPager = questionsFragment.viewPager;
         if(questionsFragment.getContext() != null) {
            surveymodels.Survey survey = questionsFragment.survey;
            if(survey != null && questionsFragment.questionsAdapter != null && viewPager != null) {
               if(survey.isPaged()) {
                  // In right-to-left layouts a right swipe goes to the next question. Otherwise it
                  // steps back one page, for example from page 2 to page 1 with the navigation
                  // refreshed, and it does nothing on page 0.
                  if(app.util3.AppUtils.isRtlLayout(questionsFragment.getContext())) {
                     questionsFragment.goToNextQuestion();
                  } else if(viewPager.getCurrentItem() != 0) {
                     viewPager.v(viewPager.getCurrentItem() - 1);
                     questionsFragment.updateNavigation();
                  }
               } else {
                  // Surveys that aren't paged defer the step 300 ms through PagerStepRunnable with
                  // 0; onSwipeLeft passes 1 after 200 ms.
                  viewPager.postDelayed(new surveypages.PagerStepRunnable(questionsFragment, viewPager, 0), 300L);
               }
            }
         }
         break;
      }
   }

   /**
    * The holder is made non-recyclable first. With pre-layout info and a changed left or top, it
    * animates a move between the two positions. Without pre info, or with the same position, it is
    * reset, made fully transparent and queued as a pending addition, which always counts as
    * animated. postInfo must be non-null whenever preInfo is.
    */
   public void animateChange(ItemViewHolder holder, animinfo.ItemHolderInfo preInfo, animinfo.ItemHolderInfo postInfo) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      holder.setIsRecyclable(false);
      recyclercore.ItemAnimator animator = (recyclercore.ItemAnimator)recyclerView.W;
      boolean animated;
      if(preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
         animated = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
      } else {
         // no movement: fade the view in as an addition
         animator.resetAnimation(holder);
         holder.itemView.setAlpha(0.0F);
         animator.pendingAdditions.add(holder);
         animated = true;
      }

      if(animated) {
         recyclerView.Z();
      }
   }

   @Override
   public void onSwipeDown() {
   }

   @Override
   public void onSwipeUp() {
      // Acts on the first PartialSurveyFragment only and expands it just when collapsed; an
      // expanded one is left as is and the loop still stops.
      for(fragmentcore.Fragment fragment : (List<fragmentcore.Fragment>)((surveyscreen.SurveyActivity)this.target).getSupportFragmentManager().fragmentStore.getFragments()) {
         if(!(fragment instanceof surveypages.PartialSurveyFragment)) {
            continue;
         }

         surveypages.PartialSurveyFragment partialFragment = (surveypages.PartialSurveyFragment)fragment;
         if(partialFragment.isCollapsed()) {
            partialFragment.expand();
         }
         break;
      }
   }

   /**
    * Walks the top-level boxes of the given slice, each starting with an 8-byte header of size
    * then type. Cue boxes are split into child boxes whose settings and text build one Cue. Every
    * other box is skipped by its size. All cues found go out together in one call to output.
    */
   @Override
   public void parse(byte[] data, int offset, int length, subtitleparsing.OutputOptions outputOptions, mediautil.Consumer output) {
      mediautil.ParsableByteArray buffer = (mediautil.ParsableByteArray)this.target;
      // The limit is offset + length and reading starts at offset, so bytesLeft counts only the
      // slice: offset 10 and length 40 give limit 50, position 10 and 40 bytes left.
      buffer.reset(data, offset + length);
      buffer.setPosition(offset);
      ArrayList cues = new ArrayList<>();

      while(buffer.bytesLeft() > 0) {
         // Fewer than 8 bytes left means a truncated header, and checkArgument throws instead of
         // reading past the slice.
         mediautil.Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
         int boxSize = buffer.readInt();
         // "vttc" cue box
         if(buffer.readInt() == 1987343459) {
            // remaining counts the cue box's bytes after its own header: a 40-byte box leaves 32
            // for children.
            int remaining = boxSize - 8;
            CharSequence cueText = null;
            mediacues.CueBuilder cueBuilder = null;

            while(remaining > 0) {
               mediautil.Assertions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
               int childSize = buffer.readInt();
               int childType = buffer.readInt();
               remaining -= 8;
               int payloadLength = childSize - 8;
               byte[] bytes = buffer.data;
               int position = buffer.position;
               int sdkInt = mediautil.Util.SDK_INT;
               // Each child's payload, whatever its type, is decoded as UTF-8 from the backing
               // array at the current position before skipBytes moves past it; payloadLength is
               // childSize minus the child's 8-byte header.
               String payload = new String(bytes, position, payloadLength, com.google.common.base.Charsets.UTF_8);
               buffer.skipBytes(payloadLength);
               remaining -= payloadLength;
               // "sttg" settings box
               if(childType == 1937011815) {
                  // Each settings child builds a fresh CueBuilder, so a later one replaces an
                  // earlier one; continue skips the text test.
                  webvtt.CueInfoBuilder cueInfoBuilder = new webvtt.CueInfoBuilder();
                  webvtt.WebvttCueParser.parseCueSettingsList(payload, cueInfoBuilder);
                  cueBuilder = cueInfoBuilder.toCueBuilder();
                  continue;
               }

               // "payl" text box
               if(childType == 1885436268) {
                  // Text is trimmed before parsing, and a later text child replaces an earlier
                  // one.
                  cueText = webvtt.WebvttCueParser.parseCueText(null, payload.trim(), Collections.emptyList());
               }
            }

            // A cue box with no text child still yields a cue, with empty text.
            if(cueText == null) {
               cueText = "";
            }

            mediacues.Cue cue;
            // Without a settings child the cue takes the defaults of a new CueInfoBuilder.
            if(cueBuilder != null) {
               cueBuilder.text = cueText;
               cue = cueBuilder.build();
            } else {
               Pattern cueHeaderPattern = webvtt.WebvttCueParser.CUE_HEADER_PATTERN;
               webvtt.CueInfoBuilder cueInfoBuilder = new webvtt.CueInfoBuilder();
               cueInfoBuilder.text = cueText;
               cue = cueInfoBuilder.toCueBuilder().build();
            }

            cues.add(cue);
            continue;
         }

         buffer.skipBytes(boxSize - 8);
      }

      // One CuesWithTiming is sent per call, holding the cues in box order, with the same long
      // value for both timing arguments.
      output.accept(new subtitleparsing.CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues));
   }

   /**
    * The old position comes from preInfo, which must be non-null. The new one comes from postInfo,
    * or from the view's current left and top when postInfo is null. A holder that isn't removed
    * and has moved is animated as a move. A removed holder, or one that stayed put, is reset and
    * queued as a pending removal, which counts as animated.
    */
   public void animateMove(ItemViewHolder holder, animinfo.ItemHolderInfo preInfo, animinfo.ItemHolderInfo postInfo) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      recyclerView.c.l(holder);
      recyclerView.h(holder);
      holder.setIsRecyclable(false);
      recyclercore.ItemAnimator animator = (recyclercore.ItemAnimator)recyclerView.W;
      int oldLeft = preInfo.left;
      int oldTop = preInfo.top;
      View itemView = holder.itemView;
      int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
      int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
      boolean animated;
      if(!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
         // The view is first laid out at its final bounds with its size kept: a 300x100 view
         // moving from (0, 0) to (0, 120) is laid out at 0, 120, 300, 220.
         itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
         animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
      } else {
         animator.resetAnimation(holder);
         animator.pendingRemovals.add(holder);
         animated = true;
      }

      if(animated) {
         recyclerView.Z();
      }
   }

   @Override
   public subtitleparsing.Subtitle parseToLegacySubtitle(byte[] data, int offset, int length) {
      // The slice is copied into a new array of exactly length bytes, so the helper sees data
      // starting at index 0.
      return helpers.ListHelper.toLegacySubtitle(this, Arrays.copyOfRange(data, offset, offset + length), length);
   }

   @Override
   public void onFailed(Object error) {
      // Errors go to the same reporter as parse failures in onSucceeded; error must be a Throwable
      // or the cast throws.
      com.instabug.survey.d_2.a((Throwable)error);
   }

   @Override
   public boolean onMenuItemSelected(menubuilder.MenuBuilder menu, MenuItem item) {
      ActionDispatcher menuCallback = ((Toolbar)this.target).b0;
      return menuCallback != null && menuCallback.onMenuItemSelected(menu, item);
   }

   @Override
   public void onMenuModeChange(menubuilder.MenuBuilder menu) {
      Toolbar toolbar = (Toolbar)this.target;
      appwidget.ActionMenuPresenter presenter = toolbar.a.D;
      // Providers prepare their options menus only when there's no presenter or its overflow menu
      // isn't showing; the callback below is forwarded either way.
      if(presenter == null || !presenter.isOverflowMenuShowing()) {
         for(fragmentcore.FragmentMenuProvider provider : (CopyOnWriteArrayList<fragmentcore.FragmentMenuProvider>)toolbar.Q.c) {
            provider.fragmentManager.prepareOptionsMenu();
         }
      }

      ActionDispatcher menuCallback = toolbar.b0;
      if(menuCallback != null) {
         menuCallback.onMenuModeChange(menu);
      }
   }

   @Override
   public void subscribe(rxemitters.CompletionEmitter emitter) {
      // Writes the session row inside a transaction on a handle from DatabaseProvider, then marks
      // the transaction successful. The normal path ends the transaction and calls onComplete.
      ContentValues values = SessionMapper.toContentValues((SessionLocalEntity)this.target);
      dbaccess.DatabaseHandle database = storage.DatabaseProvider.getInstance().openDatabase();
      try {
         database.beginTransaction();
         // insert, or update the existing row when the insert is rejected
         if(database.insert("session_table", values) == -1L) {
            database.update("session_table", values, "session_id = ? ", new String[]{String.valueOf(((SessionLocalEntity)this.target).getId())});
         }

         database.setTransactionSuccessful();
      } catch (Throwable e) {
         // On any throw the transaction is ended and the handle closed before the error is
         // rethrown, so onComplete is never reached.
         database.endTransaction();
         database.close();
         throw e;
      }

      database.endTransaction();
      synchronized(database) {
      }

      emitter.onComplete();
   }

   @Override
   public int getCueReplacementBehavior() {
      return 2;
   }

   @Override
   public void onError(Throwable error) {
      helpers.ListHelper.logError("IBG-Core", new StringBuilder("Error while saving screenshot: "), error);
   }

   @Override
   public void onSingleTap() {
   }

   @Override
   public void onDisconnected() {
   }

   @Override
   public void onRetrying(IOException error) {
   }

   @Override
   public void onSwipeLeft() {
      surveyscreen.SurveyActivity activity = (surveyscreen.SurveyActivity)this.target;
      // As in onSwipeRight, only the first QuestionsFragment is handled. The presenter is switched
      // to PRIMARY before the fragment's state is checked, so that switch happens even when the
      // survey or pager is missing.
      for(fragmentcore.Fragment fragment : (List<fragmentcore.Fragment>)activity.getSupportFragmentManager().fragmentStore.getFragments()) {
         if(!(fragment instanceof surveypages.QuestionsFragment)) {
            continue;
         }

         mvp.BasePresenter presenter = activity.presenter;
         if(presenter != null) {
            ((surveyscreen.SurveyPresenter)presenter).setViewType(com.instabug.survey.ui.g_2.PRIMARY, true);
         }

         surveypages.QuestionsFragment questionsFragment = (surveypages.QuestionsFragment)fragment;
         if(questionsFragment.getContext() != null) {
            surveymodels.Survey survey = questionsFragment.survey;
            if(survey != null) {
               InstabugViewPager viewPager = questionsFragment.viewPager;
               if(viewPager != null) {
                  if(survey.isPaged()) {
                     // In right-to-left layouts a left swipe goes back, and only from position 1
                     // to page 0; otherwise it advances to the next question.
                     if(app.util3.AppUtils.isRtlLayout(questionsFragment.getContext())) {
                        if(questionsFragment.currentPosition == 1) {
                           viewPager.v(0);
                        }
                     } else {
                        questionsFragment.goToNextQuestion();
                     }
                  } else {
                     viewPager.postDelayed(new surveypages.PagerStepRunnable(questionsFragment, viewPager, 1), 200L);
                  }
               }
            }
         }
         break;
      }
   }
}
