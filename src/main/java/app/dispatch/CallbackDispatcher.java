package app.dispatch;

import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadHolder;

import java.util.Iterator;


/**
 * One class serves several callback interfaces. `type` picks the behaviour where a method has more
 * than one, and `target` is cast to whatever that path expects, so a mismatched target fails with
 * ClassCastException only when the method runs.
 */
public final class CallbackDispatcher implements io.reactivex.rxjava3.functions.Consumer {

   public final int type;
   public final Object target;

   public CallbackDispatcher(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Rebinds the snapshot whose id matches the download's unit (its download, and once that is
    * completed its content's mark), but only when the download belongs to the course currently
    * shown. A null unit, no matching snapshot, or a null courseId means nothing is bound.
    */
   @Override
   public void accept(Object value) {
      DownloadHolder holder = (DownloadHolder)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "activeDownloadAndStatus");
      ActiveDownload download = holder.download;
      app.model.UnitEntity unit = download.unit;
      if(unit != null) {
         app.units.CourseViewModel viewModel = (app.units.CourseViewModel)this.target;
         // Linear search where the first matching id wins. Running off the end leaves found null.
         Iterator iterator = ((Iterable)viewModel.unitClicks).iterator();
         Object found;
         do {
            if(!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
         } while(((app.unit.snapshot.UnitSnapshot)found).id != unit.getId());

         app.unit.snapshot.UnitSnapshot snapshot = (app.unit.snapshot.UnitSnapshot)found;
         if(snapshot == null) {
            return;
         }

         Integer courseId = download.courseId;
         int currentCourseId = viewModel.state.courseId;
         if(courseId == null || courseId.intValue() != currentCourseId) {
            return;
         }

         snapshot.bind(unit);
         snapshot.downloader = download;
         // A finished download puts the content on the phone: the row's downloaded mark, which a
         // reload reads from the stored status
         if(download.downloadStatus != null && download.downloadStatus.phase == com.ixnolor.android.core.domain.entities.app.DownloadProgress.Phase.COMPLETED) {
            snapshot.cachedFlagB = Boolean.TRUE;
         }
      }
   }

}
