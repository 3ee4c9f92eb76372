/*
 * Reads the running app's version name by asking the package manager about the app's own package,
 * through the Context passed in.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final
class AppInfo
{
    public final Context context;

    public AppInfo(Context context)
    {
        super();

        this.context = context;
    }

    /**
     * Returns "-" when the package is unknown; a null versionName becomes the text "null" through
     * String.valueOf.
     */
    public final String getVersionName()
    {
        String obj;

        try
        {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();

            // Flags of 0 ask for no optional PackageInfo fields, which is enough because only
            // versionName is read.
            PackageInfo info = pm.getPackageInfo(pkg, 0);

            obj = String.valueOf(info.versionName);
        }
        catch (PackageManager.NameNotFoundException unused)
        {
            obj = "-";
        }

        return obj;
    }
}
