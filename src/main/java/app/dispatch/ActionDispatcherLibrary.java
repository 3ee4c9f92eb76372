/*
 * Library branches of app.dispatch.ActionDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug APM rate limit, surveys fetch, screenshot capture; Media3
 * CEA-608/708 caption descriptors and MediaCodec adapter; kotlin-reflect JVM built-ins neighbours; AppCompat
 * ToolbarActionBar menu callback; RecyclerView child removal; Picasso request sender.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.functions.Function;

/**
 * Holds one target object and a type code, and each method casts target to the class it needs, so
 * a method only works when target was set to that class; any other class raises a
 * ClassCastException. onSucceeded and onFailed also branch on type: 4 takes the sessions-request
 * path, and every other value takes the database-handle path.
 */
final class ActionDispatcherLibrary {

   int type;
   Object target;

   public ActionDispatcherLibrary() {
      // A new instance starts with type 7, which onSucceeded and onFailed send to their default
      // branch, so target must then be a database handle.
      this.type = 7;
   }

   private final void onPauseTick() {
   }

   private final void onResumeTick() {
   }

   private final void onNetworkFailure(IOException error) {
   }

   private final void onStreamFailure(IOException error) {
   }

   @Override
   public void onSucceeded(Object value) {
      switch(this.type) {
      case 4: {
         RequestResponse response = (RequestResponse)value;
         com.squareup.picasso.l_2 sender = (com.squareup.picasso.l_2)this.target;
         ((apmsync.SyncLockImpl)(apmsync.SyncLock)sender.d).release();
         SharedPreferences.Editor editor = ((apmprefs.ApmPreferences)sender.c).editor;
         if(editor != null) {
            // Setting the request start time back to 0 after a success also changes the base that
            // onFailed adds the rate-limit period to.
            editor.putLong("last_apm_sessions_request_started_at", 0L).apply();
         }

         // Both null checks let the dropped-session limit cleanup be skipped when the shared APM
         // preferences are not set up.
         apmprefs.ApmPreferences preferences = apmlocator.ServiceLocator.getApmPreferences();
         if(preferences != null) {
            SharedPreferences.Editor preferencesEditor = preferences.editor;
            if(preferencesEditor != null) {
               preferencesEditor.remove("DROPPED_SESSION_COUNT_STORE_LIMIT").apply();
            }
         }

         sender.f();
         return;
      }
      default: {
         RequestResponse response = (RequestResponse)value;
         ((dbaccess.DatabaseHandle)this.target).onSucceeded(response);
         return;
      }
      }
   }

   /**
    * Collects the Java analogues of the classes behind the direct supertypes of current. A
    * supertype with no class descriptor, or with no analogue, is left out, so the list can be
    * empty. Order follows the supertype collection. Duplicates stay if two supertypes map to one
    * analogue.
    */
   @Override
   public Iterable getNeighbors(Object current) {
      descriptors.ClassifierDescriptor classifier = (descriptors.ClassDescriptor)current;
      kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer customizer = (kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer)this.target;
      kotlinrt.Intrinsics.checkNotNullParameter(customizer, "this$0");
      Collection supertypes = classifier.getTypeConstructor().getSupertypes();
      kotlinrt.Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
      Iterable iterable = (Iterable)supertypes;
      ArrayList analogues = new ArrayList<>();

      for(kotlin.reflect.jvm.internal.impl.types.KotlinType supertype : (Iterable<kotlin.reflect.jvm.internal.impl.types.KotlinType>)iterable) {
         descriptors.ClassifierDescriptor declaration = supertype.getConstructor().getDeclarationDescriptor();
         javadescriptors.LazyJavaClassDescriptor analogue = null;
         descriptors.ClassifierDescriptor original;
         if(declaration != null) {
            original = declaration.getOriginal();
         } else {
            original = null;
         }

         descriptors.ClassDescriptor classDescriptor;
         // A declaration that is missing or is not a class descriptor gives null here, and the
         // supertype is then skipped.
         if(original instanceof descriptors.ClassDescriptor) {
            classDescriptor = (descriptors.ClassDescriptor)original;
         } else {
            classDescriptor = null;
         }

         if(classDescriptor != null) {
            analogue = customizer.getJavaAnalogue(classDescriptor);
         }

         if(analogue != null) {
            analogues.add(analogue);
         }
      }

      return analogues;
   }

   @Override
   public void setParameters(Bundle parameters) {
      ((MediaCodec)this.target).setParameters(parameters);
   }

   /**
    * The offset is always 0, so the encrypted input must start at the beginning of the buffer. The
    * layout comes from the framework CryptoInfo wrapped in info.
    */
   @Override
   public void queueSecureInputBuffer(int index, decodercrypto.CryptoInfo info, long presentationTimeUs, int flags) {
      MediaCodec.CryptoInfo cryptoInfo = info.frameworkCryptoInfo;
      ((MediaCodec)this.target).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
   }

