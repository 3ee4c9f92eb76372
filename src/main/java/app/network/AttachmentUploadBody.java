/*
 * Streams a content Uri as an OkHttp request body and reports upload progress through an RxJava
 * emitter. contentLength and contentType both ask the Context's ContentResolver about the Uri.
 * writeTo copies the stream into the sink, updating and re-emitting the single
 * UploadedAttachmentResponseJson this body owns. The emitter gets only onNext calls here, each
 * carrying that same object, so a subscriber that keeps a reference sees its progress change
 * later.
 */
package app.network;

import files.FileUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import kotlin.io.CloseableKt;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentUploadBody extends RequestBody {
  public final Context context;
  public final ObservableEmitter emitter;
  /**
   * Created once per body and reused for every progress emission, so its progress field holds the
   * most recent percentage.
   */
  public final UploadedAttachmentResponseJson response;
  public final Uri uri;

  public AttachmentUploadBody(Uri uri, Context context, ObservableEmitter emitter) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.uri = uri;
    this.context = context;
    this.emitter = emitter;
    this.response = new UploadedAttachmentResponseJson();
  }

  @Override // RequestBody
  public final long contentLength() {
    ContentResolver contentResolver = this.context.getContentResolver();
    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
    return FileUtils.getSize(contentResolver, this.uri);
  }

  @Override // RequestBody
  public final MediaType contentType() {
    ContentResolver contentResolver = this.context.getContentResolver();
    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
    Uri uri = this.uri;
    Intrinsics.checkNotNullParameter(uri, "<this>");
    MimeTypeMap singleton = MimeTypeMap.getSingleton();
    String fileExtension = FileUtils.getFileExtension(contentResolver, uri);
    // The extension is lowercased with Locale.ROOT so "PDF" and "pdf" hit the same MimeTypeMap
    // entry; an unknown extension keeps the wildcard type.
    Locale locale = Locale.ROOT;
    String lowerCase = fileExtension.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
    String str = "*/*";
    String str2 = singleton.getMimeTypeFromExtension(lowerCase);
    if (str2 != null) {
      str = str2;
    }
    MediaType mediaType = null;
    try {
      mediaType = MediaType.get(str);
    } catch (IllegalArgumentException e) {
      // a MIME type that cannot be parsed leaves the content type unset
    }
    return mediaType;
  }

  // Copies the file in chunks of up to 8192 bytes and emits the upload progress in percent.
  @Override // RequestBody
  public final void writeTo(BufferedSink sink) {
    try {
      UploadedAttachmentResponseJson uploadedAttachmentResponseJson = this.response;
      // A null stream skips the copy entirely, so no bytes are written and no progress, not even
      // 0, is emitted.
      InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
      if (inputStream != null) {
        Source source = Okio.source(inputStream);
        try {
          // The size is queried again rather than cached, and the first chunk is capped at it, so
          // a file under 8192 bytes is sent in one write.
          long length = contentLength();
          long min = Math.min(8192L, length);
          int lastProgress = 0;
          uploadedAttachmentResponseJson.progress = 0;
          ObservableEmitter observableEmitter = this.emitter;
          observableEmitter.onNext(uploadedAttachmentResponseJson);
          long remaining = length;
          // A length of 0 skips the loop, so only the initial 0 percent is emitted.
          while (remaining > 0L) {
            // Okio's write(Source, long) takes exactly min bytes, throwing EOFException if the
            // stream ends before the reported length.
            sink.write(source, min);
            remaining = Math.max(0L, remaining - min);
            min = Math.min(8192L, remaining);
            float hundred = 100;
            // For 20000 bytes, chunks of 8192, 8192 and 3616 leave 11808, 3616 and 0 remaining,
            // giving (int)(100 - 59.04) = 40, then 81, then 100; only changed values are emitted.
            int progress = (int) (hundred - (float) remaining / length * hundred);
            if (progress != lastProgress) {
              uploadedAttachmentResponseJson.progress = progress;
              observableEmitter.onNext(uploadedAttachmentResponseJson);
              lastProgress = progress;
            }
          }
        } catch (Throwable th) {
          // closeFinally closes the Source on both paths; on failure an error from close is added
          // as suppressed to the original throwable, which is then rethrown.
          try {
            throw th;
          } finally {
            CloseableKt.closeFinally(source, th);
          }
        }
        CloseableKt.closeFinally(source, null);
      }
    } catch (Throwable thrown) {
      // Rethrows any Throwable, checked or not, without wrapping, because this override declares
      // no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so a checked Throwable passes the type
   * check; the method never returns, and its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
