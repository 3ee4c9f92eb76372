/*
 * Receives broadcaster events for a MediaCapture and dispatches them by kind: 0 handles the camera
 * result, any other value handles the upload result. Both handlers read the first value of the
 * event map as a boolean string and find the capture through a weak reference, doing nothing once
 * it is gone.
 */
package app.attachments;

import android.net.Uri;

import app.sync.Consumer;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

import results.ErrorResult;

import repository.AttachmentRepository;

import io.reactivex.rxjava3.core.Single;

public final class MediaCaptureCallback implements Function1 {
    public final WeakReference captureRef;
    public final MediaCapture capture;
    /**
     * 0 selects the captured handler; every other value selects the uploaded handler.
     */
    public final int kind;

    public MediaCaptureCallback(WeakReference captureRef, MediaCapture capture, int kind) {
        this.kind = kind;
        this.captureRef = captureRef;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object result) {

        switch (this.kind) {

            case 0: {
                this.onMediaCaptured((Map) result);
                return Unit.INSTANCE;
            }

            default: {
                this.onMediaUploaded((Map) result);
                return Unit.INSTANCE;
            }
        }

    }


    /**
     * A null map or a map without values leaves the value null, which Boolean.parseBoolean reads
     * as false; {"result":"true"} reads as true.
     */
    private void onMediaCaptured(Map result) {
        MediaCapture referenced = (MediaCapture) this.captureRef.get();
        if (referenced != null) {
            String value;
            readValue:
            {
                if (result != null) {
                    Collection values = result.values();
                    if (values != null) {
                        value = (String) CollectionsKt.firstOrNull((Iterable) values);
                        break readValue;
                    }
                }
                value = null;
            }

            boolean captured = Boolean.parseBoolean(value);
            MediaCapture current = this.capture;
            // A failed capture restores the previous files only while an uploadTask is set;
            // otherwise nothing happens.
            if (!captured && current.uploadTask != null) {
                current.clearTempFiles();
            } else if (captured) {
                Uri uri = current.getCaptureUri();
                AttachmentCategory category = referenced.attachmentCategory;
                if (category == null) {
                    // Falls back to testevidence when no category was stored by startCapture.
                    category = AttachmentCategory.testevidence;
                }

                // The uploader must be an AttachmentRepository; another implementation throws
                // ClassCastException here.
                Single upload = ((AttachmentRepository) referenced.attachmentUploader).upload(uri, category);
                // Disposing the earlier upload leaves only the latest upload's result to reach the
                // consumer.
                Disposable subscription = referenced.subscription;
                if (subscription != null) {
                    subscription.dispose();
                }

                Consumer consumer = new Consumer(17, referenced);
                referenced.subscription = upload.subscribe(consumer::invoke);
            }
        }

    }


    /**
     * An upload result of "false", or a missing value, restores the previous files while an
     * uploadTask is set; "true" needs no action.
     */
    private void onMediaUploaded(Map result) {
        MediaCapture referenced = (MediaCapture) this.captureRef.get();
        if (referenced != null) {
            String value;
            readValue:
            {
                if (result != null) {
                    Collection values = result.values();
                    if (values != null) {
                        value = (String) CollectionsKt.firstOrNull((Iterable) values);
                        break readValue;
                    }
                }

                value = null;
            }


            MediaCapture current = this.capture;
            if (!Boolean.parseBoolean(value) && referenced.uploadTask != null) {
                current.clearTempFiles();
            }
        }

    }
}