   /**
    * The offset is fixed at 0, so size counts bytes from the start of the buffer.
    */
   @Override
   public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
      ((MediaCodec)this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public void waitUntilQueueingComplete() {
   }

   /**
    * Sends a request only when the feature is enabled and more than 10000 ms have passed since the
    * stored last fetch time. With no preferences instance the last time is -1, and with no store
    * it is 0. For example, a last fetch at 1,000,000 and a current time of 1,008,000 give a gap of
    * 8000 and nothing is sent. At 1,011,000 the gap is 11000 and the request goes out.
    */
   public void fetchSurveys(String locale) {
      if(surveyfeature.SurveysFeature.isEnabled()) {
         long currentTimeMillis = TimeUtils.currentTimeMillis();
         int fetchLimit = app.survey.SurveyUtils.fetchLimit;
         long lastFetchTime;
         if(surveyprefs.SurveyPreferences.getInstance() == null) {
            lastFetchTime = -1L;
         } else {
            keyvalue.PreferencesStore store = surveyprefs.SurveyPreferences.getInstance().store;
            lastFetchTime = store != null ? store.getLong("survey_last_fetch_time", 0L) : 0L;
         }

         if(currentTimeMillis - lastFetchTime > 10000L) {
            surveysapi.SurveysService service = surveysapi.SurveysService.getInstance();
            CallbackDispatcher callback = new CallbackDispatcher(6, this);
            sdklogging.InstabugLog.debug("IBG-Surveys", "fetching surveys");
            netrequest.RequestBuilder builder = new netrequest.RequestBuilder();
            builder.method = "GET";
            builder.endpoint = "/surveys/v8";
            // The two headers pin the response format and version 2. The caller's locale goes out
            // as the request's locale parameter.
            builder.addHeader(new netrequest.RequestParameter("application/vnd.instabug.v2", "Accept"));
            builder.addHeader(new netrequest.RequestParameter("2", "version"));
            builder.addParameter(new netrequest.RequestParameter(locale, "locale"));
            netrequest.Request request = builder.build();
            com.instabug.bug.view.reporting.r_2 requestCallback = new com.instabug.bug.view.reporting.r_2(12, callback);
            service.networkManager.doRequest("SURVEYS", 1, request, requestCallback);
         }
      }
   }

   @Override
   public void onFailed(Object value) {
      switch(this.type) {
      case 4: {
         Throwable error = (Throwable)value;
         // Only a rate-limit error stores a deadline, logs the warning and releases the lock. Any
         // other error is logged only when it carries a message, and a null error does nothing.
         boolean rateLimited = error instanceof netexceptions.RateLimitedException;
         com.squareup.picasso.l_2 sender = (com.squareup.picasso.l_2)this.target;
         if(rateLimited) {
            netexceptions.RateLimitedException exception = (netexceptions.RateLimitedException)error;
            apmprefs.ApmPreferences preferences = (apmprefs.ApmPreferences)sender.c;
            int limitPeriod = exception.limitPeriod;
            SharedPreferences sharedPreferences = preferences.preferences;
            if(sharedPreferences != null) {
               // The deadline is in milliseconds: limitPeriod seconds after the stored request
               // start. For example, limitPeriod 60 and a start of 5,000,000 give 5,060,000. If
               // onSucceeded has already set the start to 0, the deadline is just limitPeriod ×
               // 1000.
               long rateLimitedUntil = limitPeriod * 1000L
                       + (sharedPreferences != null ? sharedPreferences.getLong("last_apm_sessions_request_started_at", 0L) : 0L);
               SharedPreferences.Editor editor = preferences.editor;
               if(editor != null) {
                  editor.putLong("apm_sessions_rate_limited_until", rateLimitedUntil).apply();
               }
            }

            ((apmlogging.ApmLogger)sender.b).logWarning("You\'ve reached the maximum number of requests in APM. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
            ((apmsync.SyncLockImpl)(apmsync.SyncLock)sender.d).release();
            sender.f();
         } else if(error != null && error.getMessage() != null) {
            ((apmlogging.ApmLogger)sender.b).logError(error.getMessage());
         }
         return;
      }
      default: {
         // For any type other than 4, the error is passed to the database handle held in target.
         Throwable error = (Throwable)value;
         ((dbaccess.DatabaseHandle)this.target).onFailed(error);
         return;
      }
      }
   }

   @Override
   public void flush() {
   }

   @Override
   public boolean onMenuItemSelected(menubuilder.MenuBuilder menu, MenuItem item) {
      return false;
   }

   @Override
   public void onMenuModeChange(menubuilder.MenuBuilder menu) {
      ToolbarActionBar actionBar = (ToolbarActionBar)this.target;
      // When the overflow is showing, the menu panel is reported closed. Otherwise it is reported
      // opened only if the window callback agrees to prepare panel 0 with this menu.
      boolean overflowShowing = actionBar.decorToolbar.toolbar.o();
      ToolbarWindowCallback windowCallback = actionBar.windowCallback;
      // 108 is the support action bar panel feature id
      if(overflowShowing) {
         windowCallback.onPanelClosed(108, menu);
      } else if(windowCallback.onPreparePanel(0, (View)null, menu)) {
         windowCallback.onMenuOpened(108, menu);
      }
   }

   /**
    * Reads the descriptor bytes as a run of tag, length and body entries. Each caption service
    * descriptor replaces the result with a new list of its services, so the last such descriptor
    * wins. If there is none, the list already held in target is returned.
    */
   public List parseCaptionTracks(tsreader.EsInfo esInfo) {
      mediautil.ParsableByteArray data = new mediautil.ParsableByteArray((byte[])esInfo.descriptorBytes);
      List formats = (com.google.common.collect.ImmutableList)this.target;

      while(data.bytesLeft() > 0) {
         int descriptorTag = data.readUnsignedByte();
         int descriptorLength = data.readUnsignedByte();
         // The end of this descriptor is computed before its body is read, so the setPosition call
         // at the bottom skips any bytes left unread or any unknown tag.
         int nextDescriptorPosition = data.position + descriptorLength;
         // caption service descriptor
         if(descriptorTag == 134) {
            ArrayList captionFormats = new ArrayList<>();
            formats = captionFormats;
            // Only the low five bits count services, so 0 to 31 services are read.
            int numberOfServices = data.readUnsignedByte() & 0x1f;

            for(int i = 0; i < numberOfServices; i++) {
               String language = data.readString(3, com.google.common.base.Charsets.UTF_8);
               int captionTypeByte = data.readUnsignedByte();
               // The top bit marks a CEA-708 service, whose channel is the low six bits; CEA-608
               // services get channel 1. For example, the byte 0x85 gives 708 on channel 5, while
               // 0x05 gives 608 on channel 1.
               boolean isDigital = (captionTypeByte & 0x80) != 0;
               int accessibilityChannel;
               String mimeType;
               if(isDigital) {
                  accessibilityChannel = captionTypeByte & 0x3f;
                  mimeType = "application/cea-708";
               } else {
                  mimeType = "application/cea-608";
                  accessibilityChannel = 1;
               }

               byte flags = (byte)data.readUnsignedByte();
               data.skipBytes(1);
               // For 708 services, bit 0x40 of the flags byte becomes a one-byte initialization
               // value, 1 when the bit is set and 0 otherwise. 608 services get null. The byte
               // after the flags was skipped before this step.
               List initializationData = isDigital ? Collections.singletonList((flags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                       : null;
               mediaformat.FormatBuilder builder = new mediaformat.FormatBuilder();
               builder.sampleMimeType = mediaformat.MimeTypes.normalizeMimeType(mimeType);
               builder.language = language;
               builder.accessibilityChannel = accessibilityChannel;
               builder.initializationData = initializationData;
               captionFormats.add(new mediaformat.Format(builder));
            }
         }

         data.setPosition(nextDescriptorPosition);
      }

      return formats;
   }

   @Override
   public void onCaptureFailed(Throwable error) {
      // The error is always logged. The initial-capture flag in the core state is cleared only
      // when a listener is attached.
      sdklogging.InstabugLog.error("IBG-Core", "initial screenshot capturing got error: " + error.getMessage(), error);
      capturelisteners.CaptureListener listener = (capturelisteners.CaptureListener)((capturerequests.CaptureRequest)this.target).listener;
      if(listener != null) {
         listener.onCaptureFailed(error);
         instabugcore.InstabugCore.getInstance();
         instabugcore.CoreState.getInstance().capturingInitialScreenshot = false;
      }
   }

   /**
    * If a child exists at index, its animation is cleared first. removeViewAt still runs when
    * getChildAt returns null.
    */
   public void removeChildAt(int index) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      View childAt = recyclerView.getChildAt(index);
      if(childAt != null) {
         recyclerView.r(childAt);
         childAt.clearAnimation();
      }

      recyclerView.removeViewAt(index);
   }

   @Override
   public void onDisconnected() {
      int type = this.type;
   }

   @Override
   public void onRetrying(IOException error) {
      int type = this.type;
   }

   @Override
   public void onCaptureSucceeded(Bitmap bitmap) {
      // A successful capture reaches the listener only if one is set, and unlike the failure path
      // it changes no core state.
      capturelisteners.CaptureListener listener = (capturelisteners.CaptureListener)((capturerequests.CaptureRequest)this.target).listener;
      if(listener != null) {
         listener.onCaptureSucceeded(bitmap);
      }
   }

   @Override
   public void shutdown() {
   }

   @Override
   public void start() {
   }
}
